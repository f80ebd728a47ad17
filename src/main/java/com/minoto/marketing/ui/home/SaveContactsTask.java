/*
 * Saves the server contacts to the local database in doInBackground, then in onPostExecute sends
 * the welcome message, rebuilds the contact adapter, updates the footer count and stops the
 * refresh spinner.
 */
package com.minoto.marketing.ui.home;

import com.easemob.chatuidemo.video.util.AsyncTask;
import com.minoto.marketing.bean.receiver.SDContactInfo;

class SaveContactsTask extends AsyncTask {

     final ContactResponseCallback outer;
     final SDContactInfo contactInfo;
     
     SaveContactsTask(ContactResponseCallback contactResponseCallback,  SDContactInfo contact) {
     	 outer = contactResponseCallback;
     	 contactInfo = contact;
     }

	// 后台保存联系人
	@Override
	protected Object doInBackground(Object[] arg0) {
		outer.fragment.userDao.refreshContacts(outer.fragment.getActivity().getApplication(), contactInfo);
        return null;
	}

	// 保存完成后刷新列表
	@Override
	protected void onPostExecute(Object result) {
        outer.fragment.sendWelcomeMessage();
        // reloadUsers runs before the count update so that the footer reads the refilled contacts.
        outer.fragment.reloadUsers(true);
        outer.fragment.contactCountView.setText(outer.fragment.contacts.size() + "位联系人");
        outer.fragment.refreshLayout.setRefreshing(false);
	}
	
}
