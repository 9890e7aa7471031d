// Stand-in for ShareSDK's ShareSDK: initSDK must run before OnekeyShare.show; it keeps the
// application context (no share platforms, sharing goes through Android's chooser).
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {

	private static Context appContext;

	private ShareSDK() {
	}

	public static synchronized void initSDK(Context context) {
		appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
	}

	public static synchronized boolean isInitialized() {
		return appContext != null;
	}
}
