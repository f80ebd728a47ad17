/*
 * Links the entity notifier to ContactListFragment: only ObserverEntity updates of type "contact"
 * trigger reloadUsers(true), which rebuilds the adapter; other payloads are ignored.
 */
package com.minoto.marketing.ui.home;

import com.minoto.marketing.bean.dao.ObserverEntity;

import java.util.Observable;
import java.util.Observer;

class ContactObserver implements Observer {
    final ContactListFragment outer;

    ContactObserver(ContactListFragment contactListFragment) {
        outer = contactListFragment;
    }

    @Override
    public void update(Observable observable, Object data) {
        if (data instanceof ObserverEntity && ((ObserverEntity) data).getType().equals("contact")) {
            outer.reloadUsers(true);
        }
    }
}
