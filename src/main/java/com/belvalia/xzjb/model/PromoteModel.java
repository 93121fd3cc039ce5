/*
 * fastjson bean for one row of the invited-users list, with every key mapped by a field of the
 * same name. Both counts are kept as text, and a row leaves unset the keys its reply omits.
 */
package com.belvalia.xzjb.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * A user I invited. zong is a customer's order count, baojiazong a merchant's quote count.
 */
public class PromoteModel {
    @JSONField(name = "pic")
    private String pic;
    /**
     * nicheng is the invited user's display name as the server sends it.
     */
    @JSONField(name = "nicheng")
    private String nicheng;
    @JSONField(name = "tel")
    private String tel;
    @JSONField(name = "date")
    private String date;
    /**
     * Only one of zong and baojiazong is expected to matter for a row, depending on the invited
     * user's kind; the other may be null.
     */
    @JSONField(name = "zong")
    private String zong;
    @JSONField(name = "baojiazong")
    private String baojiazong;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getNicheng() {
        return nicheng;
    }

    public void setNicheng(String nicheng) {
        this.nicheng = nicheng;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getZong() {
        return zong;
    }

    public void setZong(String zong) {
        this.zong = zong;
    }

    public String getBaojiazong() {
        return baojiazong;
    }

    public void setBaojiazong(String baojiazong) {
        this.baojiazong = baojiazong;
    }
}
