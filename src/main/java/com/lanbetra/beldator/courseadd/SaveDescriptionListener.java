/*
 * Save handler of the description dialog: stores the field's text as the row's info and refreshes
 * the list.
 */
package com.lanbetra.beldator.courseadd;

import android.content.DialogInterface;
import android.widget.EditText;

import com.ixranor.mode.MSCMode;
import com.telderex.yanseserver.Ke_Add;

class SaveDescriptionListener implements DialogInterface.OnClickListener {  

	final DescriptionClickListener parent;
	private final int position;
	private final EditText input;
	SaveDescriptionListener(DescriptionClickListener parent,int position,EditText input){
		this.parent=parent;
		this.position=position;
		this.input=input;
	}

	public void onClick(DialogInterface v, int which) {
		((MSCMode)Ke_Add.imageList.get(position)).info = input.getText().toString();
		// Goes through the static adapter, so the refresh reaches whichever adapter the latest
		// bindList created.
		CourseAdd.adapter.notifyDataSetChanged();
	}

}
