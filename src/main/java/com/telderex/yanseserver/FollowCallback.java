/*
 * Response handler for a follow action on User_Item. On success it shows a toast through the
 * navigator; other outcomes use WebCallback's own handling.
 */
package com.telderex.yanseserver;

import com.ixranor.mode.MSCJSONArray;
import com.ixranor.mode.MSCJSONObject;
import com.ixranor.web.WebCallback;

class FollowCallback extends WebCallback {
    final User_Item owner;

    FollowCallback(User_Item owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(MSCJSONObject o, MSCJSONArray array) {
        super.onSuccess(o, array);
        owner.navigator.showToastMessage("关注成功");
    }
}
