package com.ixranor.web;

import android.graphics.Bitmap;

/** Receives a picture that was picked or loaded. */
public interface BitmapListener {

	void onBitmap(Bitmap bitmap);
}
