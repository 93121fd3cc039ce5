package com.belvalia.xzjb.model;

/**
 * WeChat Pay prepay order from the server, copied field by field into the SDK's PayReq.
 */
public class WxPayModel {
    public String partnerid;
    public String prepayid;
    public String noncestr;
    public String timestamp;
    public String sign;
}
