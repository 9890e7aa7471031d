/*
 * On tap, collects the info url of every MSCMode in images into a String array. It then opens
 * MSCShowBitMapUrls with an MSCMode that carries the array in objs and the tapped position in
 * type.
 */
package com.telderex.yanseserver;

import android.view.View;

import com.beldator.app.MSCShowBitMapUrls;
import com.ixranor.mode.MSCMode;

import java.util.List;

class KeChengImageClickListener implements View.OnClickListener {

	final KeChengImageAdapter owner;


	private final List images;
	private final int position;

	KeChengImageClickListener(KeChengImageAdapter keChengImageAdapter, List images, int position) {
		this.owner = keChengImageAdapter;
		this.images = images;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		MSCMode mod = new MSCMode();
		String[] imgs = new String[images.size()];
		for (int n = 0; n < imgs.length; n++) {
			MSCMode msc = (MSCMode) images.get(n);
			imgs[n] = msc.info;
		}
		mod.objs = imgs;
		// type carries the start index, e.g. tapping the third row sends 2.
		mod.type = position;
		owner.owner.owner.startActivityWithExtra(MSCShowBitMapUrls.class, mod);
	}

}
