package com.beldator.app;

import android.view.View;

import com.ixranor.mode.MSCMode;
import com.ixranor.web.WebParam;
import com.ixranor.web.WebRequest;

class SubmitClickListener implements View.OnClickListener {

	final User_Set set;

	SubmitClickListener(User_Set user_Set) {
		this.set = user_Set;
	}

	@Override
	public void onClick(View v) {
		WebRequest zhuce = new WebRequest("teacher", "updateInfor");
		zhuce.addParams(new WebParam("realname", set.realnameInput),
				new WebParam("sex", set.sexSpinner.getSelectedItemPosition() + 1),
				new WebParam("seniority", set.seniorityInput), new WebParam("seniority", set.seniorityInput));
		// The school, education, academy and city spinners need a selected item, or these casts
		// give null and the getters throw.
		MSCMode teacher = (MSCMode) set.schoolSpinner.getSelectedItem();
		// is_job is the raw position. Option ids 0 and 1 equal their positions.
		zhuce.addParams(new WebParam("is_job", set.jobSpinner.getSelectedItemPosition()),
				new WebParam("trait", set.traitInput), new WebParam("infor", set.inforInput),
				new WebParam("school_id", teacher.getId()));
		MSCMode educationValue = (MSCMode) set.educationSpinner.getSelectedItem();
		MSCMode cclutureValue = (MSCMode) set.academySpinner.getSelectedItem();
		MSCMode city = (MSCMode) set.citySpinner.getSelectedItem();
		zhuce.addParams(new WebParam("education", educationValue.getTitle()),
				new WebParam("academy_id", cclutureValue.getId()), new WebParam("city_id", city.getId()));
		set.uploadCallback.setRequest(zhuce);
		set.executor.execute(set.uploadCallback);
	}
}
