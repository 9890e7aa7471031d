/*
 * Runs on the UI thread after a failed friend request. It dismisses the progress dialog and shows
 * a long toast with the failure text followed by the exception message, using the activity reached
 * through the task.
 */
package com.ixranor.tool;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.telderex.yanseserver.R;

class SendFailureRunnable implements Runnable { 

	private final Exception e;
	private final ProgressDialog dialog;
	final AddContactTask task;

	SendFailureRunnable(AddContactTask task, ProgressDialog dialog, Exception e) {
		this.task = task;
		this.dialog = dialog;
		this.e = e;
	}

	@Override
	public void run() {
		dialog.dismiss();
		String text = task.activity.getResources().getString(R.string.Request_add_buddy_failure);
		Toast.makeText(task.activity.getApplicationContext(),
				text + e.getMessage(), Toast.LENGTH_LONG).show();
	}
}
