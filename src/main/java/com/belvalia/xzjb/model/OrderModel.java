/*
 * Holds one record's fields as Strings, each tied to a JSON key by @JSONField for fastjson. It
 * shares most keys with OrderDetailModel, adds baojiaid, userid and nicheng, and leaves out
 * fuwuprice, fujian and pics. All fields start as null, so a key absent from the reply leaves its
 * getter returning null.
 */
package com.belvalia.xzjb.model;

import com.alibaba.fastjson.annotation.JSONField;

public class OrderModel {
    @JSONField(name = "isbaojia")
    private String isbaojia;
    @JSONField(name = "shixiao")
    private String shixiao;
    @JSONField(name = "baojiaid")
    private String baojiaid;
    @JSONField(name = "userid")
    private String userid;
    @JSONField(name = "nicheng")
    private String nicheng;
    /**
     * The key here is ordernum, all lower case, where OrderDetailModel uses orderNum. Because the
     * annotation also applies when this object is written out as JSON, output from this type
     * carries ordernum.
     */
    @JSONField(name = "ordernum")
    private String ordernum;
    @JSONField(name = "orderId")
    private String orderId;
    @JSONField(name = "orderStatus")
    private String orderStatus;
    @JSONField(name = "orderDate")
    private String orderDate;
    @JSONField(name = "orderStatusTxt")
    private String orderStatusTxt;
    @JSONField(name = "title")
    private String title;
    @JSONField(name = "guanjianci")
    private String guanjianci;
    @JSONField(name = "miaoshu")
    private String miaoshu;
    @JSONField(name = "baojiasum")
    private String baojiasum;

    /**
     * Setters and getters pass the value through as is; nothing is checked or converted.
     */
    public void setIsbaojia(String isbaojia) {
        this.isbaojia = isbaojia;
    }

    public String getIsbaojia() {
        return isbaojia;
    }

    public void setShixiao(String shixiao) {
        this.shixiao = shixiao;
    }

    public String getShixiao() {
        return shixiao;
    }

    public void setBaojiaid(String baojiaid) {
        this.baojiaid = baojiaid;
    }

    public String getBaojiaid() {
        return baojiaid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getUserid() {
        return userid;
    }

    public void setNicheng(String nicheng) {
        this.nicheng = nicheng;
    }

    public String getNicheng() {
        return nicheng;
    }

    public String getOrdernum() {
        return ordernum;
    }

    public void setOrdernum(String ordernum) {
        this.ordernum = ordernum;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public String getOrderStatusTxt() {
        return orderStatusTxt;
    }

    public void setOrderStatusTxt(String orderStatusTxt) {
        this.orderStatusTxt = orderStatusTxt;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getGuanjianci() {
        return guanjianci;
    }

    public void setGuanjianci(String guanjianci) {
        this.guanjianci = guanjianci;
    }

    public String getMiaoshu() {
        return miaoshu;
    }

    public void setMiaoshu(String miaoshu) {
        this.miaoshu = miaoshu;
    }

    public String getBaojiasum() {
        return baojiasum;
    }

    public void setBaojiasum(String baojiasum) {
        this.baojiasum = baojiasum;
    }
}
