/*
 * Holds one record parsed by fastjson, with every value kept as a String. Each @JSONField
 * annotation fixes the JSON key its field maps to, so the Java field can be renamed without
 * changing the key that is read or written. No field has an initial value, so a key missing from
 * the reply leaves its getter returning null, and callers must check before they use a value.
 */
package com.belvalia.xzjb.model;

import com.alibaba.fastjson.annotation.JSONField;

public class OfferDetailModel {
    /**
     * Every key string here equals its field name. These strings, not the field names, are what
     * tie each field to the server's keys.
     */
    @JSONField(name = "wanchengdu")
    private String wanchengdu;
    @JSONField(name = "baojiaid")
    private String baojiaid;
    @JSONField(name = "baojiadate")
    private String baojiadate;
    @JSONField(name = "baojiastate")
    private String baojiastate;
    @JSONField(name = "chengshi")
    private String chengshi;
    @JSONField(name = "userid")
    private String userid;
    @JSONField(name = "jieshao")
    private String jieshao;
    @JSONField(name = "jine")
    private String jine;
    @JSONField(name = "zhouqi")
    private String zhouqi;
    @JSONField(name = "zhongliang")
    private String zhongliang;
    @JSONField(name = "youxiaoqi")
    private String youxiaoqi;
    /**
     * fujian holds a single text value; this model does no splitting or parsing of it.
     */
    @JSONField(name = "fujian")
    private String fujian;
    @JSONField(name = "userpic")
    private String userpic;
    @JSONField(name = "tel")
    private String tel;
    @JSONField(name = "nicheng")
    private String nicheng;
    @JSONField(name = "miaoshu")
    private String miaoshu;
    @JSONField(name = "xiangyingdate")
    private String xiangyingdate;
    /**
     * pics, like fujian, is one String. Any structure inside it has to be handled by callers.
     */
    @JSONField(name = "pics")
    private String pics;
    /**
     * getPics and setPics come ahead of the other accessors but behave like every other pair: a
     * plain read and write with no checks.
     */
    public String getPics() {
        return pics;
    }

    public void setPics(String pics) {
        this.pics = pics;
    }

    /**
     * Setters store the value unchanged, so null and an empty string stay distinct for callers.
     */
    public void setWanchengdu(String wanchengdu) {
        this.wanchengdu = wanchengdu;
    }

    public String getWanchengdu() {
        return wanchengdu;
    }

    public void setBaojiaid(String baojiaid) {
        this.baojiaid = baojiaid;
    }

    public String getBaojiaid() {
        return baojiaid;
    }

    public void setBaojiadate(String baojiadate) {
        this.baojiadate = baojiadate;
    }

    public String getBaojiadate() {
        return baojiadate;
    }

    public void setBaojiastate(String baojiastate) {
        this.baojiastate = baojiastate;
    }

    public String getBaojiastate() {
        return baojiastate;
    }

    public void setChengshi(String chengshi) {
        this.chengshi = chengshi;
    }

    public String getChengshi() {
        return chengshi;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getUserid() {
        return userid;
    }

    public void setJieshao(String jieshao) {
        this.jieshao = jieshao;
    }

    public String getJieshao() {
        return jieshao;
    }

    public void setJine(String jine) {
        this.jine = jine;
    }

    public String getJine() {
        return jine;
    }

    public void setZhouqi(String zhouqi) {
        this.zhouqi = zhouqi;
    }

    public String getZhouqi() {
        return zhouqi;
    }

    public void setZhongliang(String zhongliang) {
        this.zhongliang = zhongliang;
    }

    public String getZhongliang() {
        return zhongliang;
    }

    public void setYouxiaoqi(String youxiaoqi) {
        this.youxiaoqi = youxiaoqi;
    }

    public String getYouxiaoqi() {
        return youxiaoqi;
    }

    public void setFujian(String fujian) {
        this.fujian = fujian;
    }

    public String getFujian() {
        return fujian;
    }

    public void setUserpic(String userpic) {
        this.userpic = userpic;
    }

    public String getUserpic() {
        return userpic;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getTel() {
        return tel;
    }

    public void setNicheng(String nicheng) {
        this.nicheng = nicheng;
    }

    public String getNicheng() {
        return nicheng;
    }

    public void setMiaoshu(String miaoshu) {
        this.miaoshu = miaoshu;
    }

    public String getMiaoshu() {
        return miaoshu;
    }

    public void setXiangyingdate(String xiangyingdate) {
        this.xiangyingdate = xiangyingdate;
    }

    public String getXiangyingdate() {
        return xiangyingdate;
    }
}
