/*
 * Selects a subject cell. It records the position in subjectPos, repaints the grid, loads that
 * subject's grades and shows its title in titleView.
 */
package com.telderex.yanseserver;

import android.view.View;

import com.ixranor.mode.MSCMode;

class KmTxItemClickListener implements View.OnClickListener {
    final KmTxCategoryAdapter owner;
    private final int position;

    KmTxItemClickListener(KmTxCategoryAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        owner.owner.activity.subjectPos = position;
        // The notify is needed so getView paints every cell again against the new subjectPos.
        owner.notifyDataSetChanged();
        owner.owner.activity.loadGrades(((MSCMode) owner.getItemAt(position)).id);
        owner.owner.activity.titleView.setText(((MSCMode) owner.getItemAt(position)).title);
    }
}
