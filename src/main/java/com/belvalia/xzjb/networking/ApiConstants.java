/*
 * Builds every server address once, as a static string, from baseUrl. Endpoint names are passed to
 * HttpUtil.networking as its url, and page addresses are opened in WebActivity. All fields are
 * public static and not final.
 */
package com.belvalia.xzjb.networking;

/**
 * Server addresses. baseUrl comes from the system property xzjb.server and ends with "/"; every
 * endpoint is baseUrl + "api/" + its own name, and the pages live under baseUrl + "pages/".
 */
public class ApiConstants {
    public static String baseUrl = System.getProperty("xzjb.server", "http://127.0.0.1:8086/");

    //用户
    public static String userlogin = baseUrl + "api/userlogin";
    public static String userreg = baseUrl + "api/userreg";
    public static String sendcode = baseUrl + "api/sendcode";
    public static String updatetel = baseUrl + "api/updatetel";
    public static String updatepass = baseUrl + "api/updatepass";
    public static String updatenicheng = baseUrl + "api/updatenicheng";
    public static String addfankui = baseUrl + "api/addfankui";
    public static String getuserinfo = baseUrl + "api/getuserinfo";

    //订单与报价
    public static String MyOrderssj = baseUrl + "api/MyOrderssj";
    public static String DoOrder = baseUrl + "api/DoOrder";
    public static String orderinfo = baseUrl + "api/orderinfo";
    public static String uploadImg = baseUrl + "api/uploadImg";
    public static String addbaojia = baseUrl + "api/addbaojia";
    public static String baojiainfo = baseUrl + "api/baojiainfo";
    public static String yuanyinlist = baseUrl + "api/yuanyinlist";
    public static String tousu = baseUrl + "api/tousu";

    //账户与押金
    public static String tixian = baseUrl + "api/tixian";
    public static String tixianyajin = baseUrl + "api/tixianyajin";
    public static String tixianlist = baseUrl + "api/tixianlist";
    public static String zijinlist = baseUrl + "api/zijinlist";
    public static String yajinlist = baseUrl + "api/yajinlist";

    //活动与消息
    public static String myhuodong = baseUrl + "api/myhuodong";
    public static String liulanlist = baseUrl + "api/liulanlist";
    public static String huodongmesslist = baseUrl + "api/huodongmesslist";
    public static String messlist = baseUrl + "api/messlist";
    public static String delmess = baseUrl + "api/delmess";

    //推广与认证
    public static String myuserlist = baseUrl + "api/myuserlist";
    public static String guanjiancilist = baseUrl + "api/guanjiancilist";
    public static String getrenzheng = baseUrl + "api/getrenzheng";
    public static String renzheng = baseUrl + "api/renzheng";
    public static String chongzhi = baseUrl + "api/chongzhi";

    //页面
    public static String registeredUrl = baseUrl + "pages/registered.html";
    public static String policyUrl = baseUrl + "pages/policy.html";
    public static String pcUrl = baseUrl + "pages/pc.html";
    public static String uploadUrl = baseUrl + "pages/upload.html";
    public static String downloadUrl = baseUrl + "pages/download.html";
    // The invitation QR code appends the user id to this link.
    public static String inviteUrl = baseUrl + "pages/invite.html?yaoqingma=";

    //微信支付
    public static String WxPayAppId = "wx0000000000000000";
}
