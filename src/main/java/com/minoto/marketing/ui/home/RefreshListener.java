/*
 * Links the contact list's pull-to-refresh gesture to loadContacts; later HTTP and save callbacks
 * stop the spinner.
 */
package com.minoto.marketing.ui.home;

import android.support.v4.widget.SwipeRefreshLayout;

class RefreshListener  implements SwipeRefreshLayout.OnRefreshListener {
    final ContactListFragment fragment;

    RefreshListener(ContactListFragment contactListFragment) {
    this.fragment = contactListFragment;
    }

    @Override
    public void onRefresh() {
        fragment.loadContacts();
    }
}
