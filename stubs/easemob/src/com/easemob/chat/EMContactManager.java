// Stand-in for the Easemob chat SDK (not served by any registry): the contact list and its listener.
package com.easemob.chat;

public class EMContactManager {

    private static final EMContactManager instance = new EMContactManager();

    private EMContactListener contactListener;

    public static EMContactManager getInstance() {
        return instance;
    }

    public void setContactListener(EMContactListener listener) {
        this.contactListener = listener;
    }

    EMContactListener getContactListener() {
        return contactListener;
    }
}
