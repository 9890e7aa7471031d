package com.ixranor.web;

import android.content.Intent;
import android.graphics.Bitmap;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks one picture from the gallery, shows it through the listener, and sends the request with it
 * under imageKey and the added files under fileListKey, as multipart.
 */
public class UploadTask extends WebCallback {

	final ImagePicker picker;
	public List<File> images = new ArrayList<File>();
	String imageKey = "img";
	String fileListKey = "pic[]";

	public UploadTask(BitmapListener listener) {
		picker = new ImagePicker(listener);
	}

	public void pickImage() {
		picker.pickImage();
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		picker.onActivityResult(requestCode, resultCode, data);
	}

	/** Shows a picture loaded elsewhere and sends it as the image. */
	public void showBitmap(Bitmap bitmap) {
		try {
			picker.keep(bitmap);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void setImageKey(String key) {
		imageKey = key;
	}

	public void setFileListKey(String key) {
		fileListKey = key;
	}

	public void setRequest(WebRequest request) {
		this.request = request;
	}

	public void addFile(File file) {
		images.add(file);
	}

	/** The latest picked picture goes as the image, unless there is no image key. */
	@Override
	String send() throws IOException {
		List<File> picked = picker.imageFiles;
		if (imageKey != null && !picked.isEmpty()) {
			request.addFile(imageKey, picked.get(picked.size() - 1));
		}
		for (File file : images) {
			request.addFile(fileListKey, file);
		}
		return super.send();
	}
}
