/*
 * Builds and shows the teacher-info menu when the stats line is tapped. The menu is a vertical
 * layout with three buttons for certification, purchases and reviews, each wired to a listener
 * that holds this object. The dialog returned by the navigator is stored on Tab_Main so that those
 * listeners can dismiss it before opening their screens.
 */
package com.telderex.yanseserver;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

class TeacherInfoClickListener implements View.OnClickListener {
	
	final TabMainCallback parent;
	
	TeacherInfoClickListener(TabMainCallback parent) 
	{
		this.parent = parent;
	}
	
	@Override
	public void onClick(View v) {
		
		// A new layout and new buttons are built on every tap.
		LinearLayout dialogLayout = new LinearLayout(parent.main.hostActivity);
		dialogLayout.setOrientation(LinearLayout.VERTICAL);
		Button renzhengButton = new Button(parent.main.hostActivity);
		renzhengButton.setText("查看认证");
		renzhengButton.setOnClickListener(new CertifyClickListener(this));
		dialogLayout.addView(renzhengButton);
		Button gouMaiButton = new Button(parent.main.hostActivity);
		gouMaiButton.setText("查看购买");
		gouMaiButton.setOnClickListener(new BuyInfoClickListener(this));
		dialogLayout.addView(gouMaiButton);
		Button pingJiaButton = new Button(parent.main.hostActivity);
		pingJiaButton.setText("查看评论");
		pingJiaButton.setOnClickListener(new ReviewClickListener(this));
		dialogLayout.addView(pingJiaButton);

		parent.main.dialog = parent.main.navigator.showDialog(null, null, null, null,
				dialogLayout, null);
	}
}
