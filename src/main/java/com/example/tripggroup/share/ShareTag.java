/*
 * Holds the fixed Chinese titles, descriptions and hints used when sharing or inviting, as mutable
 * static strings grouped per edition: public, yosl, clex and tg.
 */
package com.example.tripggroup.share;

/**
 * 分享文案
 */
public class ShareTag {

    public static String publicTitle = "公务出行，一站式企业差旅服务";
    public static String yoslTitle = "企业差旅，出行无忧";
    public static String clexTitle = "差旅e行，企业出行更简单";
    public static String tgTitle = "企业差旅管理平台";
    public static String text = "机票、酒店、火车票、用车一站预订，差旅费用统一结算，诚邀贵公司同事加入。";

    public static String invite_public_title = "邀请您注册公务出行";
    public static String invite_public_text = "注册即可享受企业差旅一站式预订服务。";
    public static String invite_yosl_text = "注册即可享受无忧的企业出行服务。";
    public static String invite_clex_title = "邀请您注册差旅e行";
    public static String invite_clex_text = "注册即可体验更简单的企业出行。";
    public static String invite_tg_title = "邀请您注册企业差旅";
    /**
     * The text contains a ## marker, and no code here replaces it, so whoever shows this string
     * decides what goes there.
     */
    public static String invite_tg_text = "您的好友邀请您加入##，注册即享企业差旅一站式服务。";

    public static String not_app = "您还没有安装该应用";
    public static String copy_url = "链接已复制";
    public static String share_hint = "扫描二维码，邀请同事加入企业";
    public static String invite_hint = "扫描二维码，注册成为会员";
}
