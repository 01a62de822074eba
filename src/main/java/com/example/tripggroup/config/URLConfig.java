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
    public static final String ACCOUNT_MONEY = "/api/account/money";
    public static final String APP_UPDATE = "/api/app/version";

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
    /** 签卡 */
    public static String CheckWork = "https://h5.corpapp.example/#/checkwork/sign";
    public static String Settings = "https://h5.corpapp.example/#/mine/settings";
    public static String MYACCOUNT = "https://h5.corpapp.example/#/mine/account";
    public static String COMPANYACCOUNT = "https://h5.corpapp.example/#/company/account";
    public static String MyCoupon = "https://h5.corpapp.example/#/mine/coupon";
    public static String MyWallet = "https://h5.corpapp.example/#/mine/wallet";
    public static String PurchaseList = "https://h5.corpapp.example/#/purchase/list";
    public static String MyinvoiceRequest = "https://h5.corpapp.example/#/invoice/request";
    public static String WelfareUrl = "https://h5.corpapp.example/#/mine/address";
    public static String newLoanUrl = "https://h5.corpapp.example/#/loan/new";
    public static String unionPay = "https://h5.corpapp.example/#/unionpay/list";
    public static String ImportInvoice = "https://h5.corpapp.example/#/invoice/folder";
    public static String MyOrderUrl = "https://h5.corpapp.example/#/order/list";
    public static String RecordUrl = "https://h5.corpapp.example/#/record/list";
    public static String myJifenUrl = "https://h5.corpapp.example/#/mine/points";
    public static String chailvFootByH5 = "https://h5.corpapp.example/#/travel/footprint";
    public static String PersonalInfo = "https://h5.corpapp.example/#/mine/info";
    public static String TravelData = "https://h5.corpapp.example/#/travel/data";
    public static String HOME_SIGN = "https://h5.corpapp.example/#/sign/gift";
    public static String CallCenter = "https://h5.corpapp.example/#/service/callcenter";
    public static String HelpInfoUrl = "https://h5.corpapp.example/#/service/help";
    public static String VERSION_INTRO = "https://h5.corpapp.example/#/app/intro";
    /** 订单核对 (+ user code) */
    public static String HTTP_ORDER_CHECK_URL = "https://h5.corpapp.example/#/order/check?user_code=";
    public static String commonorderRoutUrl = "https://h5.corpapp.example/#/order/common";
    public static String orderPlaneListRouteUrl = "https://h5.corpapp.example/#/order/plane";
    public static String orderHotelRouteUrl = "https://h5.corpapp.example/#/order/hotel";
    public static String orderTrainRouteUrl = "https://h5.corpapp.example/#/order/train";
    public static String orderCarRouteUrl = "https://h5.corpapp.example/#/order/car";
    public static String enterPlaneListRouteUrl = "https://h5.corpapp.example/#/order/interplane";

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
