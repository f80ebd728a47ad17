/*
 * Runs on the UI thread after group creation fails: it closes the task's progress dialog and shows
 * the task's failure message as a long toast.
 */
package com.minoto.marketing.ui.msg;

import android.widget.Toast;

class GroupCreateFailureRunnable implements Runnable {

	final CreateGroupRunnable task;

	GroupCreateFailureRunnable(CreateGroupRunnable a) {
		this.task = a;
	}

	@Override
	public void run() {
		task.progressDialog.dismiss();
		Toast.makeText(task.list, task.failureMessage, Toast.LENGTH_LONG).show();
	}
}
