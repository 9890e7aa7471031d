/*
 * Confirm action of the logout dialog: it puts a fresh User in AppUtil.currentUser, runs EXITUSER
 * to clear the stored and chat sessions, then closes the activity.
 */
package com.ixranor.tool;

import android.content.DialogInterface;

import com.ixranor.mode.User;

class LogoutClickListener implements DialogInterface.OnClickListener {
	final MSCActivity activity;

	LogoutClickListener(MSCActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) { 
		AppUtil.currentUser = new User();
		AppUtil.currentUser.EXITUSER();
		activity.closeActivity();
	}
}
