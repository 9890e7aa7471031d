package com.telderex.yanseserver;

import android.view.View;

import com.lanbetra.beldator.mode.TiMuMode;

import java.io.Serializable;

class DaYiItemClickListener implements View.OnClickListener {
    final DaYiAdapter owner;
    private final TiMuMode mode;

    DaYiItemClickListener(DaYiAdapter owner, TiMuMode mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        // Passes the item captured at bind time; TiMuMode must be Serializable for this cast.
        owner.screen.startActivityWithExtra(Ti_ItemInfo.class, (Serializable) mode);
    }
}
