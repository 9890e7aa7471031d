/*
 * Pushes the user's real name and avatar URL to the chat SDK profile. The nickname is updated
 * first. The avatar is replaced only when the current one is null, empty or differs ignoring case,
 * and each branch writes a debug log line. Any exception is printed and swallowed.
 */
package com.beldator.app;

import com.easemob.applib.controller.HXSDKHelper;
import com.easemob.chatuidemo.DemoHXSDKHelper;
import com.easemob.chatuidemo.domain.User;
import com.ixranor.tool.AppUtil;

class UpdateNickAvatarRunnable implements Runnable {

	private final String nickname;
	private final String avatarUrl;

	UpdateNickAvatarRunnable(String realname, String img_url) {
		this.nickname = realname;
		this.avatarUrl = img_url;
	}

	@Override
	public void run() {
		try {
			((DemoHXSDKHelper) HXSDKHelper.getInstance()).getUserProfileManager().updateParseNickName(nickname);
			User user = ((DemoHXSDKHelper) HXSDKHelper.getInstance()).getUserProfileManager().getCurrentUserInfo();
			if (user.getAvatar() == null || user.getAvatar().isEmpty() || !user.getAvatar().equalsIgnoreCase(avatarUrl)) {
				((DemoHXSDKHelper) HXSDKHelper.getInstance()).getUserProfileManager().setCurrentUserAvatar(avatarUrl);
				AppUtil.debugLog("更新头像完成:" + avatarUrl);
			} else {
				AppUtil.debugLog("本来就有:" + user.getAvatar());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
