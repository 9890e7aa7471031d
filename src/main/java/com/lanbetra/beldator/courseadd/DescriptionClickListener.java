/*
 * Opens a save/cancel dialog with a text field for the clicked row's description. The save handler
 * keeps the field and the position so it can write the text back when pressed.
 */
package com.lanbetra.beldator.courseadd;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

class DescriptionClickListener implements View.OnClickListener {

	final CourseImageAdapter owner;
	private final int position;

	DescriptionClickListener(CourseImageAdapter owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	public void onClick(View v) {
		final EditText edit = new EditText(owner.owner.activity);
		DialogInterface.OnClickListener positive = new SaveDescriptionListener(this, position, edit);
		DialogInterface.OnClickListener negative = new CancelDescriptionListener(this);
		owner.owner.navigator.showDialog("添加图片说明", null, positive , negative, edit, new String[] {
				"保存", "取消" });
	}
}
