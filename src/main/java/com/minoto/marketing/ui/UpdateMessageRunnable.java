/*
 * Replaces the text of ValidateCodeAcitivity's progress dialog with the list_is_for string;
 * LoginCallback posts it through runOnUiThread after a successful chat login.
 */
package com.minoto.marketing.ui;

import com.minoto.marketing.R;

/**
 * should post in UI thread
 */
class UpdateMessageRunnable implements Runnable {

    private final LoginCallback owner;

    UpdateMessageRunnable(LoginCallback loginCallback) {
        this.owner = loginCallback;
    }

    @Override
    public void run() {
        owner.activity.progressDialog.setMessage(owner.activity.getString(R.string.list_is_for));
    }

}
