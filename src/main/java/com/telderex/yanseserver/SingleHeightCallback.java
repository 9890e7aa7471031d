/*
 * Applies the same sizing as the course list to the one-to-one list: on a measured row size it
 * sets the list's height to row count times result[0] and then refreshes the adapter.
 */
package com.telderex.yanseserver;

import android.widget.LinearLayout;

import com.ixranor.callback.LayoutSizeCallback;

class SingleHeightCallback implements LayoutSizeCallback
{
	final SingleListAdapter adapter;

	SingleHeightCallback(SingleListAdapter singleAdapter)
	{
		adapter = singleAdapter ;
	}

	@Override
	public void onLayoutSize(int[] result)
	{
		// Once height is positive, SingleListAdapter stops attaching listeners to row 0.
		adapter. height = adapter. getCount() * result[0] ;
		adapter. parent. main. oneToOneList. setLayoutParams( new LinearLayout.LayoutParams( LinearLayout.LayoutParams. MATCH_PARENT,adapter. height)) ;
		
		adapter. notifyDataSetChanged() ;
	}

}
