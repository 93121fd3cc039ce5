package com.belvalia.xzjb.networking;

/**
 * Shared-preference names and broadcast actions. The actions are all distinct, so a receiver
 * only reacts to the one it registered for.
 */
public class KeyConstants {
    //本地存储
    public static final String MySharedPreference = "MySharedPreference";
    public static final String personInfo = "personInfo";
    public static final String userId = "userId";

    //广播
    public static final String refreshOrder = "com.belvalia.xzjb.refreshOrder";
    public static final String loginRefresh = "com.belvalia.xzjb.loginRefresh";
    public static final String jumpOrder = "com.belvalia.xzjb.jumpOrder";
    public static final String jumpMessage = "com.belvalia.xzjb.jumpMessage";
    public static final String personRefresh = "com.belvalia.xzjb.personRefresh";
    public static final String weChat_s = "com.belvalia.xzjb.weChat_s";
}
