/*
 * Adapter for Ti_ItemInfo's reply list. Rows reuse the question layout through a TiMuHolder and
 * each Ti_HuiDa_Mode is bound with bindHuiDa. The ind_ti_caina button is shown and wired to
 * AdoptClickListener when the question's ismytiwen is set and isjieda is not.
 */
package com.telderex.yanseserver;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.lanbetra.beldator.listitem.TiMuHolder;
import com.lanbetra.beldator.mode.Ti_HuiDa_Mode;
import com.ixranor.adapter.WebListAdapter;
import com.xlistview.XListView;

class TiHuiDaAdapter extends WebListAdapter {
    final Ti_ItemInfo info;

    TiHuiDaAdapter(Ti_ItemInfo info, XListView listView) {
        super(listView);
        this.info = info;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        TiMuHolder holder = null;
        if (convertView == null) {
            holder = new TiMuHolder(info.hostActivity);
            convertView = info.inflater.inflate(R.layout.inflater_tilayout, null);
            holder.findViews(convertView);
            // The adopt button is looked up once per new row and kept in the holder for recycled
            // rows.
            holder.actionButton = (Button) convertView.findViewById(R.id.ind_ti_caina);
            convertView.setTag(holder);
        } else {
            holder = (TiMuHolder) convertView.getTag();
        }
        // The listener is set again on every bind, so a recycled row adopts the reply at its
        // current position.
        if (info.mode.ismytiwen && !info.mode.isjieda) {
            holder.actionButton.setVisibility(View.VISIBLE);
            holder.actionButton.setOnClickListener(new AdoptClickListener(this, position));
        }
        holder.bindHuiDa((Ti_HuiDa_Mode) getItemAt(position));
        return convertView;
    }
}
