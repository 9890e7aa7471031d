/*
 * Opens Ti_SetKmTx for a result and hands the choice to CourseSelectCallback, which updates this
 * Tab_Ti.
 */
package com.telderex.yanseserver;

import android.view.View;

class TiCourseClickListener implements View.OnClickListener {
    final Tab_Ti tab;

    TiCourseClickListener(Tab_Ti tab) {
        this.tab = tab;
    }

    @Override
    public void onClick(View v) {
        tab.startActivityForResultAndHandle(Ti_SetKmTx.class, new CourseSelectCallback(this, tab));
    }
}
