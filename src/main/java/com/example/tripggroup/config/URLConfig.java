package com.example.tripggroup.config;

/**
 * 地址配置. tgApiServer is the travel-service back end: every request is built from it when it is
 * made, and the tests and the start point it at this machine. H5 page addresses are plain strings.
 */
public class URLConfig {

    /** 服务器地址 */
    public static String tgApiServer = "https://api.corpapp.example";

    /* 接口 */
    public static final String USER_INFO = "/api/user/info";
    public static final String EMPLOYEE_RED = "/api/control/employeeAuditCount";
    public static final String APPROVE_RED = "/api/control/approveCount";

    /* H5 页面 */
    /** 企业分享 (+ company id) */
    public static String share_url = "https://h5.corpapp.example/share/company.html?company_id=";
    /** 注册邀请 (+ user code, then the referrer) */
    public static String invite_url = "https://h5.corpapp.example/share/invite.html?user_code=";
    /** 出差签到 (+ travel id) */
    public static String BusinessUrl = "https://h5.corpapp.example/#/sign/business?travelId=";
    public static String MyAccountUrl = "https://h5.corpapp.example/#/reimbursement/list";
    public static String MyInvoice = "https://h5.corpapp.example/#/invoice/receipt";
    public static String HTTP_CHECKWORK_MANAGER_TEST = "https://h5.corpapp.example/#/checkwork/manager";

    public String messageCenterRouteUrl = "https://h5.corpapp.example/#/message/center";
    public String myTravelRouteUrl = "https://h5.corpapp.example/#/travel/journey";
    public String travelPlan = "https://h5.corpapp.example/#/travel/plan";
    public String manager_map = "https://h5.corpapp.example/#/travel/map";
    public String MyApplyUrl = "https://h5.corpapp.example/#/apply/list";
    /** 动态域名的我的申请: domain + this + "&version=" + version */
    public String dymicApprovaRoutUrl = "/#/apply/list?from=app";
    public String approvaRoutUrl = "https://h5.corpapp.example/#/approval/list";
    public String departDataUrl = "https://h5.corpapp.example/#/company/department";
    public String positionUrl = "https://h5.corpapp.example/#/company/position";
    public String travelStandard = "https://h5.corpapp.example/#/company/standard";
    public String employeeSearch = "https://h5.corpapp.example/#/company/employee";
    public String outApplyByH5 = "https://h5.corpapp.example/#/exceed/apply";
    public String outApprovalByH5 = "https://h5.corpapp.example/#/exceed/approval";
}
