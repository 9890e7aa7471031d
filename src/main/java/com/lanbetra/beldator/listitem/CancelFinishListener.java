/*
 * Cancel handler for the finish-course confirmation dialog; its click takes no action, so
 * cancelling sends no finishCourse request and leaves the list as it was.
 */
package com.lanbetra.beldator.listitem;

import android.content.DialogInterface;

class CancelFinishListener implements DialogInterface.OnClickListener {
    final FinishCourseListener finishListener;

    CancelFinishListener(FinishCourseListener finishListener) {
        this.finishListener = finishListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
