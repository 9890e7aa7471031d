/*
 * Receives each picked bitmap for Ti_HuiDa and appends it to addImgLayout as a tile. The tile is a
 * 45dp image inside a 49dp parent, and tapping it removes both the tile and its picture.
 */
package com.telderex.yanseserver;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixranor.web.BitmapListener;

class TiImageCallback implements BitmapListener {
    final Ti_HuiDa screen;

    TiImageCallback(Ti_HuiDa screen) {
        this.screen = screen;
    }

    @Override
    public void onBitmap(Bitmap bitmap) {
        RelativeLayout imgParent = (RelativeLayout) screen.inflater.inflate(R.layout.inflater_tiwenlayout, null);
        ImageView img = (ImageView) imgParent.findViewById(R.id.ind_tiwen_childimg);
        // dpToPx converts density-independent sizes to pixels, so the tile has the same physical
        // size at any screen density.
        img.setLayoutParams(new RelativeLayout.LayoutParams(screen.navigator.dpToPx(45.0F), screen.navigator.dpToPx(45.0F)));
        img.setImageBitmap(bitmap);
        imgParent.setOnClickListener(new ImageRemoveClickListener(this, imgParent));
        imgParent.setLayoutParams(new ViewGroup.LayoutParams(screen.navigator.dpToPx(49.0F), screen.navigator.dpToPx(49.0F)));
        screen.addImgLayout.addView(imgParent);
    }
}
