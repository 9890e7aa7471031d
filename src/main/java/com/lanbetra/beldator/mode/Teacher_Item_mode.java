/*
 * Data model for one teacher entry read from a JSON object. It holds profile text, praise and
 * follow counts and flags, a certification array, hits, invite code, booked count, experience,
 * traits, name, credit, trial-lesson time and a selection flag. Unlike the other models here, it
 * does not extend MSCMode and has no fillList. fill copies most keys only when present, but reads
 * praise, concern, hours and state without a check.
 */
package com.lanbetra.beldator.mode;

import com.ixranor.mode.MSCJSONArray;
import com.ixranor.mode.MSCJSONObject;

public class Teacher_Item_mode {
	private String	sex;
	private String	img;
	private String	type;
	/**
	 * Stays 0 unless the JSON has an is_praise key, which is read as an int.
	 */
	private int			is_praise;
	private String	id;
	/**
	 * Read as an int like is_praise; 0 when the key is missing.
	 */
	private int			is_concern;
	private String comment;
	private String	infor;
	/**
	 * 点赞
	 */
	private String	praise;
	/**
	 * 关注
	 */
	private String	concern;
	/**
	 * 认证
	 */
	private MSCJSONArray	authentication;
	/**
	 * 点击次数
	 */
	private String	hits;
	/**
	 * 邀请码
	 */
	private String	invitecode;
	/**
	 * 已预约
	 */
	private String	student;
	/**
	 * 教学经验
	 */
	private String seniority;

	/**
	 * 师资特色
	 */
	private String	trait;
	private String	name;
	private String	credit;
	/**
	 * 试讲时间
	 */
	private String hours;
	/**
	 * 是否已被选择
	 */
	public boolean state;
	

	/**
	 * 从json得到Teacher_Item_mode
	 * 
	 * @param json
	 * @return 老师项的model
	 */
	public static Teacher_Item_mode fill(MSCJSONObject json) {
		Teacher_Item_mode t = new Teacher_Item_mode();
		if (json.containsKey("sex")) {
			t.setSex(json.optString("sex"));
		}
		if (json.containsKey("img")) {
			t.setImg(json.optString("img"));
		}
		if (json.containsKey("type")) {
			t.setType(json.optString("type"));
		}
		if (json.containsKey("is_praise")) {
			t.setIs_praise(json.optInt("is_praise"));
		}
		if (json.containsKey("id")) {
			t.setId(json.optString("id"));
		}
		if (json.containsKey("is_concern")) {
			t.setIs_concern(json.optInt("is_concern"));
		}
		if (json.containsKey("infor")) {
			t.setInfor(json.optString("infor"));
		}
		// praise and concern are read even when the key is absent, so they take whatever optString
		// returns for a missing key.
		t.setPraise(json.optString("praise"));
		t.setConcern(json.optString("concern"));
		// Only set when present; otherwise it stays null, and getAuthentication covers that case.
		if (json.containsKey("authentication")) {
			t.setAuthentication(json.optJSONArray("authentication"));
		}
		if (json.containsKey("hits")) {
			t.setHits(json.optString("hits"));
		}
		if (json.containsKey("invitecode")) {
			t.setInvitecode(json.optString("invitecode"));
		}
		if (json.containsKey("student")) {
			t.setStudent(json.optString("student"));
		}
		if (json.containsKey("name")) {
			t.setName(json.optString("name"));
		}
		if (json.containsKey("credit")) {
			t.setCredit(json.optString("credit"));
		}
		if (json.containsKey("comment")) {
			t.setComment(json.optString("comment"));
		}
		if (json.containsKey("seniority")) {
			t.setSeniority(json.optString("seniority"));
		}
		// hours is likewise read unconditionally, through sethour.
		t.sethour(json.optString("hours"));
		if (json.containsKey("trait")) {
			t.setTrait(json.optString("trait"));
		}
		// state is also read unconditionally, through optMscBoolean.
		t.state = json.optMscBoolean("state");
		return t;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	/**
	 * Never returns null: a missing array yields a fresh empty one, which is not stored, so adding
	 * to it leaves this object unchanged.
	 */
	public MSCJSONArray getAuthentication() {
		return authentication != null ? authentication : new MSCJSONArray();
	}

	public String getConcern() {
		return concern;
	}

	public String getCredit() {
		return credit;
	}

	public String getHits() {
		return hits;
	}

	public String getId() {
		return id;
	}

	public String getImg() {
		return img;
	}

	public String getInfor() {
		return infor;
	}

	public String getInvitecode() {
		return invitecode;
	}

	public int getIs_concern() {
		return is_concern;
	}

	public int getIs_praise() {
		return is_praise;
	}

	public String getName() {
		return name;
	}

	public String getPraise() {
		return praise;
	}

	public String getSeniority() {
		return seniority;
	}

	public String getSex() {
		return sex;
	}

	public String getStudent() {
		return student;
	}

	public String getTrait() {
		return trait;
	}

	public String getType() {
		return type;
	}

	/**
	 * Reads the hours field, which fill sets from the hours key.
	 */
	public String gethour() {
		return hours;
	}

	/**
	 * Stores the given array itself; getAuthentication then returns it instead of an empty one.
	 */
	public void setAuthentication(MSCJSONArray authentication) {
		this.authentication = authentication;
	}

	public void setConcern(String concern) {
		this.concern = concern;
	}

	public void setCredit(String credit) {
		this.credit = credit;
	}

	public void setHits(String hits) {
		this.hits = hits;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public void setInfor(String infor) {
		this.infor = infor;
	}

	public void setInvitecode(String invitecode) {
		this.invitecode = invitecode;
	}

	public void setIs_concern(int is_concern) {
		this.is_concern = is_concern;
	}

	public void setIs_praise(int is_praise) {
		this.is_praise = is_praise;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPraise(String praise) {
		this.praise = praise;
	}

	public void setSeniority(String seniority) {
		this.seniority = seniority;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public void setStudent(String student) {
		this.student = student;
	}

	public void setTrait(String trait) {
		this.trait = trait;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void sethour(String hours) {
		this.hours = hours;
	}

}
