/*
 * Holds a user's profile reply as Strings, each tied to a JSON key by @JSONField for fastjson. All
 * fields start as null, so any key absent from the reply makes its getter return null. Every value
 * is held as text, so code that compares or calculates with one must convert it first.
 */
package com.belvalia.xzjb.model;

import com.alibaba.fastjson.annotation.JSONField;

public class PersonModel {
    @JSONField(name = "buchong")
    private String buchong;
    @JSONField(name = "ischongzhi")
    private String ischongzhi;
    @JSONField(name = "mianfei")
    private String mianfei;
    @JSONField(name = "state")
    private String state;
    @JSONField(name = "yajin")
    private String yajin;
    @JSONField(name = "jiaose")
    private String jiaose;
    @JSONField(name = "tel")
    private String tel;
    @JSONField(name = "yue")
    private String yue;
    @JSONField(name = "userpic")
    private String userpic;
    @JSONField(name = "nicheng")
    private String nicheng;
    /**
     * messcount is a String like the rest, so compare it as text or parse it first.
     */
    @JSONField(name = "messcount")
    private String messcount;

    /**
     * Setters store values unchanged, so null and an empty string stay distinct.
     */
    public void setIschongzhi(String ischongzhi) {
        this.ischongzhi = ischongzhi;
    }

    public String getIschongzhi() {
        return ischongzhi;
    }

    public String getMianfei() {
        return mianfei;
    }

    public void setMianfei(String mianfei) {
        this.mianfei = mianfei;
    }

    public String getMesscount() {
        return messcount;
    }

    public void setMesscount(String messcount) {
        this.messcount = messcount;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getJiaose() {
        return jiaose;
    }

    public void setJiaose(String jiaose) {
        this.jiaose = jiaose;
    }

    public String getYajin() {
        return yajin;
    }

    public void setYajin(String yajin) {
        this.yajin = yajin;
    }

    public String getNicheng() {
        return nicheng;
    }

    public void setNicheng(String nicheng) {
        this.nicheng = nicheng;
    }

    public String getYue() {
        return yue;
    }

    public void setYue(String yue) {
        this.yue = yue;
    }

    public String getBuchong() {
        return buchong;
    }

    public void setBuchong(String buchong) {
        this.buchong = buchong;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getUserpic() {
        return userpic;
    }

    public void setUserpic(String userpic) {
        this.userpic = userpic;
    }
}
