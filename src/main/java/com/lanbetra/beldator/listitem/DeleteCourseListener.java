/*
 * Click handler for a row's close icon. It opens a two-button confirmation dialog and wires the
 * confirm button to ConfirmDeleteListener, which sends the close request, and the cancel button to
 * CancelDeleteListener.
 */
package com.lanbetra.beldator.listitem;

import android.view.View;

import com.lanbetra.beldator.mode.KeChengListMode;

class DeleteCourseListener implements View.OnClickListener {
    final KeChengHolder holder;
    private final KeChengListMode mode;

    DeleteCourseListener(KeChengHolder holder, KeChengListMode mode) {
        this.holder = holder;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        ConfirmDeleteListener confirm = new ConfirmDeleteListener(this, mode);
        final CancelDeleteListener cancel = new CancelDeleteListener(this);

        // Passes the title, the message, the confirm and cancel listeners, null for the third
        // listener slot, and the two button labels to the holder's dialog helper.
        holder.dialogs.showDialog("您确认要删除课程吗", "删除后本课程将关闭", confirm, cancel, null, new String[]{"确定", "取消"});
    }
}
