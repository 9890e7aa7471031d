/*
 * Loads the teacher's profile into the settings screen and starts the pickers. It parses the
 * response into a YanZhiJiaUserMode, shows the avatar and fills the text fields. It builds the
 * fixed education and job choices, then requests the city list. The parsed mode is carried down
 * through the city, school and major callbacks so each spinner can preselect the saved value.
 */
package com.beldator.app;

import com.lanbetra.beldator.mode.YanZhiJiaUserMode;
import com.ixranor.adapter.MSCModeAdapter;
import com.ixranor.mode.MSCImgUrl;
import com.ixranor.mode.MSCJSONArray;
import com.ixranor.mode.MSCJSONObject;
import com.ixranor.mode.MSCMode;
import com.ixranor.web.WebCallback;
import com.ixranor.web.WebRequest;

class TeacherInfoCallback extends WebCallback {

	final User_Set set;

	TeacherInfoCallback(User_Set user_Set, WebRequest request) {
		super(request);
		this.set = user_Set;
	}

	@Override
	public void onSuccess(MSCJSONObject object, MSCJSONArray origArray) {
		super.onSuccess(object, origArray);
		YanZhiJiaUserMode mode = YanZhiJiaUserMode.fill(object);
		set.bitmap.display(set.avatarImage, new MSCImgUrl(mode.getImg()));
		// Sex values start at 1, so "1" maps to position 0, and a "0" would give -1, which is
		// clamped to 0. Integer.valueOf throws on a value that is not a number.
		int sexPos = Integer.valueOf(mode.getSex()) - 1;
		if (sexPos < 0) {
			sexPos = 0;
		}
		set.sexSpinner.setSelection(sexPos);
		set.inforInput.setText(mode.getInfo());
		set.realnameInput.setText(mode.getName());
		set.seniorityInput.setText(mode.getSeniority());// 输入工作年限
		// The education entries have titles only, so the saved education is matched by title here
		// and submitted by title later.
		MSCMode[] educationArray = new MSCMode[2];
		educationArray[0] = new MSCMode();
		educationArray[0].title = "硕士";
		educationArray[1] = new MSCMode();
		educationArray[1].title = "硕士以上";
		MSCModeAdapter educationAdapter = new MSCModeAdapter(set.hostActivity, educationArray);
		set.educationSpinner.setAdapter(educationAdapter);

		set.educationSpinner.setSelection(MSCModeAdapter.positionOfTitle(educationArray, mode.getEducation()));
		// Job ids equal their positions, which lets getIs_job be used directly as the selection.
		MSCMode[] jobArray = new MSCMode[2];
		jobArray[0] = new MSCMode();
		jobArray[0].title = "老师";
		jobArray[0].id = "0";
		jobArray[1] = new MSCMode();
		jobArray[1].title = "在读研究生";
		jobArray[1].id = "1";
		MSCModeAdapter jobAdapter = new MSCModeAdapter(set.hostActivity, jobArray);
		set.jobSpinner.setAdapter(jobAdapter);
		set.jobSpinner.setSelection(mode.getIs_job());
		set.traitInput.setText(mode.getTrait());
		set.inforInput.setText(mode.getInfor());
		// City loading starts last, after the fixed fields have been filled.
		WebRequest syncCityRequest = new WebRequest("app", "city", "getList");
		set.executor.execute(new CityListCallback(this, syncCityRequest, mode));
	}
}
