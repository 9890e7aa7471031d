/*
 * Last step of the picker chain. It fills the academy spinner with the majors returned for the
 * chosen school and attaches MajorSelectedListener. It then preselects the entry whose id matches
 * the profile's academy id. SubmitClickListener later reads this spinner's selection when saving.
 */
package com.beldator.app;

import com.lanbetra.beldator.mode.YanZhiJiaUserMode;
import com.ixranor.adapter.MSCModeAdapter;
import com.ixranor.mode.MSCJSONArray;
import com.ixranor.mode.MSCJSONObject;
import com.ixranor.mode.MSCMode;
import com.ixranor.web.WebCallback;
import com.ixranor.web.WebRequest;

class MajorListCallback extends WebCallback {

	final AcademySelectedListener academyCallback;
	private final YanZhiJiaUserMode mode;

	MajorListCallback(AcademySelectedListener academySelectedListener, WebRequest request, YanZhiJiaUserMode mode) {
		super(request);
		this.academyCallback = academySelectedListener;
		this.mode = mode;
	}

	@Override
	public void onSuccess(MSCJSONObject object, MSCJSONArray origArray) {
		super.onSuccess(object, origArray);
		MSCMode majors[] = MSCMode.fill(origArray, 2);
		MSCModeAdapter majorAdapter = new MSCModeAdapter(academyCallback.academyOwner.cityCallback.cityOwner.infoCallback.set.hostActivity, majors);
		academyCallback.academyOwner.cityCallback.cityOwner.infoCallback.set.academySpinner.setAdapter(majorAdapter);

		academyCallback.academyOwner.cityCallback.cityOwner.infoCallback.set.academySpinner.setOnItemSelectedListener(new MajorSelectedListener(this));
		// The position found by positionOfId goes straight to setSelection. What it returns when
		// no id matches depends on MSCModeAdapter.
		int zhuanyePos = MSCModeAdapter.positionOfId(majors, mode.getAcademy_id());
		academyCallback.academyOwner.cityCallback.cityOwner.infoCallback.set.academySpinner.setSelection(zhuanyePos);
	}

}
