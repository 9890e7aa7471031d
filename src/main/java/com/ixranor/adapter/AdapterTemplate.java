package com.ixranor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

/** An adapter that holds its context and an inflater for it. */
public abstract class AdapterTemplate extends BaseAdapter {

	protected Context context;
	public LayoutInflater inflater;

	public AdapterTemplate(Context context) {
		this.context = context;
		inflater = LayoutInflater.from(context);
	}
}
