/*
 * Turns one JSON question record, or an array of them, into TiMuMode objects that hold the
 * record's fields as strings. fill copies each key into its setter, and most keys are copied only
 * when present, so absent ones stay null. Two setters derive state as they store: setStates raises
 * the isjieda flag and setIsAdopt raises iscaina, which is why fill calls both for every record.
 * fillList applies fill to each array element in order and never returns null.
 */
package com.lanbetra.beldator.mode;

import com.ixranor.mode.MSCJSONArray;
import com.ixranor.mode.MSCJSONObject;
import com.ixranor.mode.MSCMode;

import java.util.ArrayList;
import java.util.List;

public class TiMuMode extends MSCMode {
    private static final long serialVersionUID = -4418077717354219015L;

    private String id; //问题id
    private String userid; //用户id
    /**
     * Filled from the JSON array under "pic" by setPic, one string per element; stays null when
     * the record has no "pic" key.
     */
    private String[] pic;
    private String realname; //用户名称
    private String img;
    private String sex; //性别
    private String school; //学校名
    private String professional;
    private String course; //科目
    private String addtime; //提问时间
    private String cate; //分类
    private String content; //内容
    private String tape;
    private String answerNum; //回答数量
    private String isAdopt; //是否有被采纳答案
    private String states; //状态（1为已解答）
    private String coin; //悬赏的数量
    public boolean isjieda; //是否已解答
    public boolean iscaina; //是否被采纳了
    /**
     * fill never sets this flag or the two course fields below, so after fill they keep their
     * defaults (false and null) until a caller assigns them directly.
     */
    public boolean ismytiwen; //是否是自己的问题
    public String courscourseid;
    public String courseid;

    public static TiMuMode fill(MSCJSONObject jsonObject) {
        TiMuMode model = new TiMuMode();
        if (jsonObject.containsKey("id")) {
            model.setId(jsonObject.optString("id"));
        }
        // states and isAdopt are read without a containsKey check, so their setters run for every
        // record and receive whatever optString yields for the key.
        model.setStates(jsonObject.optString("states"));
        model.setIsAdopt(jsonObject.optString("isAdopt"));
        if (jsonObject.containsKey("content"))
            model.setContent(jsonObject.optString("content"));
        if (jsonObject.containsKey("course"))
            model.setCourse(jsonObject.optString("course"));
        if (jsonObject.containsKey("addtime"))
            model.setAddtime(jsonObject.optString("addtime"));
        if (jsonObject.containsKey("school"))
            model.setSchool(jsonObject.optString("school"));
        if (jsonObject.containsKey("cate"))
            model.setCate(jsonObject.optString("cate"));
        if (jsonObject.containsKey("answerNum"))
            model.setAnswerNum(jsonObject.optString("answerNum"));
        if (jsonObject.containsKey("coin"))
            model.setCoin(jsonObject.optString("coin"));
        if (jsonObject.containsKey("userid"))
            model.setUserid(jsonObject.optString("userid"));
        if (jsonObject.containsKey("tape"))
            model.setTape(jsonObject.optString("tape"));
        if (jsonObject.containsKey("realname"))
            model.setRealname(jsonObject.optString("realname"));
        // pic is read as an array rather than a string, and setPic copies it element by element.
        if (jsonObject.containsKey("pic"))
            model.setPic(jsonObject.optJSONArray("pic"));
        if (jsonObject.containsKey("img"))
            model.setImg(jsonObject.optString("img"));
        if (jsonObject.containsKey("sex"))
            model.setSex(jsonObject.optString("sex"));
        if (jsonObject.containsKey("professional"))
            model.setProfessional(jsonObject.optString("professional"));
        return model;
    }

    /**
     * Returns a new empty list, not null, for a null or empty array, so callers can iterate the
     * result without a null check. For an array of three objects it returns three models in the
     * same order.
     */
    public static List fillList(MSCJSONArray jsonArray) {
        if (jsonArray == null || jsonArray.size() == 0) {
            return new ArrayList();
        }
        List modelList = new ArrayList();
        for (int i = 0; i < jsonArray.size(); i++) {
            modelList.add(fill(jsonArray.optJSONObject(i)));
        }
        return modelList;
    }

    public String getAddtime() {
        return addtime;
    }

    public String getAnswerNum() {
        return answerNum;
    }


    public String getCate() {
        return cate;
    }


    public String getCoin() {
        return coin;
    }


    public String getContent() {
        return content;
    }


    public String getCourse() {
        return course;
    }


    @Override
    public String getId() {
        return id;
    }


    public String getImg() {
        return img;
    }


    public String getIsAdopt() {
        return isAdopt;
    }


    public String[] getPic() {
        return pic;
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


    public String getStates() {
        return states;
    }


    public String getTape() {
        return tape;
    }


    public String getUserid() {
        return userid;
    }


    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }


    public void setAnswerNum(String answerNum) {
        this.answerNum = answerNum;
    }


    public void setCate(String cate) {
        this.cate = cate;
    }


    public void setCoin(String coin) {
        this.coin = coin;
    }


    public void setContent(String content) {
        this.content = content;
    }


    public void setCourse(String course) {
        this.course = course;
    }


    @Override
    public void setId(String id) {
        this.id = id;
    }


    public void setImg(String img) {
        this.img = img;
    }


    public void setIsAdopt(String isAdopt) {
        this.isAdopt = isAdopt;
        // Matched case-insensitively against "1". Any other value leaves iscaina unchanged,
        // because this setter only ever sets the flag to true and never back to false.
        if (isAdopt.equalsIgnoreCase("1")) {
            iscaina = true;
        }
    }


    /**
     * Takes a JSON array instead of a String[]. It sizes pic to array.length() and fills index i
     * from optString(i), so a two-element array gives a two-element pic in the same order. A new
     * array replaces any earlier one.
     */
    public void setPic(MSCJSONArray array) {
        pic = new String[array.length()];
        for (int i = 0; i < pic.length; i++) {
            pic[i] = array.optString(i);
        }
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


    public void setStates(String states) {
        this.states = states;
        // Follows the same rule as setIsAdopt: "1" in any letter case sets isjieda to true, and
        // other values never clear a flag already set.
        if (states.equalsIgnoreCase("1")) {
            isjieda = true;
        }
    }


    public void setTape(String tape) {
        this.tape = tape;
    }


    public void setUserid(String userid) {
        this.userid = userid;
    }


}
