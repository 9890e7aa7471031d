/*
 * Opens Ti_ItemInfo from a Tab_Ti list row, passing the adapter's item at the stored position as
 * the extra.
 */
package com.telderex.yanseserver;

import android.view.View;

class TiItemClickListener implements View.OnClickListener {
    final TiListAdapter adapter;
    private final int position;

    TiItemClickListener(TiListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Looks up the item when clicked, not when bound.
        adapter.tab.startActivityWithExtra(Ti_ItemInfo.class, adapter.getItemAt(position));
    }
}
