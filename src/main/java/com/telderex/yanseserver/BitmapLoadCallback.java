/*
 * Receives a loaded bitmap and shows it in the owning Ke_Add screen's coverImage view.
 */
package com.telderex.yanseserver;

import android.graphics.Bitmap;

import com.ixranor.web.BitmapListener;

/** 添加课程 */
class BitmapLoadCallback implements BitmapListener {
	
	final Ke_Add owner;
	
	BitmapLoadCallback(Ke_Add owner) {
		this.owner=owner;
	}
	
	@Override
	public void onBitmap(Bitmap bitmap) {
		owner.coverImage.setImageBitmap(bitmap);
	}
}
