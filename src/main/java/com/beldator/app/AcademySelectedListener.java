/*
 * Reacts to a school choice. It records the chosen school on the shared settings screen, then asks
 * the server for that school's major list by its id. MajorListCallback handles the reply on the
 * screen's executor.
 */
package com.beldator.app;

import android.view.View;
import android.widget.AdapterView;

import com.lanbetra.beldator.mode.YanZhiJiaUserMode;
import com.ixranor.mode.MSCMode;
import com.ixranor.web.WebParam;
import com.ixranor.web.WebRequest;

class AcademySelectedListener implements AdapterView.OnItemSelectedListener {

	final AcademyListCallback academyOwner;
	private final YanZhiJiaUserMode mode;

	AcademySelectedListener(AcademyListCallback academyListCallback, YanZhiJiaUserMode mode) {
		this.academyOwner = academyListCallback;
		this.mode = mode;
	}

	@Override
	public void onItemSelected(AdapterView parent, View view, int position, long rowId) {
		// The school is stored first because the request reads its id back from this same field.
		academyOwner.cityCallback.cityOwner.infoCallback.set.selectedSchool = (MSCMode) parent.getItemAtPosition(position);
		WebRequest syncMajorRequest = new WebRequest("app", "city", "getZhuanyeList");
		String id = academyOwner.cityCallback.cityOwner.infoCallback.set.selectedSchool.getId();
		syncMajorRequest.addParams(new WebParam("id", id));
		// The mode is passed on so the major spinner can preselect the saved academy id.
		academyOwner.cityCallback.cityOwner.infoCallback.set.executor.execute(new MajorListCallback(this, syncMajorRequest, mode));
	}

	/**
	 * Clearing the selection leaves the last stored school in place.
	 */
	@Override
	public void onNothingSelected(AdapterView parent) {

	}

}
