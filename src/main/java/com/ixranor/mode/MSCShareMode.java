package com.ixranor.mode;

/** What a share carries: title, link, text and a local image path. */
public class MSCShareMode {

	public String title;
	public String url;
	public String info;
	public String imgpath;

	public void setTitle(String title) {
		this.title = title;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setInfo(String info) {
		this.info = info;
	}
}
