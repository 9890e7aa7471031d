/*
 * Runs on the UI thread after a failed chat login. It shows a failure toast, closes the loading
 * screen, clears the current user through EXITUSER and starts User_Loading again.
 */
package com.beldator.app;

import com.ixranor.tool.AppUtil;

class LoginFailureRunnable implements Runnable {

	final HuanxinLoginCallback callback;

	LoginFailureRunnable(HuanxinLoginCallback huanxinLoginCallback) {
		this.callback = huanxinLoginCallback;
	}

	@Override
	public void run() {
		callback.loading.navigator.showToastMessage("登录环信失败");
		callback.loading.closeActivity();
		AppUtil.currentUser.EXITUSER();
		callback.loading.startActivityWithAnim(User_Loading.class);
	}
}
