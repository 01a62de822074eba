package com.example.tripggroup.config;

/**
 * 地址配置. tgApiServer is the travel-service back end that every request is built from when it is
 * made; the tests and the start point it at this machine. H5 page addresses are plain strings.
 */
public class URLConfig {

    /** 服务器地址 */
    public static String tgApiServer = "https://api.example.com";

    /** 企业分享 (+ company id) */
    public static String share_url = "https://h5.example.com/share/company.html?company_id=";
    /** 注册邀请 (+ user code, then the referrer) */
    public static String invite_url = "https://h5.example.com/share/invite.html?user_code=";
}
