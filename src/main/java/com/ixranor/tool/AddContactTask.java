/*
 * Sends a friend request off the UI thread, using a reason text from resources and the id mapped
 * through AppUtil.teacherId. It then posts SendSuccessRunnable or SendFailureRunnable to the UI
 * thread, and each of these dismisses the shared progress dialog.
 */
package com.ixranor.tool;

import android.app.ProgressDialog;

import com.easemob.chat.EMContactManager;
import com.telderex.yanseserver.R;

class AddContactTask implements Runnable {
	final MSCActivity activity;
	private final ProgressDialog dialog;

	AddContactTask(MSCActivity activity, String teacheruid,
			ProgressDialog dialog) {
		this.activity = activity;
		this.userName = teacheruid;
		this.dialog = dialog;
	}
	private final String userName;
	@Override
	public void run() {
		try {
			String reason = activity.getResources().getString(R.string.Add_a_friend);
			EMContactManager.getInstance().addContact(AppUtil.teacherId(userName), reason);
			activity.runOnUiThread(new SendSuccessRunnable(this, dialog));
		} catch (Exception e) {
			activity.runOnUiThread(new SendFailureRunnable(this,dialog,e));
		}
	}
}
