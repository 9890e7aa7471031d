/*
 * Opens Order_Info for the item at the stored position, passing that item's id; PingJiaAdapter
 * sets the position when it binds the row.
 */
package com.telderex.yanseserver;

import android.view.View;

class PingJiaItemClickListener implements View.OnClickListener {

	final PingJiaAdapter owner;
	private final int position;

	PingJiaItemClickListener(PingJiaAdapter owner, int position) {
		this.owner=owner;
		this.position=position;
	}

	@Override
	public void onClick(View view) {
		owner.owner.startActivityWithExtra(Order_Info.class, owner.getItemAt(position).getId());
	}
}
