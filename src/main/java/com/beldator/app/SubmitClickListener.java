package com.beldator.app;

import android.view.View;

import com.ixranor.mode.MSCMode;
import com.ixranor.web.RequestParam;
import com.ixranor.web.WebRequest;

class SubmitClickListener implements View.OnClickListener {

	final User_Set set;

	SubmitClickListener(User_Set user_Set) {
		this.set = user_Set;
	}

	@Override
	public void onClick(View v) {
		WebRequest zhuce = new WebRequest("teacher", "updateInfor");
		zhuce.addParams(new RequestParam("realname", set.realnameInput),
				new RequestParam("sex", set.sexSpinner.getSelectedItemPosition() + 1),
				new RequestParam("seniority", set.seniorityInput), new RequestParam("seniority", set.seniorityInput));
		// The school, education, academy and city spinners need a selected item, or these casts
		// give null and the getters throw.
		MSCMode teacher = (MSCMode) set.schoolSpinner.getSelectedItem();
		// is_job is the raw position. Option ids 0 and 1 equal their positions.
		zhuce.addParams(new RequestParam("is_job", set.jobSpinner.getSelectedItemPosition()),
				new RequestParam("trait", set.traitInput), new RequestParam("infor", set.inforInput),
				new RequestParam("school_id", teacher.getId()));
		MSCMode educationValue = (MSCMode) set.educationSpinner.getSelectedItem();
		MSCMode cclutureValue = (MSCMode) set.academySpinner.getSelectedItem();
		MSCMode city = (MSCMode) set.citySpinner.getSelectedItem();
		zhuce.addParams(new RequestParam("education", educationValue.getTitle()),
				new RequestParam("academy_id", cclutureValue.getId()), new RequestParam("city_id", city.getId()));
		set.uploadCallback.setRequest(zhuce);
		set.executor.execute(set.uploadCallback);
	}
}
