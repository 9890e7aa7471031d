/*
 * Handles a successful finishCourse reply: it runs the base WebCallback handling, shows a
 * completion toast, then makes the course tab refresh.
 */
package com.lanbetra.beldator.listitem;

import com.ixranor.mode.MSCJSONArray;
import com.ixranor.mode.MSCJSONObject;
import com.ixranor.tool.AppUtil;
import com.ixranor.web.WebCallback;
import com.telderex.yanseserver.Tab_Ke;

class FinishCourseCallback extends WebCallback {
    final ConfirmFinishListener confirmListener;

    FinishCourseCallback(ConfirmFinishListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    public void onResult(MSCJSONObject object, MSCJSONArray array) {
        super.onResult(object, array);
        AppUtil.showToast("完成成功");
        Tab_Ke tab_ke = (Tab_Ke) AppUtil.currentActivity;
        // Same refresh step as the close callback. selectedType is lowered by one before onClick
        // gets it, so 2 becomes onClick(1). The foreground activity must be a Tab_Ke for the cast
        // to work.
        tab_ke.selectedType = (-1 + tab_ke.selectedType);
        tab_ke.onClick(tab_ke.selectedType);
    }
}
