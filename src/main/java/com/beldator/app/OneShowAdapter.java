/*
 * Supplies the picture gallery of OneShowActivity. Each position maps to a drawable resource id in
 * the activity's images array, and the count follows that array's length. Item ids are the
 * positions themselves, and getView reuses views through an OneShowHolder stored as the view's
 * tag.
 */
package com.beldator.app;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.ImageView;

import com.ixranor.adapter.AdapterTemplate;
import com.ixranor.tool.MSCActivity;

public class OneShowAdapter extends AdapterTemplate {

	final OneShowActivity activity;

	public OneShowAdapter(OneShowActivity oneShowActivity, MSCActivity context) {
		super(context);
		this.activity = oneShowActivity;
	}

	public Integer getImageResource(int position) {
		return activity.images[position];
	}

	@Override
	public int getCount() {
		return activity.images.length;
	}

	@Override
	public Object getItem(int position) {
		return getImageResource(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View retView = convertView;

		OneShowHolder holder = null;

		// On first use it builds an ImageView that fills the gallery cell and tags it with its
		// holder. A recycled view yields its holder from the tag, so only the image has to be
		// reset.
		if (retView == null) {
			holder = new OneShowHolder(this);

			ImageView im = new ImageView(context);
			holder.imageView = im;
			holder.imageView.setLayoutParams(new Gallery.LayoutParams(Gallery.LayoutParams.MATCH_PARENT, Gallery.LayoutParams.MATCH_PARENT));

			retView = im;
			retView.setTag(holder);
		} else {
			holder = (OneShowHolder) retView.getTag();
		}

		// The picture is set as the background, so it stretches to the view's full size.
		holder.imageView.setBackgroundResource(getImageResource(position));
		holder.imageView.setClickable(false);

		return retView;
	}

}
