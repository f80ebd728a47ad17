// Stand-in for the Easemob chat SDK (not served by any registry): start-up of the chat client.
package com.easemob.chat;

import android.content.Context;

public class EMChat {

    private static final EMChat instance = new EMChat();

    private Context appContext;
    private boolean appInited;

    public static EMChat getInstance() {
        return instance;
    }

    public void init(Context context) {
        appContext = context.getApplicationContext();
    }

    Context getAppContext() {
        return appContext;
    }

    /**
     * Tells the client that the app has registered its listeners: messages that reached the user while
     * offline are announced from now on.
     */
    public void setAppInited() {
        appInited = true;
        EMChatManager.getInstance().deliverOfflineMessages();
    }

    boolean isAppInited() {
        return appInited;
    }
}
