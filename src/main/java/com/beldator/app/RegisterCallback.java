/*
 * Handles the server accepting the register or password-reset request built in User_Zhuce: it
 * shows a success toast and closes that screen. Other outcomes are left to WebCallback.
 */
package com.beldator.app;

import com.ixranor.mode.MSCJSONArray;
import com.ixranor.mode.MSCJSONObject;
import com.ixranor.web.WebCallback;
import com.ixranor.web.WebRequest;

class RegisterCallback extends WebCallback {

	final User_Zhuce zhuce;

	RegisterCallback(User_Zhuce user_Zhuce, WebRequest register) {
		super(register);
		this.zhuce = user_Zhuce;
	}

	@Override
	public void onSuccess(MSCJSONObject object, MSCJSONArray origArray) {
		super.onSuccess(object, origArray);

		zhuce.navigator.showToastMessage("注册成功");
		zhuce.closeActivity();
	}

}
