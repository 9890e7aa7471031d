package com.beldator.app;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixranor.mode.MSCImgUrl;
import com.ixranor.mode.MSCMode;
import com.ixranor.tool.MSCActivity;
import com.telderex.yanseserver.R;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * Image viewer. The passed MSCMode holds the image urls in objs and the index to open at in type.
 * One image is shown at a time; tapping it or the next button moves on, with "index/count" below.
 */
public class MSCShowBitMapUrls extends MSCActivity {

	@ViewInject(id = R.id.msc_showbitmap_img)
	ImageView imageView;
	@ViewInject(id = R.id.msc_showbitmap_index)
	TextView indexText;

	String[] urls;
	int index;

	private void showImage() {
		if (urls.length == 0) {
			indexText.setText("0/0");
			return;
		}
		bitmap.display(imageView, new MSCImgUrl(urls[index]));
		indexText.setText((index + 1) + "/" + urls.length);
	}

	public void onClick_showbitmap_prev(View v) {
		if (index > 0) {
			index--;
			showImage();
		}
	}

	public void onClick_showbitmap_next(View v) {
		if (index < urls.length - 1) {
			index++;
			showImage();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.msc_show_bitmap_urls);
		setTopTitle("查看图片");
		MSCMode mode = (MSCMode) getSerializableExtraOf(MSCShowBitMapUrls.class);
		urls = mode.objs == null ? new String[0] : mode.objs;
		// An index outside the array opens the nearest end.
		index = Math.max(0, Math.min(mode.type, urls.length - 1));
		showImage();
	}
}
