package com.telderex.yanseserver;

import android.view.View;

import com.lanbetra.beldator.mode.KeChengListMode;

class CourseItemClickListener implements View.OnClickListener
{
	/**
	 * The click opens the course detail with the row's own mode as the extra.
	 */
	final CourseListAdapter  adapter  ;
	private final KeChengListMode mode ;

	CourseItemClickListener( CourseListAdapter parent2, KeChengListMode mode2 )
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
