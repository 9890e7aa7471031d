package com.ixranor.mode;

import android.widget.ImageView;

import com.ixranor.tool.AppUtil;
import com.telderex.yanseserver.R;

/**
 * An image address from the server: a path relative to the server address, or a full url.
 */
public class MSCImgUrl {

	private final String path;

	public MSCImgUrl(String path) {
		this.path = path == null ? "" : path;
	}

	/** Sex "1" shows the man icon, anything else the woman icon. */
	public static void showSex(ImageView view, String sex) {
		view.setImageResource("1".equals(sex) ? R.drawable.man : R.drawable.woman);
	}

	@Override
	public String toString() {
		if (path.isEmpty() || path.startsWith("http")) {
			return path;
		}
		String server = AppUtil.currentActivity.getString(R.string.server_url);
		return server + (path.startsWith("/") ? path.substring(1) : path);
	}
}
