/*
 * Handles the teacher comment request that UserItemCallback sends. On success it passes the
 * response object to User_Item.showComments; on failure it hides the comment section.
 */
package com.telderex.yanseserver;

import android.view.View;

import com.ixranor.mode.MSCJSONArray;
import com.ixranor.mode.MSCJSONObject;
import com.ixranor.web.WebCallback;

class CommentCallback extends WebCallback {
    final UserItemCallback owner;

    CommentCallback(UserItemCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(MSCJSONObject o, MSCJSONArray array) {
        super.onSuccess(o, array);
        owner.owner.showComments(o);
    }

    @Override
    public void onFailure(Exception e, MSCJSONObject o) {
        super.onFailure(e, o);
        // If comments can't be loaded, the whole id_pingjia_layout section is set to GONE, so it
        // takes no space in the layout.
        owner.owner.findViewById(R.id.id_pingjia_layout).setVisibility(View.GONE);
    }
}
