/*
 * Holds the reply fields common to every request. The defaults stay when a key is absent, so
 * resultstutas then reads false.
 */
package com.belvalia.xzjb.model;

import java.util.HashMap;
import java.util.Map;

public class BaseModel {
    public Boolean resultstutas = false;
    public String resultmessage = "resultmessage字段为空";
    public Map result = new HashMap();
    public  String resultcode="";
    public  String reason="";
    public String paystr = "";
}
