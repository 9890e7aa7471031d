/*
 * Upload task that sends the settings form. On server success it shows a toast and closes the
 * settings screen. The bitmap listener passed in goes to UploadTask unchanged.
 */
package com.beldator.app;

import com.ixranor.mode.MSCJSONArray;
import com.ixranor.mode.MSCJSONObject;
import com.ixranor.web.BitmapListener;
import com.ixranor.web.UploadTask;

class SaveInfoCallback extends UploadTask {

	final User_Set set;

	SaveInfoCallback(User_Set user_Set, BitmapListener callback) {
		super(callback);
		this.set = user_Set;
	}

	@Override
	public void onSuccess(MSCJSONObject object, MSCJSONArray array) {
		super.onSuccess(object, array);
		set.navigator.showToastMessage("保存成功");
		set.closeActivity();
	}
}
