/*
 * Holds one record's fields as Strings, each tied to a JSON key by @JSONField for fastjson. Its
 * keys largely match OrderModel's, but the order number is read from orderNum here and from
 * ordernum there, and fuwuprice, fujian and pics exist only here. Fields start as null, so a
 * missing key gives a null getter result.
 */
package com.belvalia.xzjb.model;

import com.alibaba.fastjson.annotation.JSONField;

public class OrderDetailModel {
    @JSONField(name = "shixiao")
    private String shixiao;
    @JSONField(name = "isbaojia")
    private String isbaojia;
    /**
     * The key is orderNum with a capital N. OrderModel uses ordernum, so changing either string
     * changes which reply key feeds that field.
     */
    @JSONField(name = "orderNum")
    private String orderNum;
    @JSONField(name = "orderId")
    private String orderId;
    @JSONField(name = "orderStatus")
    private String orderStatus;
    @JSONField(name = "orderDate")
    private String orderDate;
    @JSONField(name = "orderStatusTxt")
    private String orderStatusTxt;
    @JSONField(name = "fuwuprice")
    private String fuwuprice;
    /**
     * fujian and pics also appear in OfferDetailModel. Here too each holds a single text value
     * with no parsing.
     */
    @JSONField(name = "fujian")
    private String fujian;
    @JSONField(name = "pics")
    private String pics;
    @JSONField(name = "title")
    private String title;
    @JSONField(name = "guanjianci")
    private String guanjianci;
    @JSONField(name = "miaoshu")
    private String miaoshu;
    @JSONField(name = "baojiasum")
    private String baojiasum;

    /**
     * Getters return exactly what was parsed or set, including null.
     */
    public String getShixiao() {
        return shixiao;
    }

    /**
     * Setters keep the value as given, with no trimming or checks.
     */
    public void setShixiao(String shixiao) {
        this.shixiao = shixiao;
    }

    public String getIsbaojia() {
        return isbaojia;
    }

    public void setIsbaojia(String isbaojia) {
        this.isbaojia = isbaojia;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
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

    public String getFuwuprice() {
        return fuwuprice;
    }

    public void setFuwuprice(String fuwuprice) {
        this.fuwuprice = fuwuprice;
    }

    public String getFujian() {
        return fujian;
    }

    public void setFujian(String fujian) {
        this.fujian = fujian;
    }

    public String getPics() {
        return pics;
    }

    public void setPics(String pics) {
        this.pics = pics;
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
