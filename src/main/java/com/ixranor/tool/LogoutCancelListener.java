package com.ixranor.tool;

import android.content.DialogInterface;

/** Cancel in the log-out dialog: closes the dialog, the user stays signed in. */
class LogoutCancelListener implements DialogInterface.OnClickListener {

	final MSCActivity activity;

	LogoutCancelListener(MSCActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
