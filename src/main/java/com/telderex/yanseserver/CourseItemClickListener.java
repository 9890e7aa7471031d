/*
 * Row click handler for the course list. It opens KeChengItem with the row's KeChengListMode as
 * the extra, going through the Tab_Main reached via the adapter's callback.
 */
package com.telderex.yanseserver;

import android.view.View;

import com.lanbetra.beldator.mode.KeChengListMode;

class CourseItemClickListener implements View.OnClickListener
{
	final CourseListAdapter  adapter  ;
	private final KeChengListMode mode ;

	CourseItemClickListener( CourseListAdapter adapter, KeChengListMode mode )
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
