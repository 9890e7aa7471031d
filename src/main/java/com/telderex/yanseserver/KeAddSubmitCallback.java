package com.telderex.yanseserver;

import com.ixranor.mode.MSCJSONArray;
import com.ixranor.mode.MSCJSONObject;
import com.ixranor.web.BitmapCallback;
import com.ixranor.web.BitmapWebCallback;

/** 添加课程 */
class KeAddSubmitCallback extends BitmapWebCallback {
	
	final Ke_Add owner;
	
	KeAddSubmitCallback(Ke_Add owner, BitmapCallback callback) {
		super(callback);
		this.owner=owner;
	}
	
	@Override
	public void onSuccess(MSCJSONObject result, MSCJSONArray resultArray) {
		// The base handler runs first. Then a toast is shown and the screen closes; failure is
		// left to the base class.
		super.onSuccess(result, resultArray);
		owner.navigator.showToast("操作成功");
		owner.closeActivity();
	}
}
