/*
 * Adapter for Tab_Ti's question list. Rows reuse a tagged TiMuHolder, each TiMuMode gets
 * tab.showOver written into isjieda before binding, and a click opens the question in Ti_ItemInfo.
 */
package com.telderex.yanseserver;

import android.view.View;
import android.view.ViewGroup;

import com.lanbetra.beldator.listitem.TiMuHolder;
import com.lanbetra.beldator.mode.TiMuMode;
import com.ixranor.adapter.WebListAdapter;
import com.xlistview.XListView;

class TiListAdapter extends WebListAdapter {
    final Tab_Ti tab;

    TiListAdapter(Tab_Ti tab, XListView listView) {
        super(listView);
        this.tab = tab;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        TiMuHolder holder = null;
        if (convertView == null) {
            holder = new TiMuHolder(tab.hostActivity);
            convertView = tab.inflater.inflate(R.layout.inflater_tilayout, null);
            holder.findViews(convertView);
            convertView.setTag(holder);
        } else {
            holder = (TiMuHolder) convertView.getTag();
        }
        TiMuMode mode = (TiMuMode) getItemAt(position);
        // The flag is written onto the list's own model object, so bindTiMu and later readers of
        // isjieda see the tab's current showOver.
        mode.isjieda = tab.showOver;
        holder.bindTiMu(mode);
        convertView.setOnClickListener(new TiItemClickListener(this, position));
        return convertView;
    }
}
