/*
 * UI-thread follow-up to a friend request that was sent: it dismisses the progress dialog and
 * shows a long toast with the success text.
 */
package com.ixranor.tool;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.telderex.yanseserver.R;

class SendSuccessRunnable implements Runnable {
	private final ProgressDialog dialog;
	final AddContactTask task;

	SendSuccessRunnable(AddContactTask task, ProgressDialog dialog) {
		this.task = task;
		this.dialog = dialog;
	}

	@Override
	public void run() {
		dialog.dismiss();
		String text = task.activity.getResources().getString(R.string.send_successful);
		Toast.makeText(task.activity.getApplicationContext(), text, Toast.LENGTH_LONG).show();
	}
}
