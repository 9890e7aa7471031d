/*
 * Builds YanZhiJiaUserMode objects from JSON user records in which several JSON keys differ from
 * the field names: "pic" fills img and "realname" fills name. fill reads some keys only when
 * present and others unconditionally, then returns the model. fillList applies fill to every
 * element of an array in order. The setters and getters only store and return values, and is_job
 * is the one integer field.
 */
package com.lanbetra.beldator.mode;

import com.ixranor.mode.MSCJSONArray;
import com.ixranor.mode.MSCJSONObject;
import com.ixranor.mode.MSCMode;

import java.util.ArrayList;
import java.util.List;

public class YanZhiJiaUserMode extends MSCMode {
    private static final long serialVersionUID = 8570340755081112580L;
    private String id;
    private String name;
    private String img;
    private String infor;
    private String sex;
    private String seniority; //从业
    private int is_job;
    private String trait;
    private String school_id;
    /**
     * Copied from the record's "token" key when present; the class stores it as a plain string and
     * does nothing else with it.
     */
    private String token;
    private String gold;
    private String invitecode;

    public static YanZhiJiaUserMode fill(MSCJSONObject jsonObject) {
        YanZhiJiaUserMode model = new YanZhiJiaUserMode();
        if (jsonObject.containsKey("id"))
            model.setId(jsonObject.optString("id"));
        // pic, gold and realname are read without containsKey, so these setters always run and
        // store whatever optString returns for the key.
        model.setImg(jsonObject.optString("pic"));
        model.setGold(jsonObject.optString("gold"));
        // The JSON key is "realname" but the field is name, so a record keyed "name" leaves this
        // field unset.
        model.setName(jsonObject.optString("realname"));

        if (jsonObject.containsKey("sex"))
            model.setSex(jsonObject.optString("sex"));

        if (jsonObject.containsKey("seniority"))
            model.setSeniority(jsonObject.optString("seniority"));

        // is_job is read with optInt and assigned on every call, whether or not the key exists.
        model.setIs_job(jsonObject.optInt("is_job"));

        if (jsonObject.containsKey("trait"))
            model.setTrait(jsonObject.optString("trait"));

        if (jsonObject.containsKey("infor"))
            model.setInfor(jsonObject.optString("infor"));

        if (jsonObject.containsKey("invitecode"))
            model.setInvitecode(jsonObject.optString("invitecode"));

        if (jsonObject.containsKey("token"))
            model.setToken(jsonObject.optString("token"));

        // The last four keys are also read unconditionally, so education, school_id, academy_id
        // and city_id are always assigned.
        model.setEducation(jsonObject.optString("education"));
        model.setSchool_id(jsonObject.optString("school_id"));
        model.setAcademy_id(jsonObject.optString("academy_id"));
        model.setCity_id(jsonObject.optString("city_id"));
        return model;
    }

    public static List fillList(MSCJSONArray jsonArray) {

        // Returns null for a null or empty array, so a caller must check for null. A three-element
        // array gives three models in array order.
        if (jsonArray == null || jsonArray.size() == 0) {
            return null;
        }
        List models = new ArrayList<>();
        for (int i = 0; i < jsonArray.size(); i++) {
            models.add(fill(jsonArray.optJSONObject(i)));
        }
        return models;
    }

    public String getAcademy_id() {
        return academy_id;
    }

    /**
     * These fields are declared between methods, which Java treats the same as the fields above.
     * They start null until fill sets them.
     */
    private String academy_id;
    private String city_id;
    private String education;

    public String getCity_id() {
        return city_id;
    }

    public String getEducation() {
        return education;
    }


    public String getGold() {
        return gold;
    }


    @Override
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

    public int getIs_job() {
        return is_job;
    }

    public String getName() {
        return name;
    }

    public String getSchool_id() {
        return school_id;
    }

    public String getSeniority() {
        return seniority;
    }

    public String getSex() {
        return sex;
    }


    public String getToken() {
        return token;
    }


    public String getTrait() {
        return trait;
    }


    public void setAcademy_id(String academy_id) {
        this.academy_id = academy_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public void setEducation(String education) {
        this.education = education;
    }


    public void setGold(String gold) {
        this.gold = gold;
    }


    @Override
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


    public void setIs_job(int is_job) {
        this.is_job = is_job;
    }


    public void setName(String name) {
        this.name = name;
    }


    public void setSchool_id(String school_id) {
        this.school_id = school_id;
    }


    public void setSeniority(String seniority) {
        this.seniority = seniority;
    }


    public void setSex(String sex) {
        this.sex = sex;
    }


    public void setToken(String token) {
        this.token = token;
    }


    public void setTrait(String trait) {
        this.trait = trait;
    }
}
