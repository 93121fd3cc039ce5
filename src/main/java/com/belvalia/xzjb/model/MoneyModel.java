/*
 * Plain fastjson bean for one money row. Each field is read from the reply key of the same name;
 * keys a given list does not send stay null, so a row of one kind leaves the other kind's fields
 * empty.
 */
package com.belvalia.xzjb.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Money record. Withdrawals fill name, date, jine and txstate; fund details and deposit records
 * fill type, time and jine.
 */
public class MoneyModel {
    /**
     * All values stay as the server's text; nothing here parses dates or amounts.
     */
    @JSONField(name = "name")
    private String name;
    @JSONField(name = "date")
    private String date;
    @JSONField(name = "txstate")
    private String txstate;
    @JSONField(name = "type")
    private String type;
    /**
     * time belongs to fund-detail and deposit rows, date to withdrawal rows; they are separate
     * keys.
     */
    @JSONField(name = "time")
    private String time;
    /**
     * Signed amount as text, e.g. "-10.00".
     */
    @JSONField(name = "jine")
    private String jine;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTxstate() {
        return txstate;
    }

    public void setTxstate(String txstate) {
        this.txstate = txstate;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getJine() {
        return jine;
    }

    public void setJine(String jine) {
        this.jine = jine;
    }
}
