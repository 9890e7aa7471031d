/*
 * Opens Ke_Add with KeChengItem's courseDetail as the extra, then closes KeChengItem itself.
 */
package com.telderex.yanseserver;

import android.view.View;

class KeChengEditClickListener implements View.OnClickListener {
    final KeChengItem item;

    KeChengEditClickListener(KeChengItem item) {
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        item.startActivityWithExtra(Ke_Add.class, item.courseDetail);
        item.closeActivity();
    }
}
