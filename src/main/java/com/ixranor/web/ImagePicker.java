package com.ixranor.web;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.ixranor.tool.AppUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks pictures from the gallery: each picked picture is kept as a file in imageFiles and handed
 * to the listener. loaded is false while a picture is being read. A pick for a slot that already
 * holds a file replaces that file; other picks are appended.
 */
public class ImagePicker {

	public static final int PICK_IMAGE = 1001;
	public boolean loaded = true;
	public List<File> imageFiles = new ArrayList<File>();
	public int slot = -1;
	public BitmapListener listener;

	public ImagePicker(BitmapListener listener) {
		this.listener = listener;
	}

	public void pickImage() {
		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setType("image/*");
		AppUtil.currentActivity.startActivityForResult(intent, PICK_IMAGE);
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode != PICK_IMAGE || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
			return;
		}
		loaded = false;
		try {
			Bitmap bitmap = BitmapFactory.decodeStream(AppUtil.currentActivity.getContentResolver()
					.openInputStream(data.getData()));
			if (bitmap != null) {
				keep(bitmap);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		loaded = true;
	}

	/** Saves the picture as a file, keeps the file and shows the picture. */
	public void keep(Bitmap bitmap) throws IOException {
		File file = new File(AppUtil.currentActivity.getCacheDir(), "pick" + System.nanoTime() + ".png");
		FileOutputStream out = new FileOutputStream(file);
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		if (slot > -1 && slot < imageFiles.size()) {
			imageFiles.set(slot, file);
		} else {
			imageFiles.add(file);
		}
		listener.onBitmap(bitmap);
	}
}
