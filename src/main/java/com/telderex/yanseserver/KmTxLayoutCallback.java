package com.telderex.yanseserver;

import android.widget.LinearLayout;

import com.ixranor.callback.LayoutSizeCallback;

class KmTxLayoutCallback implements LayoutSizeCallback {
    final KmTxCategoryAdapter owner;

    KmTxLayoutCallback(KmTxCategoryAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onLayoutSize(int[] size) {
        // three buttons per row
        int line = owner.getCount() / 3;
        // Rounds up: 7 items give 3 rows.
        if (owner.getCount() % 3 != 0) {
            line++;
        }
        // Height is 40dp plus rows times size[0], the measured item height; MATCH_PARENT makes the width
        // match the parent.
        owner.owner.activity.subjectGrid.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, owner.owner.activity.navigator.dpToPx(40.0F) + (line * size[0])));
    }
}
