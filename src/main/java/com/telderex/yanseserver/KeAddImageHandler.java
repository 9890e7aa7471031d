/*
 * Passes the Bitmap carried in a message's obj to the Ke_Add uploader for display; every message
 * is handled this way, whatever its what code.
 */
package com.telderex.yanseserver;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

/** 添加课程 */
class KeAddImageHandler extends Handler {
	
	final Ke_Add owner;
	
	KeAddImageHandler(Ke_Add owner) {
		this.owner=owner;
	}
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		owner.uploader.showBitmap((Bitmap)msg.obj);
	}
}
