package com.telderex.yanseserver;

import android.view.View;

class ActionClickListener implements View.OnClickListener
{
    final PublicActivity activity;

    ActionClickListener(PublicActivity activity)
    {
        this.activity = activity;
    }

    /**
     * Every click calls start again; nothing here blocks repeated taps.
     */
    @Override
    public void onClick(View v)
    {
        activity.uploader.pickImage();
    }
}
