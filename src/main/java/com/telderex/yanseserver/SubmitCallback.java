/*
 * Web callback for a submission from PublicActivity; after the base success handling runs, it
 * shows a "submitted successfully" toast through the activity's navigator.
 */
package com.telderex.yanseserver;

import com.ixranor.mode.MSCJSONArray;
import com.ixranor.mode.MSCJSONObject;
import com.ixranor.web.WebCallback;

class SubmitCallback extends WebCallback
{
	final PublicActivity activity;

	 SubmitCallback(PublicActivity publicActivity)
	{
		activity = publicActivity ;
	}

	@Override
	public void onSuccess(MSCJSONObject jo, MSCJSONArray ja)
	{
		super.onSuccess(jo, ja) ;
		activity. navigator. showToastMessage("提交成功!") ;
	}

}
