// Stand-in for the chat SDK's EMContactManager: addContact records a friend request from the
// signed-in chat user; it fails (throws) when nobody is signed in, the name is empty or is oneself.
package com.easemob.chat;

import java.util.LinkedHashMap;
import java.util.Map;

public class EMContactManager {

	private static final EMContactManager INSTANCE = new EMContactManager();
	/** Sent requests: contact user name -> reason. */
	private final Map<String, String> requests = new LinkedHashMap<>();

	private EMContactManager() {
	}

	public static EMContactManager getInstance() {
		return INSTANCE;
	}

	public synchronized void addContact(String user, String reason) throws Exception {
		String me = EMChatManager.getInstance().getCurrentUser();
		if (me == null) {
			throw new Exception("not signed in to chat");
		}
		if (user == null || user.isEmpty()) {
			throw new Exception("no user to add");
		}
		if (user.equals(me)) {
			throw new Exception("cannot add yourself");
		}
		requests.put(user, reason);
	}
}
