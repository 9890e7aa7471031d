// Stand-in for the chat demo's domain User: a chat user's name, nickname and avatar address.
package com.easemob.chatuidemo.domain;

public class User {

	private final String username;
	private String nick;
	private String avatar;

	public User(String username) {
		this.username = username;
	}

	public String getUsername() {
		return username;
	}

	public void setNick(String nick) {
		this.nick = nick;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}
}
