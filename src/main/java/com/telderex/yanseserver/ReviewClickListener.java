/*
 * Review button of the teacher-info dialog; it closes the dialog held on Tab_Main and then opens
 * the User_PingJia review list.
 */
package com.telderex.yanseserver;

import android.view.View;

class ReviewClickListener implements View.OnClickListener
{

	final TeacherInfoClickListener parent;

	 ReviewClickListener(TeacherInfoClickListener parent)
	{
		this.parent = parent;
	}

	@Override
	public void onClick(View v)
	{
		parent.parent.main.dialog.dismiss() ;
		parent.parent.main.startActivityWithAnim(User_PingJia.class) ;
	}
}
