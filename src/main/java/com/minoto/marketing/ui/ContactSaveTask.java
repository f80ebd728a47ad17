/*
 * Writes fetched contacts through the activity's userDao on a background thread. When that is done
 * it opens the dictionary, and for loginType 1 it also closes the progress dialog and moves to the
 * main screen.
 */
package com.minoto.marketing.ui;

import com.easemob.chatuidemo.video.util.AsyncTask;
import com.minoto.marketing.bean.receiver.SDContactInfo;

class ContactSaveTask extends AsyncTask {

    private final ContactCallback owner;
    private final SDContactInfo info;

    ContactSaveTask(ContactCallback contactCallback, SDContactInfo info2) {
        super();
        this.owner = contactCallback;
        this.info = info2;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // Runs off the UI thread and reaches the activity through the owning callback's fields.
        owner.activity.userDao.refreshContacts(owner.activity.getApplication(), info);
        return null;
    }

    @Override
    protected void onPostExecute(Object result) {
        // 联系人加载成功后，加载字典
        owner.activity.openDictionary();
        // For any other login type the task stops after opening the dictionary, and the progress
        // dialog stays as it is.
        if (owner.loginType == 1) {
            if (owner.activity.progressDialog.isShowing())
                owner.activity.progressDialog.dismiss();
            owner.activity.goToMain();
        }
    }
}
