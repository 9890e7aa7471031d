/*
 * On a successful adopt request, shows a confirmation toast through the question screen's
 * navigator, reached through the listener and then its adapter.
 */
package com.telderex.yanseserver;

import com.ixranor.mode.MSCJSONArray;
import com.ixranor.mode.MSCJSONObject;
import com.ixranor.web.WebCallback;

class AdoptResponseCallback extends WebCallback {
    final AdoptClickListener owner;

    AdoptResponseCallback(AdoptClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(MSCJSONObject o, MSCJSONArray array) {
        super.onSuccess(o, array);
        owner.owner.info.navigator.showToastMessage("采纳成功!");
    }
}
