/*
 * Second half of the login contact sync: the background step writes the fetched contacts through
 * the activity's userDao, then the post-execute step opens the dictionary, marks the user logged
 * in and leaves the login screen.
 */
package com.minoto.marketing.ui;

import com.easemob.chatuidemo.video.util.AsyncTask;
import com.minoto.marketing.bean.receiver.SDContactInfo;
import com.minoto.marketing.util.PreferenceUtil;

class ContactsSyncTask extends AsyncTask<Object, Object, Object> {

    private final LoginContactsCallback owner;
    private final SDContactInfo contactInfo;

    ContactsSyncTask(LoginContactsCallback owner, SDContactInfo contactInfo) {
        this.owner = owner;
        this.contactInfo = contactInfo;
    }

    @Override
    protected Object doInBackground(Object[] objs) {
        owner.activity.userDao.refreshContacts(owner.activity.getApplication(), contactInfo);
        return null;
    }

    @Override
    protected void onPostExecute(Object o) {
        owner.activity.openDictionary();
        PreferenceUtil.put(owner.activity, "login", true);
        // User type 1 goes to goToMain and any other value to goToOutMain, each given the progress
        // dialog.
        if (owner.activity.loginUserType == 1) {
            owner.activity.goToMain(owner.activity.progressDialog);
        } else {
            owner.activity.goToOutMain(owner.activity.progressDialog);
        }

    }
}
