// Stand-in for the chat demo's DemoHXSDKHelper: the HXSDKHelper that holds the user profile
// manager.
package com.easemob.chatuidemo;

import com.easemob.applib.controller.HXSDKHelper;

public class DemoHXSDKHelper extends HXSDKHelper {

	private final UserProfileManager profileManager = new UserProfileManager();

	public static DemoHXSDKHelper getInstance() {
		return (DemoHXSDKHelper) HXSDKHelper.getInstance();
	}

	public UserProfileManager getUserProfileManager() {
		return profileManager;
	}
}
