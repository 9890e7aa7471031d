/*
 * Reads the MSCWebMode extra, puts its title in the title bar and in the activity data, and loads
 * its url in the layout's WebView.
 */
package com.ixranor.web;

import android.os.Bundle;
import android.webkit.WebView;

import com.ixranor.mode.MSCWebMode;
import com.ixranor.tool.MSCActivity;
import com.telderex.yanseserver.R;

/** Shows the page of the MSCWebMode extra under its title. */
public class MSCWebActivity extends MSCActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.msc_web);
		MSCWebMode mode = (MSCWebMode) getSerializableExtraOf(MSCWebActivity.class);
		setTopTitle(mode.title);
		data.标题 = mode.title;
		((WebView) findViewById(R.id.msc_webview)).loadUrl(mode.url);
	}
}
