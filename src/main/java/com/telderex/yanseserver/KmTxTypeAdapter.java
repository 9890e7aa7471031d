/*
 * Adapter for Ti_SetKmTx's grade grid over the list that KmTxTypeCallback builds. Each cell is a
 * button that is highlighted when its position equals gradePos, updates the selection when
 * clicked, and resizes gradeGrid once laid out.
 */
package com.telderex.yanseserver;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.ixranor.adapter.WebListAdapter;
import com.ixranor.mode.MSCMode;

import java.util.List;

class KmTxTypeAdapter extends WebListAdapter {
    final KmTxTypeCallback owner;

    KmTxTypeAdapter(KmTxTypeCallback owner, List modeList) {
        super(modeList);
        this.owner = owner;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = owner.activity.inflater.inflate(R.layout.inflater_setkmtxitem, null);
        }
        Button button = (Button) convertView.findViewById(R.id.ind_setkmtx_bt);
        // gradePos is one shared index, so only the matching cell gets the dark background with
        // white text.
        if (position == owner.activity.gradePos) {
            button.setBackgroundResource(R.color.beldator_shenhui);
            button.setTextColor(owner.activity.getResources().getColor(R.color.white));
        } else {
            button.setBackgroundResource(R.color.hui);
            button.setTextColor(owner.activity.getResources().getColor(R.color.beldator_shenhui));
        }
        button.setText(((MSCMode) getItemAt(position)).title);
        button.setOnClickListener(new KmTxTypeClickListener(this, position));
        // Each bound cell registers a layout listener; KmTxTypeLayoutCallback then sets
        // gradeGrid's height from the measured cell size.
        owner.activity.navigator.addLayoutListener(convertView, new KmTxTypeLayoutCallback(this));
        return button;
    }
}
