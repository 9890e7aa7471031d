/*
 * Click handler bound to one tab position; a click calls KeChengItem.onClick with that position,
 * so the owner decides what that tab does.
 */
package com.telderex.yanseserver;

import android.view.View;

class KeChengTabClickListener implements View.OnClickListener 
{
	private final int position;
	final KeChengItem owner;

	KeChengTabClickListener(KeChengItem owner, int position) 
	{
		this.owner = owner;
		this.position = position;
	}

	@Override
	public void onClick(View v) 
	{
		owner.onClick(position);
	}
}
