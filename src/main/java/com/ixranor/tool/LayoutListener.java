/*
 * Reports a view's size once: on the first global layout pass it unregisters itself and hands the
 * callback an array of height then width.
 */
package com.ixranor.tool;

import android.view.View;
import android.view.ViewTreeObserver;

import com.ixranor.callback.LayoutSizeCallback;

class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final UiHelper owner;
    private final View view;
    private final LayoutSizeCallback onLayoutCall;

    LayoutListener(UiHelper uiHelper, View view, LayoutSizeCallback onLayoutCall) {
        this.owner = uiHelper;
        this.view = view;
        this.onLayoutCall = onLayoutCall;
    }

    @Override
    public void onGlobalLayout() {
        // Removing the listener first keeps later layout passes from calling back again.
        view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        onLayoutCall.onLayoutSize(new int[]{view.getHeight(), view.getWidth()});
    }
}
