package com.telderex.yanseserver;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.beldator.app.OneShowActivity;
import com.ixranor.tool.MSCTabActivity;

/**
 * Launcher: the four tabs home, courses, questions and personal centre. MSCTabActivity builds them
 * once signed in, or opens the sign-in screen.
 */
public class MainActivity extends MSCTabActivity {

	private static final int[] TAB_ICONS = { R.drawable.tab_main, R.drawable.tab_ke, R.drawable.tab_ti,
			R.drawable.tab_user };
	private static final int[] TAB_ICONS_ON = { R.drawable.tab_main_sel, R.drawable.tab_ke_sel,
			R.drawable.tab_ti_sel, R.drawable.tab_user_sel };

	@Override
	public int getTabCount() {
		return 4;
	}

	@Override
	public void setupTabs() {
		addTab("首页", 0, new Intent(this, Tab_Main.class));
		addTab("课程", 1, new Intent(this, Tab_Ke.class));
		addTab("问答", 2, new Intent(this, Tab_Ti.class));
		addTab("我的", 3, new Intent(this, Tab_User.class));
	}

	/**
	 * The selected tab shows its _sel icon.
	 */
	@Override
	public int getTabIconResource(int index) {
		return index == currentTab ? TAB_ICONS_ON[index] : TAB_ICONS[index];
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_tab);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 第一次启动显示引导页. Opened after super.onResume, so it lies above the sign-in screen.
		SharedPreferences preferences = getSharedPreferences("oneshow", MODE_PRIVATE);
		if (!preferences.getBoolean("shown", false)) {
			preferences.edit().putBoolean("shown", true).commit();
			openActivity(OneShowActivity.class);
		}
	}
}
