// Stand-in for the chat demo's ChatActivity: no real chat; it shows whom the chat (the "userId"
// extra) is with.
package com.easemob.chatuidemo.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class ChatActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView text = new TextView(this);
		text.setGravity(Gravity.CENTER);
		text.setText("与 " + getIntent().getStringExtra("userId") + " 聊天");
		setContentView(text);
	}
}
