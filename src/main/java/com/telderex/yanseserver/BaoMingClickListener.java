/*
 * Opens the User_Item screen for a tapped row, passing a KeChengListMode whose id joins the owning
 * course's id and the row's id.
 */
package com.telderex.yanseserver;

import android.view.View;
import android.widget.AdapterView;

import com.lanbetra.beldator.mode.BaoMing_Mode;
import com.lanbetra.beldator.mode.KeChengListMode;

/** 课程项目 */
class BaoMingClickListener implements AdapterView.OnItemClickListener {

	final KeChengItem owner;

	BaoMingClickListener(KeChengItem owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		BaoMing_Mode mode = (BaoMing_Mode) parent.getItemAtPosition(position);
		KeChengListMode listMode = new KeChengListMode();
		// The two ids are joined with a hyphen, e.g. course id "12" and row id "5" give "12-5".
		listMode.setId(owner.listMode.getId() + "-" + mode.getId());
		owner.startActivityWithExtra(User_Item.class, listMode);
	}
}
