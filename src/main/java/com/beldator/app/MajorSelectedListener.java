/*
 * Selection listener for the academy spinner, where the picker chain ends. Choosing a major sends
 * no request; the value is read from the spinner when the form is submitted.
 */
package com.beldator.app;

import android.view.View;
import android.widget.AdapterView;

class MajorSelectedListener implements AdapterView.OnItemSelectedListener {

	final MajorListCallback majorCallback;

	MajorSelectedListener(MajorListCallback majorListCallback) {
		this.majorCallback = majorListCallback;
	}

	@Override
	public void onItemSelected(AdapterView parent, View view, int position, long id) {

	}

	@Override
	public void onNothingSelected(AdapterView parent) {

	}

}
