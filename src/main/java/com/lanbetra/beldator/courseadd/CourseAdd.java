/*
 * Page helper that shows a list of images, each with a text description, and routes picked images
 * back into that list. bindList wires the close button, the image picker and a new adapter.
 * Activity results then go to the picker, whose listener writes the bitmap into the selected slot.
 * The selected slot index lives here for that callback to read.
 */
package com.lanbetra.beldator.courseadd;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.ListView;

import com.ixranor.mode.MSCMode;
import com.ixranor.tool.ActivityHelper;
import com.ixranor.web.BitmapListener;
import com.ixranor.web.ImagePicker;
import com.telderex.yanseserver.R;

public class CourseAdd extends ActivityHelper {

	/**
	 * Static, so the picker and its files outlive a page; each page binds a new adapter and points
	 * the picker at its own callback.
	 */
	static CourseImageAdapter adapter;
	public static ImagePicker imageLoader;
	BitmapListener bitmapCallback = new BitmapCallback(this);

	public CourseAdd(Activity activity) {
		super(activity);
	}

	/**
	 * Slot a picked bitmap goes into; -1 means none, and BitmapCallback then drops the bitmap.
	 */
	int selectedIndex = -1;

	@Override
	public void handleActivityResult(int requestCode, int resultCode,
			Intent intent) {
		super.handleActivityResult(requestCode, resultCode, intent);
		// bindList must have run first, since imageLoader is only created there and is null
		// before.
		imageLoader.onActivityResult(requestCode, resultCode, intent);
	}

	public boolean bindList(MSCMode mode) {
		ListView list = (ListView) findView(R.id.kechengjianjieadd_listview);
		Button gohome = (Button) findView(R.id.kechengjianjieadd_button);
		gohome.setOnClickListener(new CloseClickListener(this));
		// 图片选择器只创建一次
		if (imageLoader == null) {
			imageLoader = new ImagePicker(bitmapCallback);
		}
		imageLoader.listener = bitmapCallback;
		adapter = new CourseImageAdapter(this, activity);
		list.setAdapter(adapter);
		return false;
	}
}
