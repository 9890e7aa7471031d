/*
 * Fills the Ke_Add subject spinner from the response array, turning each element into an MSCMode
 * that holds its id, name, image and hot flag. When the screen is editing an existing course, the
 * spinner is then moved to the entry whose id matches the course's course id.
 */
package com.telderex.yanseserver;

import com.ixranor.adapter.MSCModeAdapter;
import com.ixranor.mode.MSCJSONArray;
import com.ixranor.mode.MSCJSONObject;
import com.ixranor.mode.MSCMode;
import com.ixranor.web.WebCallback;
import com.ixranor.web.WebRequest;

/** 添加课程 */
class KeAddCategoryCallback extends WebCallback {
	
	final Ke_Add owner;
	
	KeAddCategoryCallback(Ke_Add owner, WebRequest request) {
		super(request);
		this.owner=owner;
	}
	
	@Override
	public void onSuccess(MSCJSONObject result, MSCJSONArray resultArray) {
		super.onSuccess(result, resultArray);
		// There is one slot per array element, so an empty array gives an empty spinner.
		MSCMode[] subjectInfos=new MSCMode[resultArray.length()];
		for(int n=0; n<resultArray.length(); n++) {
			MSCMode subjectInfo=new MSCMode();
			MSCJSONObject subject=resultArray.optJSONObject(n);
			subjectInfo.id=subject.optString("id");
			subjectInfo.title=subject.optString("name");
			subjectInfo.infoa=subject.optString("img");
			subjectInfo.isinfo=subject.optMscBoolean("is_hot");
			subjectInfos[n]=subjectInfo;
		}
		owner.subjectSpinner.setAdapter(new MSCModeAdapter(owner.hostActivity, subjectInfos));
		// courseId is an int, so appending "" turns it into the string form the ids are compared
		// against, e.g. 7 becomes "7".
		if(owner.editing)owner.subjectSpinner.setSelection(MSCModeAdapter.positionOfId(subjectInfos, owner.course.getCourseId()+""));
	}
}
