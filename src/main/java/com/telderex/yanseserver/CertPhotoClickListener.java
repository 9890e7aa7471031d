package com.telderex.yanseserver;

import android.view.View;

class CertPhotoClickListener implements View.OnClickListener
{
    final PublicActivity activity;

    CertPhotoClickListener(PublicActivity activity)
    {
        this.activity = activity;
    }

    /**
     * Every click picks again; nothing here blocks repeated taps.
     */
    @Override
    public void onClick(View v)
    {
        activity.uploader.pickImage();
    }
}
