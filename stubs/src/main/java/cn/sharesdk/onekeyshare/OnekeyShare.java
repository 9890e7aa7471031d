// Stand-in for ShareSDK's OnekeyShare: show(Context) shares the title, text and link as plain text
// through Android's chooser (Intent.ACTION_SEND, text/plain).
package cn.sharesdk.onekeyshare;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cn.sharesdk.framework.ShareSDK;

public class OnekeyShare {

	private String title;
	private String titleUrl;
	private String text;
	private String url;
	private String comment;
	private String site;
	private String siteUrl;

	/** No third-party sign-in happens in the stand-in, so there is nothing to turn off. */
	public void disableSSOWhenAuthorize() {
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTitleUrl(String titleUrl) {
		this.titleUrl = titleUrl;
	}

	public void setText(String text) {
		this.text = text;
	}

	/** Ignored: a local picture does not go through the plain-text share. */
	public void setImagePath(String imagePath) {
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public void setSite(String site) {
		this.site = site;
	}

	public void setSiteUrl(String siteUrl) {
		this.siteUrl = siteUrl;
	}

	public void show(Context context) {
		if (!ShareSDK.isInitialized()) {
			throw new IllegalStateException("ShareSDK.initSDK was not called");
		}
		StringBuilder body = new StringBuilder();
		append(body, text);
		if (comment != null && !comment.equals(text)) {
			append(body, comment);
		}
		append(body, firstOf(url, titleUrl, siteUrl));
		Intent send = new Intent(Intent.ACTION_SEND);
		send.setType("text/plain");
		send.putExtra(Intent.EXTRA_SUBJECT, title);
		send.putExtra(Intent.EXTRA_TITLE, title);
		send.putExtra(Intent.EXTRA_TEXT, body.toString());
		Intent chooser = Intent.createChooser(send, site != null ? site : title);
		if (!(context instanceof Activity)) {
			chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(chooser);
	}

	private static void append(StringBuilder sb, String part) {
		if (part != null && !part.isEmpty()) {
			if (sb.length() > 0) {
				sb.append('\n');
			}
			sb.append(part);
		}
	}

	private static String firstOf(String... values) {
		for (String v : values) {
			if (v != null && !v.isEmpty()) {
				return v;
			}
		}
		return null;
	}
}
