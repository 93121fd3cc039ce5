package com.belvalia.xzjb.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * A business keyword the merchant can pick during verification.
 */
public class KeywordsModel {
    @JSONField(name = "cataId")
    private String cataId;
    @JSONField(name = "cataName")
    private String cataName;
    /**
     * Client-only tick of the keyword grid; fastjson neither reads nor writes it.
     */
    @JSONField(serialize = false, deserialize = false)
    private boolean choose = false;

    public String getCataId() {
        return cataId;
    }

    public void setCataId(String cataId) {
        this.cataId = cataId;
    }

    public String getCataName() {
        return cataName;
    }

    public void setCataName(String cataName) {
        this.cataName = cataName;
    }

    public boolean getChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
