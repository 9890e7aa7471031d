/*
 * Upload task for the Ke_Add form. Once the upload succeeds, it runs the base handler, shows
 * "操作成功" and closes the screen; the BitmapListener is passed on to UploadTask unchanged.
 */
package com.telderex.yanseserver;

import com.ixranor.mode.MSCJSONArray;
import com.ixranor.mode.MSCJSONObject;
import com.ixranor.web.BitmapListener;
import com.ixranor.web.UploadTask;

/** 添加课程 */
class KeAddSubmitCallback extends UploadTask {
	
	final Ke_Add owner;
	
	KeAddSubmitCallback(Ke_Add owner, BitmapListener callback) {
		super(callback);
		this.owner=owner;
	}
	
	@Override
	public void onSuccess(MSCJSONObject result, MSCJSONArray resultArray) {
		super.onSuccess(result, resultArray);
		owner.navigator.showToastMessage("操作成功");
		owner.closeActivity();
	}
}
