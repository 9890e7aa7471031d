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
        // the tag holds the child count at the moment this view was added
        int position = Integer.valueOf(imgParent.getTag().toString()).intValue() - 1;
        // Example: tag 3 gives index 2. Image and tile are removed together, and only when the
        // index is within the list.
        if (position < owner.screen.uploader.images.size()) {
            owner.screen.uploader.images.remove(position);
            owner.screen.addImgLayout.removeView(imgParent);
        }
    }
}
