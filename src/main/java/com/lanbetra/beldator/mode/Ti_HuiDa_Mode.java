package com.lanbetra.beldator.mode;

import com.ixranor.mode.MSCJSONArray;
import com.ixranor.mode.MSCJSONObject;
import com.ixranor.mode.MSCMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer entry of a question, built from a server JSON object like TiMuMode.
 */
public class Ti_HuiDa_Mode extends MSCMode {
    private static final long serialVersionUID = 3571206938170442953L;

    private String id; //回答id
    private String content; //内容
    private String tape; //录音
    private String addtime; //回答时间
    private String[] pic;
    private String img; //头像
    private String sex; //性别
    private String realname; //用户名称
    private int praise; //点赞数
    private String isAdopt; //是否被采纳
    /**
     * Set true by setIsAdopt when isAdopt is "1": this answer was adopted.
     */
    public boolean isjieda;

    /**
     * Copies each key onto a new model. tape, pic and sex are set even when absent (empty),
     * because the row holder reads them without null checks.
     */
    public static Ti_HuiDa_Mode fill(MSCJSONObject jsonObject) {
        Ti_HuiDa_Mode model = new Ti_HuiDa_Mode();
        if (jsonObject.containsKey("id"))
            model.setId(jsonObject.optString("id"));
        model.setIsAdopt(jsonObject.optString("isAdopt"));
        if (jsonObject.containsKey("content"))
            model.setContent(jsonObject.optString("content"));
        model.setTape(jsonObject.optString("tape"));
        if (jsonObject.containsKey("addtime"))
            model.setAddtime(jsonObject.optString("addtime"));
        model.setPic(jsonObject.optJSONArray("pic"));
        if (jsonObject.containsKey("img"))
            model.setImg(jsonObject.optString("img"));
        model.setSex(jsonObject.optString("sex"));
        if (jsonObject.containsKey("realname"))
            model.setRealname(jsonObject.optString("realname"));
        model.setPraise(jsonObject.optInt("praise"));
        return model;
    }

    /**
     * Never returns null. Order follows the array.
     */
    public static List fillList(MSCJSONArray jsonArray) {
        List modelList = new ArrayList();
        if (jsonArray == null) {
            return modelList;
        }
        for (int i = 0; i < jsonArray.size(); i++) {
            modelList.add(fill(jsonArray.optJSONObject(i)));
        }
        return modelList;
    }

    public String getAddtime() {
        return addtime;
    }

    public String getContent() {
        return content;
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

    public int getPraise() {
        return praise;
    }

    public String getRealname() {
        return realname;
    }

    public String getSex() {
        return sex;
    }

    public String getTape() {
        return tape;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public void setContent(String content) {
        this.content = content;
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
        if (isAdopt.equalsIgnoreCase("1")) {
            isjieda = true;
        }
    }

    /**
     * One entry per element of the JSON array, each read with optString.
     */
    public void setPic(MSCJSONArray piccc) {
        pic = new String[piccc.length()];
        for (int i = 0; i < pic.length; i++) {
            pic[i] = piccc.optString(i);
        }
    }

    public void setPraise(int praise) {
        this.praise = praise;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setTape(String tape) {
        this.tape = tape;
    }
}
