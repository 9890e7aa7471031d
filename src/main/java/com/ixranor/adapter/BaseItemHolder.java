package com.ixranor.adapter;

import com.ixranor.tool.MSCActivity;
import com.ixranor.tool.UiHelper;

import net.tsz.afinal.FinalBitmap;

/** A row holder with its activity, the activity's image loader and a dialog helper. */
public class BaseItemHolder {

	public MSCActivity hostActivity;
	public FinalBitmap imageLoader;
	public UiHelper dialogs;

	public BaseItemHolder(MSCActivity activity) {
		hostActivity = activity;
		imageLoader = FinalBitmap.create(activity);
		dialogs = new UiHelper(activity);
	}
}
