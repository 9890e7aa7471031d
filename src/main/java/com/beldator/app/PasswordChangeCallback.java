/*
 * Closes the change-password screen after showing a success toast once the server accepts the
 * request. Failures go to the base WebCallback handling, since onFailure is not overridden.
 */
package com.beldator.app;

import com.ixranor.mode.MSCJSONArray;
import com.ixranor.mode.MSCJSONObject;
import com.ixranor.web.WebCallback;

class PasswordChangeCallback extends WebCallback {

	final User_XiuGaiPassWord activity;

	PasswordChangeCallback(User_XiuGaiPassWord user_XiuGaiPassWord) {
		this.activity = user_XiuGaiPassWord;
	}

	@Override
	public void onSuccess(MSCJSONObject object, MSCJSONArray origArray) {
		super.onSuccess(object, origArray);
		activity.navigator.showToastMessage("修改成功");
		activity.closeActivity();
	}
}
