/*
 * Receives a loaded bitmap, shows it in the activity's photo view and marks that an image is now
 * present.
 */
package com.telderex.yanseserver;

import android.graphics.Bitmap;

import com.ixranor.web.BitmapListener;

class CertPhotoLoadCallback implements BitmapListener
{
    final PublicActivity activity;

    CertPhotoLoadCallback(PublicActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onBitmap(Bitmap bm)
    {
        activity.photoView.setImageBitmap(bm);
        activity.imageUploaded = true;
    }
}
