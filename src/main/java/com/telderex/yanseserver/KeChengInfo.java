/*
 * Course detail model built from one JSON object by fromJson, with plain getters and setters over
 * private fields. It keeps its own id, title and type fields and overrides MSCMode's accessors for
 * them to read and write these fields.
 */
package com.telderex.yanseserver;

import com.ixranor.mode.MSCJSONObject;
import com.ixranor.mode.MSCMode;

public class KeChengInfo extends MSCMode{
	
	private String title;
	private String id;
	private int type;
	private String price;
	private String content;
	private String teacher;
	private String hours;
	/**
	 * The opening time, which KeChengDetailCallback appends to "" and passes to
	 * AppUtil.formatDate.
	 */
	private long startDate;
	/**
	 * KeChengDetailCallback uses this value as an index into its two labels: 0 is an online course
	 * and 1 a face-to-face course.
	 */
	private int teachType;
	/**
	 * The subject id that Ke_Add matches against its spinner entries when editing a course.
	 */
	private int courseId;
	private String address;
	/**
	 * maxNum and entries are kept as strings and only joined into display text, e.g. "3/20".
	 */
	private String maxNum;
	private String entries;
	private String note;
	private String img;
	/**
	 * A JSON array string of content/img entries, which KeChengDetailCallback parses for the intro
	 * list.
	 */
	private String html;

	/**
	 * Each string field is set only when its key is present, so a missing key leaves that field
	 * null. startdate, teachtype, type and courseid are read without a presence check, through
	 * optLong and optInt. Nothing is validated beyond these reads.
	 */
	public static KeChengInfo fromJson(MSCJSONObject jsonObject) {
		KeChengInfo item=new KeChengInfo();
		if(jsonObject.containsKey("id")) {
			item.setId(jsonObject.optString("id"));
		}
		if(jsonObject.containsKey("title")) {
			item.setTitle(jsonObject.optString("title"));
		}
		if(jsonObject.containsKey("price")) {
			item.setPrice(jsonObject.optString("price"));
		}
		if(jsonObject.containsKey("content")) {
			item.setContent(jsonObject.optString("content"));
		}
		if(jsonObject.containsKey("teacher")) {
			item.setTeacher(jsonObject.optString("teacher"));
		}
		if(jsonObject.containsKey("hours")) {
			item.setHours(jsonObject.optString("hours"));
		}
		item.setStartDate(jsonObject.optLong("startdate"));
		item.setTeachType(jsonObject.optInt("teachtype"));
		item.setType(jsonObject.optInt("type"));
		item.setCourseId(jsonObject.optInt("courseid"));
		if(jsonObject.containsKey("address")) {
			item.setAddress(jsonObject.optString("address"));
		}
		if(jsonObject.containsKey("maxnum")) {
			item.setMaxNum(jsonObject.optString("maxnum"));
		}
		if(jsonObject.containsKey("entries")) {
			item.setEntries(jsonObject.optString("entries"));
		}
		if(jsonObject.containsKey("note")) {
			item.setNote(jsonObject.optString("note"));
		}
		if(jsonObject.containsKey("html")) {
			item.setHtml(jsonObject.optString("html"));
		}
		if(jsonObject.containsKey("img")) {
			item.setImg(jsonObject.optString("img"));
		}
		return item;
	}

	public int getCourseId() {
		return courseId;
	}

	public void setCourseId(int courseId) {
		this.courseId = courseId;
	}

	public void setStartDate(long startDate) {
		this.startDate = startDate;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getPrice() {
		return price;
	}

	public void setTeachType(int teachType) {
		this.teachType = teachType;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getContent() {
		return content;
	}

	public void setTeacher(String teacher) {
		this.teacher = teacher;
	}

	public String getTeacher() {
		return teacher;
	}

	public void setHours(String hours) {
		this.hours = hours;
	}

	public String getHours() {
		return hours;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public long getStartDate() {
		return startDate;
	}

	public void setMaxNum(String maxNum) {
		this.maxNum = maxNum;
	}

	public int getTeachType() {
		return teachType;
	}

	public void setEntries(String entries) {
		this.entries = entries;
	}

	/**
	 * Returns this class's own id field, filled by fromJson through setId.
	 */
	@Override
	public String getId() {
		return id;
	}

	/**
	 * Returns this class's own title field, filled by fromJson through setTitle.
	 */
	@Override
	public String getTitle() {
		return title;
	}

	/**
	 * Returns this class's own type field, read from the type key.
	 */
	@Override
	public int getType() {
		return type;
	}

	public String getMaxNum() {
		return maxNum;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public String getEntries() {
		return entries;
	}

	public void setHtml(String html) {
		this.html = html;
	}

	public String getHtml() {
		return html;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public String getImg() {
		return img;
	}
	/**
	 * Writes this class's own id field, which getId reads back.
	 */
	@Override
	public void setId(String id) {
		this.id = id;
	}

	@Override
	public void setTitle(String title) {
		this.title = title;
	}

	@Override
	public void setType(int type) {
		this.type = type;
	}
}
