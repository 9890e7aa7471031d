/*
 * Stores the fetched profile in the static User.jiaUserMode. It then shows the authentication
 * count from Tab_Main.teacherItem and refreshes Tab_User's profile view.
 */
package com.telderex.yanseserver;

import com.lanbetra.beldator.mode.YanZhiJiaUserMode;
import com.ixranor.mode.MSCJSONArray;
import com.ixranor.mode.MSCJSONObject;
import com.ixranor.mode.User;
import com.ixranor.web.WebCallback;

class UserInfoCallback extends WebCallback {
    final Tab_User tab;

    UserInfoCallback(Tab_User tab) {
        this.tab = tab;
    }

    @Override
    public void onSuccess(MSCJSONObject o, MSCJSONArray array) {
        super.onSuccess(o, array);
        User.jiaUserMode = YanZhiJiaUserMode.fill(o);
        // The count is the size of the authentication list, so two entries show "2个认证".
        tab.authView.setText(Tab_Main.teacherItem.getAuthentication().size() + "个认证");
        tab.showProfile();
    }
}
