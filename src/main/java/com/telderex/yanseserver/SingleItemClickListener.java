/*
 * Row click handler for the one-to-one list. It opens KeChengItem with the row's KeChengListMode
 * as the extra, started through the Tab_Main reached from the adapter's callback.
 */
package com.telderex.yanseserver;

import android.view.View;

import com.lanbetra.beldator.mode.KeChengListMode;

class SingleItemClickListener implements View.OnClickListener
{
	final SingleListAdapter  adapter  ;
	private final KeChengListMode mode ;

	SingleItemClickListener( SingleListAdapter adapter, KeChengListMode mode )
	{
		this.adapter = adapter ;
		this.mode = mode ;
	}

	@Override
	public void onClick(View v)
	{
		adapter.parent.main.startActivityWithExtra(KeChengItem.class, mode) ;
	}
}
