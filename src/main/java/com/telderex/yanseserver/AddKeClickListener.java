/*
 * Click handler that opens the Ke_Add screen through the Tab_Ke it was constructed with.
 */
package com.telderex.yanseserver;

import android.view.View;

//创建课程监听器
class AddKeClickListener implements View.OnClickListener
{
	final Tab_Ke tab ;

	AddKeClickListener(Tab_Ke tab)
	{
		this.tab = tab ;
	}

	@Override
	public void onClick(View v)
	{
		tab.startActivityWithAnim(Ke_Add.class);
	}

}
