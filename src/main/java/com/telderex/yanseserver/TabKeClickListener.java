/*
 * Click handler holding a fixed index; a click calls Tab_Ke.onClick with that index, so one tab
 * method serves several views.
 */
package com.telderex.yanseserver;

import android.view.View;

class TabKeClickListener implements View.OnClickListener 
{
	private final int index;
	final Tab_Ke tab;

	TabKeClickListener(Tab_Ke tab, int index) 
	{
		this.tab = tab;
		this.index = index;
	}

	@Override
	public void onClick(View v) 
	{
		tab.onClick(index);
	}
}
