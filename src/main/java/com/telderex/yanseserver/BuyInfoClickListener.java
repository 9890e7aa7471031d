/*
 * Button handler in the teacher-info dialog that closes the dialog held on Tab_Main and then opens
 * User_GoumaiInfo.
 */
package com.telderex.yanseserver;

import android.view.View;

class BuyInfoClickListener implements View.OnClickListener
{

	final TeacherInfoClickListener parent;

	BuyInfoClickListener( TeacherInfoClickListener parent )
	{
		this.parent = parent ;
	}

	@Override
	public void onClick(View v)
	{
		// TeacherInfoClickListener stores this dialog on Tab_Main when it shows the menu that
		// holds this button.
		parent.parent.main.dialog.dismiss();
		parent.parent.main.startActivityWithAnim(User_GoumaiInfo.class) ;
	}
}
