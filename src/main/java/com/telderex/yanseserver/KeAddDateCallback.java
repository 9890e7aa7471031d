/*
 * Stores the date picked in Ke_Add as startTime and shows its formatted text in openTimeText.
 */
package com.telderex.yanseserver;

import com.ixranor.tool.DateChosenCallback;

/** 添加课程 */
class KeAddDateCallback implements DateChosenCallback {
	
	final Ke_Add owner;
	
	KeAddDateCallback(Ke_Add owner) {
		this.owner=owner;
	}
	
	@Override
	public void onDateChosen(long time, String text) {
		owner.startTime=time;
		owner.openTimeText.setText(text);
	}
}
