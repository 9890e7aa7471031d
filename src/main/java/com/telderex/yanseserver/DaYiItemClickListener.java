/*
 * Opens the Ti_ItemInfo screen for a User_DaYi question row, through the screen's
 * startActivityWithExtra.
 */
package com.telderex.yanseserver;

import android.view.View;

import com.lanbetra.beldator.mode.TiMuMode;

class DaYiItemClickListener implements View.OnClickListener {
    final DaYiAdapter owner;
    private final TiMuMode mode;

    DaYiItemClickListener(DaYiAdapter owner, TiMuMode mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        // Passes the item captured at bind time.
        owner.screen.startActivityWithExtra(Ti_ItemInfo.class, mode);
    }
}
