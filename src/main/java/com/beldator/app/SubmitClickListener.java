/*
 * Builds the teacher profile update from the settings form and runs it through the screen's upload
 * task. That task is reused and given the new request on each submit.
 */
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
		WebRequest request = new WebRequest("teacher", "updateInfor");
		// Sex is sent as the spinner position plus one, the inverse of TeacherInfoCallback's minus
		// one, so position 0 sends 1.
		request.addParams(new WebParam("realname", set.realnameInput),
				new WebParam("sex", set.sexSpinner.getSelectedItemPosition() + 1),
				new WebParam("seniority", set.seniorityInput), new WebParam("seniority", set.seniorityInput));
		MSCMode school = (MSCMode) set.schoolSpinner.getSelectedItem();
		// is_job is the raw position, which matches the job ids 0 and 1 set when that spinner was
		// filled.
		request.addParams(new WebParam("is_job", set.jobSpinner.getSelectedItemPosition()),
				new WebParam("trait", set.traitInput), new WebParam("infor", set.inforInput),
				new WebParam("school_id", school.getId()));
		MSCMode educationValue = (MSCMode) set.educationSpinner.getSelectedItem();
		MSCMode academyValue = (MSCMode) set.academySpinner.getSelectedItem();
		MSCMode city = (MSCMode) set.citySpinner.getSelectedItem();
		// Education is sent by its title because those entries carry no id; school, academy and
		// city are sent by id. Each of these spinners must have a selected item, because getId and
		// getTitle are called on it directly.
		request.addParams(new WebParam("education", educationValue.getTitle()),
				new WebParam("academy_id", academyValue.getId()), new WebParam("city_id", city.getId()));
		set.uploadCallback.setRequest(request);
		set.executor.execute(set.uploadCallback);
	}
}
