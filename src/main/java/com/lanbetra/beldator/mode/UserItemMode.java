/*
 * Maps one JSON user profile, or an array of them, into UserItemMode objects with string fields
 * plus three integer counters. fill checks containsKey before every key, so a field stays null
 * when its key is absent, or 0 for hits, concern and praise. fillList runs fill over each array
 * element in order and returns null rather than an empty list when there is nothing to convert.
 * The class extends no base class.
 */
package com.lanbetra.beldator.mode;

import com.ixranor.mode.MSCJSONArray;
import com.ixranor.mode.MSCJSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A plain holder with no validation: the setters store values as given and the getters return them
 * unchanged.
 */
public class UserItemMode {
    private String id;
    /**
     * Here pic is a single string read with optString, not an array.
     */
    private String pic;
    private String realname;
    private String sex;
    private String school; //学校
    private String professional; //专业
    private String education; //学历
    private String info; //简介
    private String province; // 省份
    private String city;
    private String area;
    private String goal; //目标
    /**
     * Held as a string as received from the JSON; nothing here parses it into a number.
     */
    private String level; //用户等级
    private String invitecode; //邀请码
    private String invitenum; //邀请数量
    private String levelimg;
    /**
     * hits, concern and praise are the only numeric fields. fill reads them with optInt only when
     * their keys exist, so an absent key leaves the Java default of 0.
     */
    private int hits;
    private int concern; //关注
    private int praise; //赞

    /**
     * Returns a fresh model on every call and only reads the input object. Keys are matched
     * exactly, so a record using "realName" instead of "realname" leaves realname null.
     */
    public static UserItemMode fill(MSCJSONObject jsonObject) {
        UserItemMode model = new UserItemMode();
        if (jsonObject.containsKey("id"))
            model.setId(jsonObject.optString("id"));
        if (jsonObject.containsKey("pic"))
            model.setPic(jsonObject.optString("pic"));
        if (jsonObject.containsKey("realname"))
            model.setRealname(jsonObject.optString("realname"));
        if (jsonObject.containsKey("sex"))
            model.setSex(jsonObject.optString("sex"));
        if (jsonObject.containsKey("school"))
            model.setSchool(jsonObject.optString("school"));
        if (jsonObject.containsKey("professional"))
            model.setProfessional(jsonObject.optString("professional"));
        if (jsonObject.containsKey("education"))
            model.setEducation(jsonObject.optString("education"));
        if (jsonObject.containsKey("info"))
            model.setInfo(jsonObject.optString("info"));
        if (jsonObject.containsKey("province"))
            model.setProvince(jsonObject.optString("province"));
        if (jsonObject.containsKey("city"))
            model.setCity(jsonObject.optString("city"));
        if (jsonObject.containsKey("area"))
            model.setArea(jsonObject.optString("area"));
        if (jsonObject.containsKey("goal"))
            model.setGoal(jsonObject.optString("goal"));
        if (jsonObject.containsKey("level"))
            model.setLevel(jsonObject.optString("level"));
        if (jsonObject.containsKey("level"))
            model.setLevel(jsonObject.optString("level"));
        if (jsonObject.containsKey("levelimg"))
            model.setLevelimg(jsonObject.optString("levelimg"));
        if (jsonObject.containsKey("invitecode"))
            model.setInvitecode(jsonObject.optString("invitecode"));
        if (jsonObject.containsKey("invitenum"))
            model.setInvitenum(jsonObject.optString("invitenum"));

        // The counters are read after the string fields. The order does not matter, because each
        // setter touches only its own field.
        if (jsonObject.containsKey("hits"))
            model.setHits(jsonObject.optInt("hits"));
        if (jsonObject.containsKey("concern"))
            model.setConcern(jsonObject.optInt("concern"));
        if (jsonObject.containsKey("praise"))
            model.setPraise(jsonObject.optInt("praise"));

        return model;
    }

    /**
     * Returns null, not an empty list, when the array is null or has no elements, so callers must
     * check for null before iterating. Otherwise the list has one model per element, in array
     * order.
     */
    public static List fillList(MSCJSONArray jsonArray) {
        if (jsonArray == null || jsonArray.size() == 0) {
            return null;
        }
        List modelist = new ArrayList();
        for (int i = 0; i < jsonArray.size(); i++) {
            modelist.add(fill(jsonArray.optJSONObject(i)));
        }

        return modelist;
    }

    public String getArea() {
        return area;
    }

    public String getCity() {
        return city;
    }

    public int getConcern() {
        return concern;
    }

    public String getEducation() {
        return education;
    }

    public String getGoal() {
        return goal;
    }

    public int getHits() {
        return hits;
    }

    public String getId() {
        return id;
    }

    public String getInfo() {
        return info;
    }

    public String getInvitecode() {
        return invitecode;
    }

    public String getInvitenum() {
        return invitenum;
    }

    public String getLevel() {
        return level;
    }

    public String getLevelimg() {
        return levelimg;
    }

    public String getPic() {
        return pic;
    }


    public int getPraise() {
        return praise;
    }

    public String getProfessional() {
        return professional;
    }

    public String getProvince() {
        return province;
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


    public void setArea(String area) {
        this.area = area;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * The counter setters accept any int, including negatives, and enforce no range.
     */
    public void setConcern(int concern) {
        this.concern = concern;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public void setGoal(String goal) {
        this.goal = goal;
    }

    public void setHits(int hits) {
        this.hits = hits;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setInvitecode(String invitecode) {
        this.invitecode = invitecode;
    }

    public void setInvitenum(String invitenum) {
        this.invitenum = invitenum;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setLevelimg(String levelimg) {
        this.levelimg = levelimg;
    }

    /**
     * Replaces the picture string; unlike the question model's setPic, this setter takes a plain
     * String.
     */
    public void setPic(String pic) {
        this.pic = pic;
    }


    public void setPraise(int praise) {
        this.praise = praise;
    }

    public void setProfessional(String professional) {
        this.professional = professional;
    }

    public void setProvince(String province) {
        this.province = province;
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
