/*
 * Handles the school-list response in the city, school and major pickers on the settings screen.
 * It fills the school spinner from the returned array and attaches the listener that fetches
 * majors for the chosen school. It then preselects the school whose id matches the saved profile.
 */
package com.beldator.app;

import com.lanbetra.beldator.mode.YanZhiJiaUserMode;
import com.ixranor.adapter.MSCModeAdapter;
import com.ixranor.mode.MSCJSONArray;
import com.ixranor.mode.MSCJSONObject;
import com.ixranor.mode.MSCMode;
import com.ixranor.web.WebCallback;
import com.ixranor.web.WebRequest;

class AcademyListCallback extends WebCallback {

	final CitySelectedListener cityCallback;
	private final YanZhiJiaUserMode mode;

	AcademyListCallback(CitySelectedListener citySelectedListener, WebRequest request, YanZhiJiaUserMode mode) {
		super(request);
		this.cityCallback = citySelectedListener;
		this.mode = mode;
	}

	@Override
	public void onSuccess(MSCJSONObject object, MSCJSONArray origArray) {
		super.onSuccess(object, origArray);
		MSCMode schoolArray[] = MSCMode.fill(origArray, 2);
		MSCModeAdapter schoolAdapter = new MSCModeAdapter(cityCallback.cityOwner.infoCallback.set.hostActivity, schoolArray);
		cityCallback.cityOwner.infoCallback.set.schoolSpinner.setAdapter(schoolAdapter);

		// The listener is attached before setSelection so that the preselected school also reaches
		// it and its majors get requested.
		cityCallback.cityOwner.infoCallback.set.schoolSpinner.setOnItemSelectedListener(new AcademySelectedListener(this, mode));
		int schoolPos = MSCModeAdapter.positionOfId(schoolArray, mode.getSchool_id());
		cityCallback.cityOwner.infoCallback.set.schoolSpinner.setSelection(schoolPos);
	}

}
