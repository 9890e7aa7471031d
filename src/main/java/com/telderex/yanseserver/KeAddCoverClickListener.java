package com.telderex.yanseserver;

import android.view.View;

/** 添加课程 */
class KeAddCoverClickListener implements View.OnClickListener {
	
	final Ke_Add owner;
	
	KeAddCoverClickListener(Ke_Add owner) {
		this.owner=owner;
	}
	
	@Override
	public void onClick(View view) {
		// Picking the cover image is delegated entirely to the uploader.
		owner.uploader.pickImage();
	}
}
