package com.telderex.yanseserver;

import android.view.View;

import com.lanbetra.beldator.mode.KeChengListMode;

class SingleItemClickListener implements View.OnClickListener
{
	/**
	 * The click opens the course detail with the row's own mode as the extra.
	 */
	final SingleListAdapter  adapter  ;
	private final KeChengListMode mode ;

	SingleItemClickListener( SingleListAdapter parent2, KeChengListMode mode2 )
	{
		adapter = parent2 ;
		mode = mode2 ;
	}

	@Override
	public void onClick(View v)
	{
		adapter.parent.main.startActivityWithExtra(KeChengItem.class, mode) ;
	}
}
