/*
 * Confirm handler for the close-course dialog that DeleteCourseListener opens. Clicking it sends a
 * closeCourse request for the bound course, and CloseCourseCallback handles the reply.
 */
package com.lanbetra.beldator.listitem;

import android.content.DialogInterface;

import com.lanbetra.beldator.mode.KeChengListMode;
import com.ixranor.web.WebParam;
import com.ixranor.web.WebRequest;

class ConfirmDeleteListener implements DialogInterface.OnClickListener {
    final DeleteCourseListener deleteListener;
    private final KeChengListMode mode;

    ConfirmDeleteListener(DeleteCourseListener deleteListener, KeChengListMode mode) {
        this.deleteListener = deleteListener;
        this.mode = mode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog speaks of deleting, but the server action is course/closeCourse with the
        // course id as the single courseid parameter. The call returns at once; the reply arrives
        // later in CloseCourseCallback.
        WebRequest request = new WebRequest("course", "closeCourse");
        request.setParams(new WebParam[]{new WebParam("courseid", mode.getId())});
        request.execute(new CloseCourseCallback(this));
    }
}
