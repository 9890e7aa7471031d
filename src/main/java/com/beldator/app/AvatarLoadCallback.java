/*
 * Receives a loaded avatar bitmap and shows it in the settings screen's avatar view after
 * converting it with AppUtil.toRoundBitmap.
 */
package com.beldator.app;

import android.graphics.Bitmap;

import com.ixranor.tool.AppUtil;
import com.ixranor.web.BitmapListener;

class AvatarLoadCallback implements BitmapListener {

	final User_Set set;

	AvatarLoadCallback(User_Set user_Set) {
		this.set = user_Set;
	}

	@Override
	public void onBitmap(Bitmap bitmap) {
		set.avatarImage.setImageBitmap(AppUtil.toRoundBitmap(bitmap));
	}

}
