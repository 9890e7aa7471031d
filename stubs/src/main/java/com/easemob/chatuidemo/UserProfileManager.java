// Stand-in for the chat demo's user profile manager: keeps the signed-in chat user's nickname and
// avatar in memory (no profile server).
package com.easemob.chatuidemo;

import com.easemob.chat.EMChatManager;
import com.easemob.chatuidemo.domain.User;

public class UserProfileManager {

	private User current;

	/** The profile of the signed-in chat user; a fresh one after the chat user changes. */
	public synchronized User getCurrentUserInfo() {
		String name = EMChatManager.getInstance().getCurrentUser();
		if (current == null || (name != null && !name.equals(current.getUsername()))) {
			current = new User(name);
		}
		return current;
	}

	public boolean updateParseNickName(String nickname) {
		getCurrentUserInfo().setNick(nickname);
		return true;
	}

	public void setCurrentUserAvatar(String avatarUrl) {
		getCurrentUserInfo().setAvatar(avatarUrl);
	}
}
