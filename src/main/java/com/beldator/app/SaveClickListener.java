package com.beldator.app;

import android.view.View;

/**
 * Starts image selection only. The profile request itself is built by SubmitClickListener.
 */
class SaveClickListener implements View.OnClickListener {

	final User_Set set;

	SaveClickListener(User_Set user_Set) {
		this.set = user_Set;
	}

	@Override
	public void onClick(View v) {
		set.uploadCallback.pickImage();
	}
}
