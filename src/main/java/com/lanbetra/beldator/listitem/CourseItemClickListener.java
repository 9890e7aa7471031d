package com.lanbetra.beldator.listitem;

import android.view.View;

import com.lanbetra.beldator.mode.KeChengListMode;
import com.telderex.yanseserver.KeChengItem;

import java.io.Serializable;

/**
 * Opens KeChengItem with the bound item as the extra.
 */
class CourseItemClickListener implements View.OnClickListener {
    final KeChengHolder holder;
    private final KeChengListMode mode;

    CourseItemClickListener(KeChengHolder holder, KeChengListMode mode) {
        this.holder = holder;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        // The cast throws ClassCastException if the item is not Serializable at runtime.
        holder.hostActivity.startActivityWithExtra(KeChengItem.class, (Serializable) mode);
    }
}
