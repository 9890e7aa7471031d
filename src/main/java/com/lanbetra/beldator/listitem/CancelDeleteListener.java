/*
 * Cancel handler for the close-course confirmation dialog; its click takes no action, so
 * cancelling sends no request and leaves the course unchanged.
 */
package com.lanbetra.beldator.listitem;

import android.content.DialogInterface;

class CancelDeleteListener implements DialogInterface.OnClickListener {
    final DeleteCourseListener deleteListener;

    CancelDeleteListener(DeleteCourseListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
