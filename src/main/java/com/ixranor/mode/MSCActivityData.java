package com.ixranor.mode;

/**
 * What an MSCActivity shows: its title, window style (0 to 2 portrait, 2 without a back button),
 * switch animation and whether the title bar text is set on resume.
 */
public class MSCActivityData {

	public String 标题;
	public int 窗口样式;
	public int myactivityanim;
	public boolean isshowtitle = true;

	public MSCActivityData() {
	}

	public MSCActivityData(boolean isshowtitle) {
		this.isshowtitle = isshowtitle;
	}

	public MSCActivityData(int style, String title) {
		this.窗口样式 = style;
		this.标题 = title;
	}
}
