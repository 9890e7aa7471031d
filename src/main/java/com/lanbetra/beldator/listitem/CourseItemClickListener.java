/*
 * Opens the course detail screen for a tapped row. The holder's host activity starts KeChengItem
 * and passes the row's KeChengListMode as the launch extra.
 */
package com.lanbetra.beldator.listitem;

import android.view.View;

import com.lanbetra.beldator.mode.KeChengListMode;
import com.telderex.yanseserver.KeChengItem;

class CourseItemClickListener implements View.OnClickListener {
    final KeChengHolder holder;
    private final KeChengListMode mode;

    CourseItemClickListener(KeChengHolder holder, KeChengListMode mode) {
        this.holder = holder;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        holder.hostActivity.startActivityWithExtra(KeChengItem.class, mode);
    }
}
