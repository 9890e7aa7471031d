/*
 * Completes the app-server login. It stores the entered credentials on AppUtil.currentUser, then
 * lets getuser parse the response. MSCJSONObject.isgoloading is cleared only when parsing
 * succeeds; the loading screen then reports success, runs onLoginSuccess and closes. A rejected
 * parse or a failed request sets the flag back to true.
 */
package com.beldator.app;

import com.ixranor.mode.MSCJSONArray;
import com.ixranor.mode.MSCJSONObject;
import com.ixranor.tool.AppUtil;
import com.ixranor.web.WebCallback;

class UserLoginCallback extends WebCallback {

	final User_Loading loading;
	private final String userName;
	private final String password;

	UserLoginCallback(User_Loading user_Loading, String username, String password) {
		this.loading = user_Loading;
		this.userName = username;
		this.password = password;
	}

	@Override
	public void onSuccess(MSCJSONObject object, MSCJSONArray array) {
		super.onSuccess(object, array);
		AppUtil.currentUser.user_name = userName;
		AppUtil.currentUser.password = password;
		if (AppUtil.currentUser.getuser(object)) {
			MSCJSONObject.isgoloading = false;
			loading.navigator.showToastMessage("登录成功");
			loading.onLoginSuccess();
			loading.closeActivity();
		} else {
			MSCJSONObject.isgoloading = true;
		}
	}

	@Override
	public void onFailure(Exception error, MSCJSONObject origObject) {
		super.onFailure(error, origObject);
		MSCJSONObject.isgoloading = true;
	}

}
