/*
 * Data model for one list entry read from a JSON object, with text fields for title, content, time
 * added, teacher id, name, credit, teaching type and hours. A second constructor builds a header
 * entry that carries only a title and has istitle set, so one list can mix headers with filled
 * entries. fill copies each present key and leaves absent ones null. fillList maps an array to a
 * list.
 */
package com.lanbetra.beldator.mode;

import com.ixranor.mode.MSCJSONArray;
import com.ixranor.mode.MSCJSONObject;
import com.ixranor.mode.MSCMode;

import java.util.ArrayList;
import java.util.List;

public class PingJiaMode extends MSCMode {

	private static final long serialVersionUID = -6744801446067813826L;
	/**
	 * True only for entries made by the title constructor; fill leaves it false.
	 */
	public boolean istitle;
	private String	addtime;
	private String	teacherid;
	private String	title;
	/**
	 * 内容
	 */
	private String	infor;
	private String	realname;
	private String	credit;
	private String	teachtype;
	private String hours;
	public PingJiaMode() {
		
	}
	/**
	 * Header entry: only the title is set, every other field stays null.
	 */
	public PingJiaMode(String name){
		istitle = true;
		this.title = name;
	}
	
	public static PingJiaMode fill(MSCJSONObject json) {
		PingJiaMode t = new PingJiaMode();
		if (json.containsKey("id")) {
			t.setId(json.optString("id"));
		}
		if (json.containsKey("title")) {
			t.setTitle(json.optString("title"));
		}
		if (json.containsKey("infor")) {
			t.setInfor(json.optString("infor"));
		}
		if (json.containsKey("addtime")) {
			t.setAddtime(json.optString("addtime"));
		}
		if (json.containsKey("teacherid")) {
			t.setTeacherid(json.optString("teacherid"));
		}
		if (json.containsKey("realname")) {
			t.setRealname(json.optString("realname"));
		}
		if (json.containsKey("credit")) {
			t.setCredit(json.optString("credit"));
		}
		// The hours key is stored through sethour, so it is read back with gethour.
		if (json.containsKey("hours")) {
			t.sethour(json.optString("hours"));
		}
		if (json.containsKey("teachtype")) {
			t.setTeachtype(json.optString("teachtype"));
		}
		return t;
	}

	/**
	 * 添加json数据
	 */
	public static List fillList(MSCJSONArray array) {
		// Null or empty arrays yield null, not an empty list.
		List list = null;
		if (array != null && array.size() != 0) {
			list = new ArrayList();
			for (int i = 0; i < array.size(); i++) {
				list.add(PingJiaMode.fill(array.optJSONObject(i)));
			}
		}
		return list;
	}
	public String getAddtime() {
		return addtime;
	}
	public String getCredit() {
		return credit;
	}
	public String getInfor() {
		return infor;
	}
	public String getRealname() {
		return realname;
	}
	public String getTeacherid() {
		return teacherid;
	}
	public String getTeachtype() {
		return teachtype;
	}
	/**
	 * Overrides MSCMode's getTitle to return this class's own title field.
	 */
	public String getTitle() {
		return title;
	}
	public void setAddtime(String addtime) {
		this.addtime = addtime;
	}
	public void setCredit(String credit) {
		this.credit = credit;
	}
	public void setInfor(String infor) {
		this.infor = infor;
	}
	public void setRealname(String realname) {
		this.realname = realname;
	}
	public void setTeacherid(String teacherid) {
		this.teacherid = teacherid;
	}
	public void setTeachtype(String teachtype) {
		this.teachtype = teachtype;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String gethour() {
		return hours;
	}
	public void sethour(String hours) {
		this.hours = hours;
	}
	
	

	
	
}
