/*
 * Click handler that passes the row position it was built with to User_GoumaiInfo.onClick(int).
 */
package com.telderex.yanseserver;

import android.view.View;

class GoumaiClickListener implements View.OnClickListener {
    final User_GoumaiInfo owner;
    private final int position;

    GoumaiClickListener(User_GoumaiInfo owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        owner.onClick(position);
    }
}
