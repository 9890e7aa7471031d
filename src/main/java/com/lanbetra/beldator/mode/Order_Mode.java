/*
 * Data model for one entry read from a JSON object: an id taken from the orderid key plus text
 * fields for price, title, hours, teaching type, name, start date and a finish flag. fill copies
 * each key only when it is present, so missing ones stay null. fillList maps an array of such
 * objects to a list.
 */
package com.lanbetra.beldator.mode;

import com.ixranor.mode.MSCJSONArray;
import com.ixranor.mode.MSCJSONObject;
import com.ixranor.mode.MSCMode;

import java.util.ArrayList;
import java.util.List;

public class Order_Mode extends MSCMode {

	private static final long serialVersionUID = 86117182784603020L;

	private String price;
	private String title;
	private String hours;
	private String teachtype;
	private String name;
	private String startdate;
	private String is_finish;
	
	
	public static Order_Mode fill(MSCJSONObject json) {
		Order_Mode t = new Order_Mode();
		// The id comes from the orderid key, not id, and is stored through the inherited setId.
		if (json.containsKey("orderid")) {
			t.setId(json.optString("orderid"));
		}
		if (json.containsKey("price")) {
			t.setPrice(json.optString("price"));
		}
		if (json.containsKey("title")) {
			t.setTitle(json.optString("title"));
		}
		if (json.containsKey("hours")) {
			t.setHours(json.optString("hours"));
		}
		// teachtype is kept as text here, while KeChengListMode reads it as an int.
		if (json.containsKey("teachtype")) {
			t.setTeachtype(json.optString("teachtype"));
		}
		if (json.containsKey("startdate")) {
			t.setStartdate(json.optString("startdate"));
		}
		if (json.containsKey("name")) {
			t.setName(json.optString("name"));
		}
		if (json.containsKey("is_finish")) {
			t.setIs_finish(json.optString("is_finish"));
		}
		return t;
	}

	/**
	 * 添加json数据
	 */
	public static List fillList(MSCJSONArray array) {
		// Returns null when the array is null or empty; callers must check before iterating.
		List list = null;
		if (array != null && array.size() != 0) {
			list = new ArrayList();
			for (int i = 0; i < array.size(); i++) {
				list.add(Order_Mode.fill(array.optJSONObject(i)));
			}
		}
		return list;
	}
	public Order_Mode() {
		
	}
	public String getHours() {
		return hours;
	}
	public String getIs_finish() {
		return is_finish;
	}
	public String getName() {
		return name;
	}
	public String getPrice() {
		return price;
	}
	public String getStartdate() {
		return startdate;
	}
	public String getTeachtype() {
		return teachtype;
	}
	/**
	 * Overrides MSCMode's title accessors so the title lives in this class's own field.
	 */
	@Override
	public String getTitle() {
		return title;
	}
	public void setHours(String hours) {
		this.hours = hours;
	}
	public void setIs_finish(String is_finish) {
		this.is_finish = is_finish;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public void setStartdate(String startdate) {
		this.startdate = startdate;
	}
	public void setTeachtype(String teachtype) {
		this.teachtype = teachtype;
	}
	@Override
	public void setTitle(String title) {
		this.title = title;
	}
	@Override
	public String toString() {
		return "Order_Mode [id=" + id + ", price=" + price + ", title="
				+ title + ", hours=" + hours + ", teachtype=" + teachtype
				+ ", name=" + name + ", is_finish=" + is_finish + "]";
	}	
 }
