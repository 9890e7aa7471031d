package com.ixranor.web;

import com.ixranor.tool.AppUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Keeps a long text on the device as json/&lt;id&gt;.json in the app's cache. */
public class JsonCache {

	public static void save(String id, String text) {
		File dir = new File(AppUtil.currentActivity.getCacheDir(), "json");
		dir.mkdirs();
		try {
			FileOutputStream out = new FileOutputStream(new File(dir, id + ".json"));
			out.write(text.getBytes("UTF-8"));
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
