// Stand-in for the chat demo's DemoApplication: the Application that holds the chat user name and
// password and sets up the chat helper.
package com.easemob.chatuidemo;

import android.app.Application;

public class DemoApplication extends Application {

	private static DemoApplication instance;
	private String userName;
	private String password;

	public static DemoApplication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		DemoHXSDKHelper.getInstance();
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setPassword(String password) {
		this.password = password;
	}
}
