/*
 * Data model for one record read from a JSON object, with string fields for id, picture, name,
 * sex, price, time added, school and profession. fill copies each key present in the object
 * through its setter and leaves absent ones null. fillList applies fill to each element of an
 * array and collects the results in order.
 */
package com.lanbetra.beldator.mode;

import com.ixranor.mode.MSCJSONArray;
import com.ixranor.mode.MSCJSONObject;
import com.ixranor.mode.MSCMode;

import java.util.ArrayList;
import java.util.List;

public class BaoMing_Mode extends MSCMode {

	/**
	 * Declared here, so it hides the inherited id field; getId and setId on this class read and
	 * write this one.
	 */
	private String	id;
	private String  pic;
	private String	realname;
	private String	sex;
	private String	price;
	private String	add_time;
	private String  school;
	private String	professional;
	/**
	 * Each present key is read with optString, so price and add_time are held as text like the
	 * rest.
	 */
	public static BaoMing_Mode fill(MSCJSONObject json) {
		BaoMing_Mode t = new BaoMing_Mode();
		if (json.containsKey("id")) {
			t.setId(json.optString("id"));
		}
		if (json.containsKey("pic")) {
			t.setPic(json.optString("pic"));
		}
		if (json.containsKey("realname")) {
			t.setRealname(json.optString("realname"));
		}
		if (json.containsKey("sex")) {
			t.setSex(json.optString("sex"));
		}
		if (json.containsKey("price")) {
			t.setPrice(json.optString("price"));
		}
		if (json.containsKey("add_time")) {
			t.setAdd_time(json.optString("add_time"));
		}
		if (json.containsKey("school")) {
			t.setSchool(json.optString("school"));
		}
		if (json.containsKey("professional")) {
			t.setProfessional(json.optString("professional"));
		}
		return t;
	}
	
	
	/**
	 * 添加json数据
	 */
	public static List fillList(MSCJSONArray array) {
		// Null or empty input gives null rather than an empty list, so callers must check for
		// null; otherwise there is one model per element, in array order.
		List list = null;
		if (array != null && array.size() != 0) {
			list = new ArrayList();
			for (int i = 0; i < array.size(); i++) {
				list.add(BaoMing_Mode.fill(array.optJSONObject(i)));
			}
		}
		return list;
	}
	
	public String getAdd_time() {
		return add_time;
	}
	public String getId() {
		return id;
	}
	public String getPic() {
		return pic;
	}
	public String getPrice() {
		return price;
	}
	public String getProfessional() {
		return professional;
	}
	public String getRealname() {
		return realname;
	}
	public String getSchool() {
		return school;
	}
	public String getSex() {
		return sex;
	}
	public void setAdd_time(String add_time) {
		this.add_time = add_time;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setPic(String pic) {
		this.pic = pic;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public void setProfessional(String professional) {
		this.professional = professional;
	}
	public void setRealname(String realname) {
		this.realname = realname;
	}
	public void setSchool(String school) {
		this.school = school;
	}
	public void setSex(String sex) {
		this.sex = sex;
	}
	

}
