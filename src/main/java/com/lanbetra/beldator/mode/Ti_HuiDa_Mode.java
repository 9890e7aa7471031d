package com.lanbetra.beldator.mode;

import com.ixranor.mode.MSCJSONArray;
import com.ixranor.mode.MSCJSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer entry of a question: the question's fields plus a like count. isjieda marks an adopted
 * answer.
 */
public class Ti_HuiDa_Mode extends TiMuMode {
    private static final long serialVersionUID = 3571206938170442953L;

    private int praise; //点赞数

    /**
     * tape, pic and sex are set even when absent (empty), because the row holder reads them
     * without null checks.
     */
    public static Ti_HuiDa_Mode fill(MSCJSONObject jsonObject) {
        Ti_HuiDa_Mode model = new Ti_HuiDa_Mode();
        model.setId(jsonObject.optString("id"));
        model.setIsAdopt(jsonObject.optString("isAdopt"));
        model.setContent(jsonObject.optString("content"));
        model.setTape(jsonObject.optString("tape"));
        model.setAddtime(jsonObject.optString("addtime"));
        model.setPic(jsonObject.optJSONArray("pic"));
        model.setImg(jsonObject.optString("img"));
        model.setSex(jsonObject.optString("sex"));
        model.setRealname(jsonObject.optString("realname"));
        model.setPraise(jsonObject.optInt("praise"));
        return model;
    }

    /**
     * Never returns null. Order follows the array.
     */
    public static List fillList(MSCJSONArray jsonArray) {
        List modelList = new ArrayList();
        for (int i = 0; i < jsonArray.size(); i++) {
            modelList.add(fill(jsonArray.optJSONObject(i)));
        }
        return modelList;
    }

    public int getPraise() {
        return praise;
    }

    public void setPraise(int praise) {
        this.praise = praise;
    }

    /**
     * An adopted answer ("1") is also marked isjieda.
     */
    @Override
    public void setIsAdopt(String isAdopt) {
        super.setIsAdopt(isAdopt);
        if (isAdopt.equalsIgnoreCase("1")) {
            isjieda = true;
        }
    }
}
