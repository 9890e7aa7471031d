package com.telderex.yanseserver;

import android.view.View;

/** 添加课程 */
class KeAddSubmitClickListener implements View.OnClickListener {
	
	final Ke_Add owner;
	
	KeAddSubmitClickListener(Ke_Add owner) {
		this.owner=owner;
	}
	
	@Override
	public void onClick(View view) {
		// Submitting is delegated entirely to the uploader.
		owner.uploader.pickImage();
	}
}
