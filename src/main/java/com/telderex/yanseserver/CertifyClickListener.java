/*
 * Handles the certification button of the teacher-info dialog. It closes the dialog, then opens
 * the generic PublicActivity with an MSCMode that names the certification-settings layout and its
 * heading.
 */
package com.telderex.yanseserver;

import android.view.View;

import com.ixranor.mode.MSCMode;

class CertifyClickListener implements View.OnClickListener
{
	final TeacherInfoClickListener parent;

	CertifyClickListener(TeacherInfoClickListener parent)
	{
		this.parent = parent ;
	}

	@Override
	public void onClick(View v)
	{
		parent.parent.main.dialog.dismiss() ;
		// The mode carries a layout resource in type and a heading in title, and it is passed to
		// PublicActivity as the extra.
		MSCMode mode = new MSCMode() ;
		mode.title = "认证设置" ;
		mode.type  = R.layout.renzhengshezhi ;
		parent.parent.main.startActivityWithExtra(PublicActivity.class, mode) ;

	}

}
