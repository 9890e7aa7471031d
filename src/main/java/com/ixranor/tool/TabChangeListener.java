/*
 * Keeps the tab icons in step with the selection, where each tab's tag is its index. Tab 3 is
 * refused when the user is not logged in, by switching back to currentTab. Otherwise all icons are
 * reset and currentTab takes the new index.
 */
package com.ixranor.tool;

import android.widget.ImageView;
import android.widget.TabHost;

class TabChangeListener implements TabHost.OnTabChangeListener {

	TabChangeListener(MSCTabActivity mainActivity) {
		this.activity = mainActivity;
	}

	final MSCTabActivity activity;

	@Override
	public void onTabChanged(String tabId) {
		int id = Integer.valueOf(tabId);

		// 第4个标签需要登录, 未登录时切回原标签
		if (id == 3) {
			if (!AppUtil.currentUser.islogin()) {
				MSCTabActivity.setCurrentTab(MSCTabActivity.currentTab);
				return;
			}
		}
		MSCTabActivity.currentTab = -1;
		for (int i = 0; i < activity.tabIcons.length; i++) {
			ImageView tabIcon = activity.tabIcons[i];
			tabIcon.setImageResource(activity.getTabIconResource(i));
		}
		MSCTabActivity.currentTab = id;
		activity.tabIcons[MSCTabActivity.currentTab]
				.setImageResource(activity.getTabIconResource(id));
	}
}
