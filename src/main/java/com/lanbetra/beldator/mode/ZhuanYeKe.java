/*
 * Converts JSON records into ZhuanYeKe objects holding nine string fields, each copied only when
 * its key is present. fill can throw JSONException; fillList catches it per element, prints the
 * stack trace and moves on, so one bad element drops out without stopping the rest. A null or
 * empty array yields null.
 */
package com.lanbetra.beldator.mode;

import com.ixranor.mode.MSCJSONArray;
import com.ixranor.mode.MSCJSONObject;
import com.ixranor.mode.MSCMode;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class ZhuanYeKe extends MSCMode {

    private static final long serialVersionUID = 1L;

    private String id;
    private String name;
    private String sex;
    private String infor;
    private String img;
    private String price;
    private String seniority;
    private String specialty;

    private String trait;

    /**
     * Declares JSONException because id is read with getString, which declares it, while the other
     * keys use optString.
     */
    public static ZhuanYeKe fill(MSCJSONObject jsonObject) throws JSONException {
        ZhuanYeKe model = new ZhuanYeKe();
        if (jsonObject.containsKey("id")) {
            // Runs only when the "id" key exists; any JSONException it raises ends fill without
            // returning a model.
            model.setId(jsonObject.getString("id"));
        }
        if (jsonObject.containsKey("infor")) {
            model.setInfor(jsonObject.optString("infor"));
        }
        if (jsonObject.containsKey("sex")) {
            model.setSex(jsonObject.optString("sex"));
        }
        if (jsonObject.containsKey("price")) {
            model.setPrice(jsonObject.optString("price"));
        }
        if (jsonObject.containsKey("name")) {
            model.setName(jsonObject.optString("name"));
        }
        if (jsonObject.containsKey("img")) {
            model.setImg(jsonObject.optString("img"));
        }

        if (jsonObject.containsKey("seniority")) {
            model.setSeniority(jsonObject.optString("seniority"));
        }

        if (jsonObject.containsKey("specialty")) {
            model.setSpecialty(jsonObject.optString("specialty"));
        }

        if (jsonObject.containsKey("trait")) {
            model.setTrait(jsonObject.optString("trait"));
        }
        return model;
    }

    /**
     * Returns null for a null or empty array. For other arrays the result can be shorter than the
     * input: with three elements where the second throws, the list holds the first and third
     * models in that order.
     */
    public static List fillList(MSCJSONArray jsonArray) {
        if (jsonArray == null || jsonArray.size() == 0) {
            return null;
        }

        List modelList = new ArrayList();
        for (int i = 0; i < jsonArray.size(); i++) {
            try {
                // getJSONObject, unlike the optJSONObject used in the other models, declares
                // JSONException, so a failure while fetching an element is caught here as well.
                modelList.add(fill(jsonArray.getJSONObject(i)));
            } catch (JSONException e) {
                // The exception is only printed; the element is skipped and the loop continues
                // with the next index.
                e.printStackTrace();
            }
        }
        return modelList;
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


    public String getName() {
        return name;
    }


    public String getPrice() {
        return price;
    }


    public String getSeniority() {
        return seniority;
    }


    public String getSex() {
        return sex;
    }


    public String getSpecialty() {
        return specialty;
    }


    public String getTrait() {
        return trait;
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


    public void setName(String name) {
        this.name = name;
    }


    public void setPrice(String price) {
        this.price = price;
    }


    public void setSeniority(String seniority) {
        this.seniority = seniority;
    }


    public void setSex(String sex) {
        this.sex = sex;
    }


    public void setSpecialty(String specialty) {
        this.specialty = specialty;
    }


    public void setTrait(String trait) {
        this.trait = trait;
    }
}
