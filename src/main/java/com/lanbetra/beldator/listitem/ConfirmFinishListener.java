/*
 * Confirm handler for the finish-course dialog that FinishCourseListener opens. Clicking it posts
 * a finishCourse request for the bound course, and FinishCourseCallback handles the reply.
 */
package com.lanbetra.beldator.listitem;

import android.content.DialogInterface;

import com.lanbetra.beldator.mode.KeChengListMode;
import com.ixranor.web.WebParam;
import com.ixranor.web.WebRequest;

class ConfirmFinishListener implements DialogInterface.OnClickListener {
    final FinishCourseListener finishListener;
    private final KeChengListMode mode;

    ConfirmFinishListener(FinishCourseListener finishListener, KeChengListMode mode) {
        this.finishListener = finishListener;
        this.mode = mode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Sends course/finishCourse with only courseid taken from the list item's model. Any
        // server-side rule on completed lessons, as the dialog's note describes, is not checked
        // here before sending.
        WebRequest request = new WebRequest("course", "finishCourse");
        request.setParams(new WebParam[]{new WebParam("courseid", mode.getId())});
        request.execute(new FinishCourseCallback(this));
    }
}
