/*
 * Forwards a click to User_RenWu.onClick with the row position fixed when the listener was
 * created.
 */
package com.telderex.yanseserver;

import android.view.View;

class RenWuItemClickListener implements View.OnClickListener {
	
	final User_RenWu owner;
	private final int position;
	
	RenWuItemClickListener(User_RenWu owner, int position) {
		this.owner=owner;
		this.position=position;
	}
	
	@Override
	public void onClick(View v) {
		owner.onClick(position);
	}
}
