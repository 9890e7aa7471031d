/*
 * Click handler for a row's finish icon. It shows a confirmation dialog whose confirm button posts
 * finishCourse through ConfirmFinishListener and whose cancel button does nothing.
 */
package com.lanbetra.beldator.listitem;

import android.view.View;

import com.lanbetra.beldator.mode.KeChengListMode;

class FinishCourseListener implements View.OnClickListener {
    final KeChengHolder holder;
    private final KeChengListMode mode;

    FinishCourseListener(KeChengHolder holder, KeChengListMode mode) {
        this.holder = holder;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        ConfirmFinishListener confirm = new ConfirmFinishListener(this, mode);
        final CancelFinishListener cancel = new CancelFinishListener(this);

        // The message tells the user that a course can only be finished once all its lessons are
        // done; nothing here enforces that.
        holder.dialogs.showDialog("您确认要完成课程吗", "注：只有上完全部课时才可以点击完成哦", confirm, cancel, null, new String[]{"确定", "取消"});
    }
}
