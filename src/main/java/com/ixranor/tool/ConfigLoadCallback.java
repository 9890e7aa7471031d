/*
 * When the config request succeeds, it replaces MSCApplication.currentMode with a new MSCMode. Its
 * title holds the "usesoft" value and its info holds "telephone", which onClick_gokefu later
 * dials. super.onSuccess runs first.
 */
package com.ixranor.tool;

import com.ixranor.mode.MSCJSONArray;
import com.ixranor.mode.MSCJSONObject;
import com.ixranor.mode.MSCMode;
import com.ixranor.web.WebCallback;

class ConfigLoadCallback extends WebCallback {

	ConfigLoadCallback(MSCTabActivity activity) {
		super();
		this.activity = activity;
	}

	final MSCTabActivity activity; 
	@Override
	public void onSuccess(MSCJSONObject json, MSCJSONArray jsonArray) {
		super.onSuccess(json, jsonArray); 
		MSCApplication.currentMode = new MSCMode();
		MSCApplication.currentMode.title  = json.optString("usesoft");
		MSCApplication.currentMode.info  = json.optString("telephone");
	}
	
}
