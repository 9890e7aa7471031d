/*
 * Callback that MSCActivity.startActivityForResultAndHandle registers. That method fills
 * requestCode and resultTag, and onActivityResult matches them before calling onResult.
 */
package com.ixranor.tool;

import com.ixranor.mode.MSCMode;

/**
 * startactivityForResult回调简单化
 *
 */

public abstract class ActivityResultHandler{
	final MSCActivity activity; 
	public int requestCode;
	public  String resultTag ; 
	public ActivityResultHandler( MSCActivity activity) {
		super();
		this.activity = activity;
	}
	public abstract void onResult(MSCMode result);  
}
