/*
 * fastjson bean holding a saved verification as getrenzheng returns it, one string per key.
 * List-like values arrive joined by commas and must be split by whoever reads them.
 */
package com.belvalia.xzjb.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * The saved verification: yuanyin is the rejection reason, guanjianci comma-joined cataIds and
 * pics comma-joined picture URLs.
 */
public class ReasonModel {
    /**
     * yuanyin is only meaningful when the verification was turned down; otherwise it may be null.
     */
    @JSONField(name = "yuanyin")
    private String yuanyin;
    @JSONField(name = "jieshao")
    private String jieshao;
    @JSONField(name = "chengshi")
    private String chengshi;
    @JSONField(name = "pic")
    private String pic;
    /**
     * Example: "3,7" splits on "," into two ids, 3 and 7, to tick in the keyword grid.
     */
    @JSONField(name = "guanjianci")
    private String guanjianci;
    /**
     * pics holds several URLs joined by commas, while pic is a separate single key.
     */
    @JSONField(name = "pics")
    private String pics;

    public String getYuanyin() {
        return yuanyin;
    }

    public void setYuanyin(String yuanyin) {
        this.yuanyin = yuanyin;
    }

    public String getJieshao() {
        return jieshao;
    }

    public void setJieshao(String jieshao) {
        this.jieshao = jieshao;
    }

    public String getChengshi() {
        return chengshi;
    }

    public void setChengshi(String chengshi) {
        this.chengshi = chengshi;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getGuanjianci() {
        return guanjianci;
    }

    public void setGuanjianci(String guanjianci) {
        this.guanjianci = guanjianci;
    }

    public String getPics() {
        return pics;
    }

    public void setPics(String pics) {
        this.pics = pics;
    }
}
