package com.ixranor.web;

/**
 * An UploadTask that keeps every picked picture in images, so all of them go under fileListKey.
 */
public class FileUploader extends UploadTask {

	public FileUploader(BitmapListener listener) {
		super(listener);
		picker.imageFiles = images;
		imageKey = null;
	}
}
