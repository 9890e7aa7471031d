/*
 * Selects a grade cell by storing its position in gradePos and notifying the adapter, so all cells
 * repaint; no request is sent.
 */
package com.telderex.yanseserver;

import android.view.View;

class KmTxTypeClickListener implements View.OnClickListener {
    final KmTxTypeAdapter owner;
    private final int position;

    KmTxTypeClickListener(KmTxTypeAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        owner.owner.activity.gradePos = position;
        owner.notifyDataSetChanged();
    }
}
