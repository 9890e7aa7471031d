/*
 * Receives the result of the chat-server login started from User_Loading. On error it posts
 * LoginFailureRunnable to the UI thread. On success it stores the user name in the app instance,
 * as both name and password, and loads the local conversations. It then dismisses the progress
 * indicator and shows a success toast.
 */
package com.beldator.app;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chatuidemo.DemoApplication;
import com.easemob.chatuidemo.DemoHXSDKHelper;
import com.ixranor.tool.AppUtil;
import com.telderex.yanseserver.R;

class HuanxinLoginCallback implements EMCallBack {

	final User_Loading loading;
	private final String userName;

	HuanxinLoginCallback(User_Loading user_Loading, String username) {
		this.loading = user_Loading;
		this.userName = username;
	}

	@Override
	public void onError(int code, String msg) {
		// Failure handling is posted with runOnUiThread because it shows a toast, closes the
		// screen and starts an activity.
		loading.runOnUiThread(new LoginFailureRunnable(this));
	}

	@Override
	public void onProgress(int progress, String status) {
	}

	@Override
	public void onSuccess() {
		DemoApplication.getInstance().setUserName(userName);
		// The same userName value is stored as the password.
		DemoApplication.getInstance().setPassword(userName);
		try {
			// 加载所有本地会话
			EMChatManager.getInstance().loadAllConversations();
		} catch (Exception e) {
			e.printStackTrace();
			// If loading conversations throws, the chat session is logged out and the progress
			// indicator is dismissed.
			DemoHXSDKHelper.getInstance().logout(true, null);
			AppUtil.dismissProgress();
			loading.navigator.showStringResource(R.string.login_failure_failed);
			return;
		}
		AppUtil.dismissProgress();
		loading.navigator.showToastMessage("登录成功");
	}
}
