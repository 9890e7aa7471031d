// Stand-in for the chat SDK's EMChatManager: a local chat sign-in with no chat server. login
// succeeds whenever the user name and password are both non-empty; the answer comes on a
// background thread, as from a network call.
package com.easemob.chat;

import com.easemob.EMCallBack;

public class EMChatManager {

	/** Error code given to onError for an empty user name or password. */
	private static final int EMPTY_NAME_OR_PASSWORD = 1;

	private static final EMChatManager INSTANCE = new EMChatManager();
	private volatile String currentUser;

	private EMChatManager() {
	}

	public static EMChatManager getInstance() {
		return INSTANCE;
	}

	public void login(final String user, final String password, final EMCallBack callback) {
		new Thread(() -> {
			if (user == null || user.isEmpty() || password == null || password.isEmpty()) {
				callback.onError(EMPTY_NAME_OR_PASSWORD, "user name or password is empty");
				return;
			}
			currentUser = user;
			callback.onSuccess();
		}, "EMChatManager-login").start();
	}

	public void logout() {
		currentUser = null;
	}

	/** The signed-in chat user, or null. */
	public String getCurrentUser() {
		return currentUser;
	}

	/** Nothing is stored locally in the stand-in; it only requires a signed-in user. */
	public void loadAllConversations() {
		if (currentUser == null) {
			throw new IllegalStateException("not signed in to chat");
		}
	}
}
