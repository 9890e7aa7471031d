package com.ixranor.mode;

import java.io.Serializable;

/**
 * General row and extra: id and title, two info strings, a type code, a loose object and a string
 * array.
 */
public class MSCMode implements Serializable {

	private static final long serialVersionUID = 1L;
	public String id;
	public String title;
	public String info;
	public String infoa;
	public int type;
	public Object object;
	public String[] objs;
	public boolean isinfo;

	/**
	 * One mode per array entry, read from its "id" and "title"; type is the given level (1 city,
	 * 2 school or major).
	 */
	public static MSCMode[] fill(MSCJSONArray array, int type) {
		MSCMode[] modes = new MSCMode[array.size()];
		for (int i = 0; i < modes.length; i++) {
			MSCJSONObject json = array.optJSONObject(i);
			modes[i] = new MSCMode();
			modes[i].id = json.optString("id");
			modes[i].title = json.optString("title");
			modes[i].type = type;
		}
		return modes;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getInfo() {
		return info;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	@Override
	public String toString() {
		return title;
	}
}
