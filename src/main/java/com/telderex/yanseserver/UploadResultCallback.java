/*
 * Upload task that passes loaded images to the given BitmapListener. When the upload succeeds, it
 * runs the base success handling first and then tells the user with a toast.
 */
package com.telderex.yanseserver;

import com.ixranor.mode.MSCJSONArray;
import com.ixranor.mode.MSCJSONObject;
import com.ixranor.web.BitmapListener;
import com.ixranor.web.UploadTask;

class UploadResultCallback extends UploadTask
{
    final PublicActivity activity;

    UploadResultCallback(PublicActivity activity, BitmapListener imageCallback)
    {
        super(imageCallback);
        this.activity = activity;
    }

    @Override
    public void onSuccess(MSCJSONObject msg, MSCJSONArray result)
    {
        super.onSuccess(msg, result);
        activity.navigator.showToastMessage("上传成功");
    }
}
