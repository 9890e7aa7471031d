// Stand-in for the chat demo's HXSDKHelper: the single chat helper (a DemoHXSDKHelper); logout
// signs out of the EMChatManager stand-in and answers the callback.
package com.easemob.applib.controller;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chatuidemo.DemoHXSDKHelper;

public abstract class HXSDKHelper {

	protected static HXSDKHelper me;

	protected HXSDKHelper() {
		me = this;
	}

	public static synchronized HXSDKHelper getInstance() {
		if (me == null) {
			new DemoHXSDKHelper();
		}
		return me;
	}

	public void logout(boolean unbindDeviceToken, EMCallBack callback) {
		EMChatManager.getInstance().logout();
		if (callback != null) {
			callback.onSuccess();
		}
	}
}
