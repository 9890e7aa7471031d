/*
 * Holds the five TextViews of one buy-info row so that GoumaiAdapter can refill a recycled row.
 */
package com.telderex.yanseserver;

import android.widget.TextView;

class GoumaiViewHolder {
    TextView name;
    TextView price;
    TextView time;
    TextView title;
    TextView duration;
    final GoumaiAdapter adapter;

    GoumaiViewHolder(GoumaiAdapter adapter) {
        this.adapter = adapter;
    }
}
