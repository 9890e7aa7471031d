/*
 * Reacts to a city choice. It stores the city as the screen's selected city and requests the
 * school list for that city's id. AcademyListCallback uses the reply to refill the school spinner.
 */
package com.beldator.app;

import android.view.View;
import android.widget.AdapterView;

import com.lanbetra.beldator.mode.YanZhiJiaUserMode;
import com.ixranor.mode.MSCMode;
import com.ixranor.web.WebParam;
import com.ixranor.web.WebRequest;

class CitySelectedListener implements AdapterView.OnItemSelectedListener {

	final CityListCallback cityOwner;
	private final YanZhiJiaUserMode mode;

	CitySelectedListener(CityListCallback cityListCallback, YanZhiJiaUserMode mode) {
		this.cityOwner = cityListCallback;
		this.mode = mode;
	}

	@Override
	public void onItemSelected(AdapterView parent, View view, int position, long id) {
		// Each new city choice sends a fresh request, so the school and major spinners below it
		// are rebuilt.
		cityOwner.infoCallback.set.selectedCity = (MSCMode) parent.getItemAtPosition(position);
		WebRequest syncRequest = new WebRequest("app", "city", "getAcadeList");
		String cid = cityOwner.infoCallback.set.selectedCity.getId();
		syncRequest.addParams(new WebParam("cityid", cid));
		cityOwner.infoCallback.set.executor.execute(new AcademyListCallback(this, syncRequest, mode));
	}

	@Override
	public void onNothingSelected(AdapterView parent) {

	}

}
