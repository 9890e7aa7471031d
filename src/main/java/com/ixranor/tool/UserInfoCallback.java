/*
 * Handles the teacher-info reply requested in MSCTabActivity.onResume. After the parent callback
 * runs, it replaces the static User.jiaUserMode with a model filled from the JSON.
 */
package com.ixranor.tool;

import com.lanbetra.beldator.mode.YanZhiJiaUserMode;
import com.ixranor.mode.MSCJSONArray;
import com.ixranor.mode.MSCJSONObject;
import com.ixranor.mode.User;
import com.ixranor.web.WebCallback;

class UserInfoCallback extends WebCallback {

	UserInfoCallback(MSCTabActivity activity) {
		super();
		this.activity = activity;
	}

	final MSCTabActivity activity; 
	@Override
	public void onSuccess(MSCJSONObject json, MSCJSONArray jsonArray) {
		super.onSuccess(json, jsonArray);
		User.jiaUserMode = YanZhiJiaUserMode.fill(json);
	}
	
}
