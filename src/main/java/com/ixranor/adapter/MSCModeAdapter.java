/*
 * Spinner adapter over a fixed MSCMode array. Its static helpers map a stored id or title back to
 * a spinner position.
 */
package com.ixranor.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixranor.mode.MSCMode;

/** Spinner adapter showing each mode's title. */
public class MSCModeAdapter extends AdapterTemplate {

	private final MSCMode[] modes;

	public MSCModeAdapter(Activity activity, MSCMode[] modes) {
		super(activity);
		this.modes = modes;
	}

	/** Position of the mode with this id, or 0. */
	public static int positionOfId(MSCMode[] modes, String id) {
		// Linear scan where the first match wins, so duplicates give the lower position. No match,
		// a null id or an empty array give 0, not -1; for the sex array, positionOfId(modes, "2")
		// is 1 and "3" is 0.
		for (int i = 0; i < modes.length; i++) {
			if (modes[i].id != null && modes[i].id.equals(id)) {
				return i;
			}
		}
		return 0;
	}

	/** Position of the mode with this title, or 0. */
	public static int positionOfTitle(MSCMode[] modes, String title) {
		for (int i = 0; i < modes.length; i++) {
			if (modes[i].title != null && modes[i].title.equals(title)) {
				return i;
			}
		}
		return 0;
	}

	@Override
	public int getCount() {
		return modes.length;
	}

	@Override
	public Object getItem(int position) {
		return modes[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled view is reused as is; the cast relies on it being the TextView from
		// simple_spinner_item.
		TextView view = (TextView) (convertView != null ? convertView
				: inflater.inflate(android.R.layout.simple_spinner_item, parent, false));
		view.setText(modes[position].title);
		return view;
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		return getView(position, convertView, parent);
	}
}
