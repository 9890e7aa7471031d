package com.beldator.app;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.Gallery;

import com.ixranor.mode.MSCActivityData;
import com.ixranor.tool.MSCActivity;
import com.telderex.yanseserver.R;

/**
 * Guide pages shown on the first launch: a full-screen dialog with a gallery of images. Tapping
 * the last image closes both (OneShowItemClickListener).
 */
public class OneShowActivity extends MSCActivity {

	/** 引导页图片 */
	int[] images = { R.drawable.oneshow1, R.drawable.oneshow2, R.drawable.oneshow3 };
	Dialog dialog;

	public OneShowActivity() {
		super(new MSCActivityData(false));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		dialog.setContentView(R.layout.oneshow);
		Gallery gallery = (Gallery) dialog.findViewById(R.id.oneshow_gallery);
		gallery.setAdapter(new OneShowAdapter(this, this));
		gallery.setOnItemClickListener(new OneShowItemClickListener(this));
		// Only the last image closes the guide.
		dialog.setCancelable(false);
		dialog.show();
	}
}
