/*
 * Upload handler for a Ti_HuiDa answer, built with a bitmap listener that is passed to
 * FileUploader. On success it shows a toast, deletes the temporary audio file if there is one, and
 * closes the screen. On failure it only shows a toast, so the screen stays open.
 */
package com.telderex.yanseserver;

import com.ixranor.mode.MSCJSONArray;
import com.ixranor.mode.MSCJSONObject;
import com.ixranor.tool.AppUtil;
import com.ixranor.web.BitmapListener;
import com.ixranor.web.FileUploader;

class UploadCallback extends FileUploader {
    final Ti_HuiDa screen;

    UploadCallback(Ti_HuiDa screen, BitmapListener imageHandler) {
        super(imageHandler);
        this.screen = screen;
    }

    @Override
    public void onSuccess(MSCJSONObject o, MSCJSONArray array) {
        super.onSuccess(o, array);
        screen.navigator.showToastMessage("回答成功");
        // isFile guards the delete, so a missing file is skipped.
        if (AppUtil.tempAudioFile.isFile()) {
            AppUtil.tempAudioFile.delete();
        }
        screen.closeActivity();
    }

    @Override
    public void onFailure(Exception e, MSCJSONObject o) {
        super.onFailure(e, o);
        screen.navigator.showToastMessage("上传失败");
    }
}
