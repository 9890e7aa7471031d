/*
 * Cancel handler for the description dialog; it does nothing, so the row's saved description stays
 * unchanged.
 */
package com.lanbetra.beldator.courseadd;

import android.content.DialogInterface;

class CancelDescriptionListener implements DialogInterface.OnClickListener {

	final DescriptionClickListener owner;
	CancelDescriptionListener(DescriptionClickListener owner){
		this.owner=owner;
	}
	public void onClick(DialogInterface v, int which) {
	}

}
