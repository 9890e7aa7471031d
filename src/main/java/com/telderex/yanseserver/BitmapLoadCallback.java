package com.telderex.yanseserver;

import android.graphics.Bitmap;

import com.ixranor.web.BitmapCallback;

/** 添加课程 */
class BitmapLoadCallback implements BitmapCallback {
	
	final Ke_Add owner;
	
	BitmapLoadCallback(Ke_Add owner) {
		this.owner=owner;
	}
	
	@Override
	public void onBitmapLoaded(Bitmap bitmap) {
		// Shows the loaded bitmap as the course cover image.
		owner.coverImage.setImageBitmap(bitmap);
	}
}
