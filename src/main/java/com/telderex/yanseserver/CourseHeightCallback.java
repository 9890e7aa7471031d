/*
 * Takes a measured row size from a layout listener, sets the course list's height to cover every
 * row, then refreshes the adapter.
 */
package com.telderex.yanseserver;

import android.widget.LinearLayout;

import com.ixranor.callback.LayoutSizeCallback;

class CourseHeightCallback implements LayoutSizeCallback
{
	final CourseListAdapter adapter;

	CourseHeightCallback(CourseListAdapter courseAdapter)
	{
		adapter = courseAdapter ;
	}

	@Override
	public void onLayoutSize(int[] result)
	{
		// result[0] is treated as one row's height. For example, 4 courses at 120 px give 480, and
		// a positive height stops getView from registering more listeners.
		adapter. height = adapter. getCount() * result[0] ;
		adapter. parent. main. courseList. setLayoutParams( new LinearLayout.LayoutParams( LinearLayout.LayoutParams. MATCH_PARENT,adapter. height)) ;
		
		adapter. notifyDataSetChanged() ;
	}

}
