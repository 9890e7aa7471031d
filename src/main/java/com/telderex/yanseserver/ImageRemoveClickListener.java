package com.telderex.yanseserver;

import android.view.View;
import android.widget.RelativeLayout;

class ImageRemoveClickListener implements View.OnClickListener {
    final TiImageCallback owner;
    private final RelativeLayout imgParent;

    ImageRemoveClickListener(TiImageCallback owner, RelativeLayout imgParent) {
        this.owner = owner;
        this.imgParent = imgParent;
    }

    @Override
    public void onClick(View v) {
        // The tile's place after the add button is its picture's index, also after earlier removals.
        int position = owner.screen.addImgLayout.indexOfChild(imgParent) - 1;
        // Image and tile are removed together, and only when the index is within the list.
        if (position < owner.screen.uploader.images.size()) {
            owner.screen.uploader.images.remove(position);
            owner.screen.addImgLayout.removeView(imgParent);
        }
    }
}
