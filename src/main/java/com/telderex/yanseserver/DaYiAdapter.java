/*
 * List adapter for User_DaYi's questions. It reuses row views through a TiMuHolder kept in the
 * view's tag, binds each TiMuMode, and attaches a click that opens Ti_ItemInfo.
 */
package com.telderex.yanseserver;

import android.view.View;
import android.view.ViewGroup;

import com.lanbetra.beldator.listitem.TiMuHolder;
import com.lanbetra.beldator.mode.TiMuMode;
import com.ixranor.adapter.WebListAdapter;
import com.xlistview.XListView;

class DaYiAdapter extends WebListAdapter {
    final User_DaYi screen;

    DaYiAdapter(User_DaYi screen, XListView listView) {
        super(listView);
        this.screen = screen;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TiMuHolder holder = null;
        // A new row is inflated and its holder looks up the child views once; a recycled row gets
        // its holder back from the tag.
        if (convertView == null) {
            holder = new TiMuHolder(screen.hostActivity);
            convertView = screen.inflater.inflate(R.layout.inflater_tilayout, null);
            holder.findViews(convertView);
            convertView.setTag(holder);
        } else {
            holder = (TiMuHolder) convertView.getTag();
        }
        TiMuMode mode = (TiMuMode) getItemAt(position);
        holder.bindTiMu(mode);
        // A fresh listener is set on every bind, so a recycled row opens the question it now
        // shows.
        convertView.setOnClickListener(new DaYiItemClickListener(this, mode));
        return convertView;
    }
}
