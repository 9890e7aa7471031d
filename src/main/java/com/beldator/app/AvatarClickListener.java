/*
 * Starts image picking through the settings screen's upload callback when the avatar is tapped.
 */
package com.beldator.app;

import android.view.View;

class AvatarClickListener implements View.OnClickListener {

	final User_Set set;

	AvatarClickListener(User_Set user_Set) {
		this.set = user_Set;
	}

	@Override
	public void onClick(View v) {
		set.uploadCallback.pickImage();
	}
}
