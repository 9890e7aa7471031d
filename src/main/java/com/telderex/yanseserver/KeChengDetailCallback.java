/*
 * Fills the KeChengItem detail screen from a course response. The result is parsed into a
 * KeChengInfo, stored on the owner as courseDetail, whose fields feed the text views. Its html
 * field is then parsed as a JSON array of content/img pairs. Those pairs are shown through
 * KeChengImageAdapter inside introLayout.
 */
package com.telderex.yanseserver;

import com.ixranor.mode.MSCJSONArray;
import com.ixranor.mode.MSCJSONObject;
import com.ixranor.mode.MSCMode;
import com.ixranor.tool.AppUtil;
import com.ixranor.web.WebCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

class KeChengDetailCallback extends WebCallback {

	final KeChengItem owner;

	KeChengDetailCallback(KeChengItem owner) {
		this.owner = owner;
	}

	@Override
	public void onSuccess(MSCJSONObject result, MSCJSONArray resultArray) {
		super.onSuccess(result, resultArray);
		// A non-empty img string loads that image; otherwise the built-in course background
		// drawable is shown.
		if (result.optString("img").length() > 0) {
			owner.bitmap.display(owner.imageView, result.optString("img"));
		} else {
			owner.imageView.setBackgroundResource(R.drawable.kechengbeijing);
		}
		owner.courseDetail = KeChengInfo.fromJson(result);

		owner.nameView.setText(owner.courseDetail.getTitle());
		owner.priceView.setText(owner.courseDetail.getPrice());
		owner.infoView.setText(owner.courseDetail.getContent());
		owner.lecturerView.setText("课程讲师 " + owner.courseDetail.getTeacher());
		owner.hoursView.setText("课程时长   " + owner.courseDetail.getHours());
		owner.openTimeView.setText("开课时间   " + AppUtil.formatDate(owner.courseDetail.getStartDate() + ""));

		String[] ss = new String[2];
		ss[0] = "在线课程";
		ss[1] = "面授课程";
		// teachType indexes the two labels, so 0 shows "在线课程" and 1 shows "面授课程".
		owner.teachTypeView.setText("开课方式  " + ss[owner.courseDetail.getTeachType()]);
		// e.g. entries "3" and maxNum "20" give "报名人数 3/20人".
		owner.countView.setText("报名人数 " + owner.courseDetail.getEntries() + "/" + owner.courseDetail.getMaxNum() + "人");

		try {
			// If html does not parse as a JSON array, the exception is printed and no intro list
			// is attached; the text fields above are already filled by then.
			MSCJSONArray mscjsonArray = new MSCJSONArray(owner.courseDetail.getHtml());
			List<MSCMode> listInfos = new ArrayList<MSCMode>();
			for (int n = 0; n < mscjsonArray.length(); n++) {
				MSCJSONObject mscjsonObject = mscjsonArray.optJSONObject(n);
				MSCMode mode = new MSCMode();
				mode.title = mscjsonObject.optString("content");
				mode.info = mscjsonObject.optString("img");
				listInfos.add(mode);
			}

			// The same list serves as the rows and as the image set handed to the full-screen
			// viewer when a row is tapped.
			new KeChengImageAdapter(this, listInfos, listInfos).attachTo(owner.introLayout);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
