/*
 * Dismisses the dialog on any key event and consumes it by returning true, so no key, back
 * included, reaches the dialog's default handling.
 */
package com.ixranor.tool;

import android.content.DialogInterface;
import android.view.KeyEvent;

class DismissOnKeyListener implements DialogInterface.OnKeyListener {
    final UiHelper owner;

    DismissOnKeyListener(UiHelper uiHelper) {
        this.owner = uiHelper;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        dialog.dismiss();
        return true;
    }
}
