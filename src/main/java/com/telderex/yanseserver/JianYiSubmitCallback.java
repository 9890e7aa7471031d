/*
 * Handles the reply to a User_JianYi submission. On success it shows "提交成功" and closes the screen;
 * on failure it shows "提交失败" and leaves the screen open.
 */
package com.telderex.yanseserver;

import com.ixranor.mode.MSCJSONArray;
import com.ixranor.mode.MSCJSONObject;
import com.ixranor.web.WebCallback;

class JianYiSubmitCallback extends WebCallback {
	
	final User_JianYi owner;
	
	JianYiSubmitCallback(User_JianYi owner) {
		this.owner=owner;
	}
	
	@Override
	public void onSuccess(MSCJSONObject result, MSCJSONArray resultArray) {
		// The base handler runs before the toast and the close.
		super.onSuccess(result, resultArray);
		owner.navigator.showToastMessage("提交成功");
		owner.closeActivity();
	}
	
	@Override
	public void onFailure(Exception error, MSCJSONObject resultObject) {
		super.onFailure(error, resultObject);
		owner.navigator.showToastMessage("提交失败");
	}
}
