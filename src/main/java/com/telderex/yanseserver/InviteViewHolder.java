/*
 * Caches one invite row's image, name and info views so the adapter can rebind them without
 * lookups.
 */
package com.telderex.yanseserver;

import android.widget.ImageView;
import android.widget.TextView;

class InviteViewHolder
{
    final InviteListAdapter adapter;
    ImageView image;
    TextView nameText;
    TextView infoText;

    InviteViewHolder(InviteListAdapter adapter)
    {
        this.adapter = adapter;
    }
}
