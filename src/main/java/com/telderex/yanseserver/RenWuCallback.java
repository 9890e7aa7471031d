/*
 * Stores the day, month and year task objects from the response on User_RenWu. It then sets a new
 * RenWuAdapter on the list view, built over two empty MSCMode items. RenWuAdapter builds each
 * row's content itself.
 */
package com.telderex.yanseserver;

import com.ixranor.mode.MSCJSONArray;
import com.ixranor.mode.MSCJSONObject;
import com.ixranor.mode.MSCMode;
import com.ixranor.web.WebCallback;

import java.util.ArrayList;
import java.util.List;

/** 任务中心 */
class RenWuCallback extends WebCallback {

	final User_RenWu owner;

	RenWuCallback(User_RenWu owner) {
		this.owner = owner;
	}

	@Override
	public void onSuccess(MSCJSONObject result, MSCJSONArray resultArray) {
		super.onSuccess(result, resultArray);
		owner.dailyTask = result.optJSONObject("day");
		owner.monthlyTask = result.optJSONObject("month");
		owner.yearlyTask = result.optJSONObject("year");

		// The two empty items only fix the row count at two: sign and ask.
		List<MSCMode> list = new ArrayList<MSCMode>();
		list.add(new MSCMode());
		list.add(new MSCMode());
		owner.taskAdapter = new RenWuAdapter(this, list);
		owner.listView.setAdapter(owner.taskAdapter);
	}

}
