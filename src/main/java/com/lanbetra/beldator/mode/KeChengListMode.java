/*
 * Data model for one list entry built from a JSON object. It holds text fields such as title,
 * price, start date and hours, an integer teaching type, and a close status with its time. fill
 * copies most keys only when present, leaving absent ones at their defaults. closeStatus,
 * closeTime and add_time are read without a check, so they take whatever the opt methods return
 * for a missing key. fillList maps an array to a list of these models.
 */
package com.lanbetra.beldator.mode;

import com.ixranor.mode.MSCJSONArray;
import com.ixranor.mode.MSCJSONObject;
import com.ixranor.mode.MSCMode;

import java.util.ArrayList;
import java.util.List;

public class KeChengListMode extends MSCMode {

	private static final long serialVersionUID = -817649215544574557L;

	private String num;
	private String add_time;

	private String id;
	private String pic;

	private String title;
	/**
	 * Hides the info field inherited from MSCMode; getInfo and setInfo use this one.
	 */
	private String info;

	private String startdate;
	private String price;
	/**
	 * Starts at -1 and is not touched by fill.
	 */
	public int		showtype = -1;
	/**
	 * 是否已经关闭倒数计时
	 */
	private boolean closeStatus;
	/**
	 * 关闭倒数计时的时间
	 */
	private String closeTime;

	private String realname;
	private String hours;
	/**
	 * Stays 0 unless the JSON has a teachtype key, which is read as an int unlike most fields.
	 */
	private int teachtype;
	private String entries;
	private String maxnum;

	/**
	 * 从json得到KeChengListMode
	 */
	public static KeChengListMode fill(MSCJSONObject json) {
		KeChengListMode t = new KeChengListMode();
		if (json.containsKey("id")) {
			t.setId(json.optString("id"));
		}
		if (json.containsKey("num")) {
			t.setNum(json.optString("num"));
		}
		if (json.containsKey("title")) {
			t.setTitle(json.optString("title"));
		}
		if (json.containsKey("startdate")) {
			t.setStartdate(json.optString("startdate"));
		}
		if (json.containsKey("price")) {
			t.setPrice(json.optString("price"));
		}
		if (json.containsKey("pic")) {
			t.setPic(json.optString("pic"));
		}
		if (json.containsKey("info")) {
			t.setInfo(json.optString("info"));
		}
		if (json.containsKey("hours")) {
			t.setHours(json.optString("hours"));
		}
		if (json.containsKey("realname")) {
			t.setRealname(json.optString("realname"));
		}
		if (json.containsKey("teachtype")) {
			t.setTeachtype(json.optInt("teachtype"));
		}
		if (json.containsKey("entries")) {
			t.setEntries(json.optString("entries"));
		}
		if (json.containsKey("maxnum")) {
			t.setMaxnum(json.optString("maxnum"));
		}
		// type is inherited from MSCMode rather than declared here; setType and getType reach that
		// field.
		if (json.containsKey("type")) {
			t.setType(json.optInt("type"));
		}
		// From here on keys are read without a containsKey check, so these fields are written even
		// when the key is missing.
		t.setCloseStatus(json.optMscBoolean("closeStatus"));
		t.setCloseTime(json.optString("closeTime"));
		t.setAdd_time(json.optString("add_time"));
		return t;
	}

	/**
	 * 添加json数据
	 */
	public static List fillList(MSCJSONArray array) {
		// Null or empty input gives null rather than an empty list; otherwise one model per
		// element, in order.
		List list = null;
		if (array != null && array.size() != 0) {
			list = new ArrayList();
			for (int i = 0; i < array.size(); i++) {
				list.add(KeChengListMode.fill(array.optJSONObject(i)));
			}
		}
		return list;
	}

	public KeChengListMode() {
	}

	public String getAdd_time() {
		return add_time;
	}

	public String getCloseTime() {
		return closeTime;
	}

	public String getEntries() {
		return entries;
	}

	public String getHours() {
		return hours;
	}

	public String getId() {
		return id;
	}

	public String getInfo() {
		return info;
	}

	public String getMaxnum() {
		return maxnum;
	}

	public String getNum() {
		return num;
	}

	public String getPic() {
		return pic;
	}

	public String getPrice() {
		return price;
	}

	public String getRealname() {
		return realname;
	}

	public String getStartdate() {
		return startdate;
	}

	public int getTeachtype() {
		return teachtype;
	}

	public String getTitle() {
		return title;
	}

	public int getType() {
		return type;
	}

	public boolean isCloseStatus() {
		return closeStatus;
	}

	public void setAdd_time(String add_time) {
		this.add_time = add_time;
	}

	public void setCloseStatus(boolean closeStatus) {
		this.closeStatus = closeStatus;
	}

	public void setCloseTime(String closeTime) {
		this.closeTime = closeTime;
	}

	public void setEntries(String entries) {
		this.entries = entries;
	}

	public void setHours(String hours) {
		this.hours = hours;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public void setMaxnum(String maxnum) {
		this.maxnum = maxnum;
	}

	public void setNum(String num) {
		this.num = num;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setRealname(String realname) {
		this.realname = realname;
	}

	public void setStartdate(String startdate) {
		this.startdate = startdate;
	}

	public void setTeachtype(int teachtype) {
		this.teachtype = teachtype;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * Writes the inherited MSCMode type field that fill sets from the JSON type key.
	 */
	public void setType(int type) {
		this.type = type;
	}
}
