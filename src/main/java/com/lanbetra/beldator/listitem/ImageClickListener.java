/*
 * Opens the full image viewer when a question thumbnail is tapped. It passes the whole URL array
 * and the index of the tapped picture.
 */
package com.lanbetra.beldator.listitem;

import android.view.View;

import com.beldator.app.MSCShowBitMapUrls;
import com.ixranor.mode.MSCMode;

class ImageClickListener implements View.OnClickListener {
    final TiMuHolder holder;
    private final String[] images;
    private final int index;

    ImageClickListener(TiMuHolder holder, String[] images, int index) {
        this.holder = holder;
        this.images = images;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        // The viewer receives the URL array in objs and the starting position in type. The index
        // counts into the full array, so a tap on the second thumbnail starts at urls[1] even when
        // there are more images than thumbnails.
        MSCMode showMode = new MSCMode();
        showMode.objs = images;
        showMode.type = index;
        holder.hostActivity.startActivityWithExtra(MSCShowBitMapUrls.class, showMode);
    }
}
