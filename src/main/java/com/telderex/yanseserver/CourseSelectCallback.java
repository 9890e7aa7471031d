/*
 * Receives the pick made on Ti_SetKmTx and stores its ids in the shared static Tab_Ti.currentMode.
 * It then shows the chosen label and reloads the question list.
 */
package com.telderex.yanseserver;

import com.ixranor.mode.MSCMode;
import com.ixranor.tool.ActivityResultHandler;
import com.ixranor.tool.MSCActivity;

class CourseSelectCallback extends ActivityResultHandler {
    final TiCourseClickListener owner;

    CourseSelectCallback(TiCourseClickListener owner, MSCActivity activity) {
        super(activity);
        this.owner = owner;
    }

    @Override
    public void onResult(MSCMode m) {
        // info and infoa are comma-separated; field 0 of each is an id and field 1 of info is the
        // label, so "12,Math" gives id 12 and label Math.
        Tab_Ti.currentMode.courseid = m.info.split(",")[0];
        Tab_Ti.currentMode.courscourseid = m.infoa.split(",")[0];
        owner.tab.subjectView.setText(m.info.split(",")[1]);
        owner.tab.loadList();
    }
}
