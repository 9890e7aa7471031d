/*
 * First step of the picker chain, started by TeacherInfoCallback. It fills the city spinner from
 * the server's city list and installs CitySelectedListener. It then selects the city whose id
 * matches the loaded profile, so the school list for that city gets requested.
 */
package com.beldator.app;

import com.lanbetra.beldator.mode.YanZhiJiaUserMode;
import com.ixranor.adapter.MSCModeAdapter;
import com.ixranor.mode.MSCJSONArray;
import com.ixranor.mode.MSCJSONObject;
import com.ixranor.mode.MSCMode;
import com.ixranor.web.WebCallback;
import com.ixranor.web.WebRequest;

class CityListCallback extends WebCallback {

	final TeacherInfoCallback infoCallback;
	private final YanZhiJiaUserMode mode;

	CityListCallback(TeacherInfoCallback teacherInfoCallback, WebRequest request, YanZhiJiaUserMode mode) {
		super(request);
		this.infoCallback = teacherInfoCallback;
		this.mode = mode;
	}

	@Override
	public void onSuccess(MSCJSONObject object, MSCJSONArray origArray) {
		super.onSuccess(object, origArray);
		MSCMode citys[] = MSCMode.fill(origArray, 1);
		MSCModeAdapter cityAdapter = new MSCModeAdapter(infoCallback.set.hostActivity, citys);
		infoCallback.set.citySpinner.setAdapter(cityAdapter);

		// The listener goes on before setSelection so that the initial city also triggers the
		// school request.
		infoCallback.set.citySpinner.setOnItemSelectedListener(new CitySelectedListener(this, mode));
		int cityPos = MSCModeAdapter.positionOfId(citys, mode.getCity_id());
		infoCallback.set.citySpinner.setSelection(cityPos);
	}

}
