package com.belvalia.xzjb.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * One row of several lists: notices (neirong, leixing, state), activity messages and my
 * activities (biaoti, zongjine, isread, url, id), and an activity's viewers (pic, name, tel).
 * Each list fills only its own keys; time is in all of them.
 */
public class MessageModel {
    /**
     * Activity id, sent back as huodongid.
     */
    @JSONField(name = "id")
    private String id;
    @JSONField(name = "url")
    private String url;
    @JSONField(name = "biaoti")
    private String biaoti;
    @JSONField(name = "zongjine")
    private String zongjine;
    @JSONField(name = "isread")
    private String isread;
    @JSONField(name = "neirong")
    private String neirong;
    /**
     * "1" platform notice, anything else a quote notice.
     */
    @JSONField(name = "leixing")
    private String leixing;
    /**
     * "0" unread.
     */
    @JSONField(name = "state")
    private String state;
    @JSONField(name = "pic")
    private String pic;
    @JSONField(name = "name")
    private String name;
    @JSONField(name = "tel")
    private String tel;
    @JSONField(name = "time")
    private String time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getBiaoti() {
        return biaoti;
    }

    public void setBiaoti(String biaoti) {
        this.biaoti = biaoti;
    }

    public String getZongjine() {
        return zongjine;
    }

    public void setZongjine(String zongjine) {
        this.zongjine = zongjine;
    }

    public String getIsread() {
        return isread;
    }

    public void setIsread(String isread) {
        this.isread = isread;
    }

    public String getNeirong() {
        return neirong;
    }

    public void setNeirong(String neirong) {
        this.neirong = neirong;
    }

    public String getLeixing() {
        return leixing;
    }

    public void setLeixing(String leixing) {
        this.leixing = leixing;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
