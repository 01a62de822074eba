/*
 * Holds the back-end endpoint paths and the addresses of the H5 pages the app opens. The endpoint
 * paths carry no host, and page addresses are completed by callers with the query parts noted
 * beside them. The static fields are shared across the process and can be reassigned at run time,
 * as with tgApiServer. The fields from messageCenterRouteUrl on are instance fields, so reading
 * them needs a new URLConfig, and a change on one object is not seen by another. carRoutUrl is
 * indexed by car mode, so its order must match the titles in CarJumpLogic.
 */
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
    /**
     * Like USER_INFO, each path starts with "/" and has no host, so pointing tgApiServer elsewhere
     * moves every endpoint at once.
     */
    public static final String EMPLOYEE_RED = "/api/control/employeeAuditCount";
    public static final String APPROVE_RED = "/api/control/approveCount";
    public static final String ACCOUNT_MONEY = "/api/account/money";
    public static final String APP_UPDATE = "/api/app/version";
    public static final String PERMISSION = "/api/user/permission";
    public static final String TRIP_CONFIRM = "/api/trip/confirm";
    public static final String SIGN_STATUS = "/api/esign/status";
    public static final String SIGN_LINK_OLD = "/api/esign/oldLink";
    public static final String SIGN_LINK = "/api/esign/link";
    public static final String ENTERPRISE_INFO = "/api/esign/enterprise";
    public static final String AD_CHANNEL = "/api/ad/channel";
    public static final String INTEGRAL = "/api/points/gift";
    public static final String NOTICE = "/api/notice/list";
    public static final String H5_CACHE = "/api/h5/cache";
    public static final String BANNER = "/api/ad/banner";
    public static final String IS_CLICK = "/api/home/isClick";
    public static final String HITS = "/api/ad/hits";
    public static final String GET_COUPON = "/api/coupon/receive";
    public static final String COUPON_INFO = "/api/coupon/offer";
    public static final String SKIN = "/api/home/skin";
    public static final String SKIN_NEW = "/api/home/skinNew";
    public static final String HOME_CONFIG = "/api/home/config";
    public static final String MESSAGE_RED = "/api/message/unread";
    public static final String TOKEN = "/api/invoice/token";
    public static final String POINT_GOODS = "/api/points/goods";
    public static final String TRAVEL_ID = "/api/trip/travelId";
    public static final String SPLASH = "/api/ad/splash";
    public static final String SERVICE_PROTOCOL = "/api/app/protocol";

    /* H5 页面 */
    /** "0" 正式环境 */
    public static String debugg = "0";
    /** 福利商城 (+ "username=...") */
    public static String FU_LI_SHOP_NEW = "https://shop.corpapp.example/sso/login?";
    /**
     * Like FU_LI_SHOP_NEW it ends in "?", so "username=..." is appended with no separator; both
     * are static and non-final and can be swapped at run time.
     */
    public static String FU_LI_SHOP_NEW_TEST = "https://shop-test.corpapp.example/sso/login?";
    /** 用车: 一句话约车, 网约车, 接送机 (+ "?lat=..&lng=..") */
    public static String[] carRoutUrl = {"https://h5.corpapp.example/#/car/index", "https://h5.corpapp.example/#/car/online", "https://h5.corpapp.example/#/car/transfer"};
    /** 通告详情 (+ "?contentId=..&username=..") */
    public static String noticeUrl = "https://h5.corpapp.example/#/notice/detail";
    /**
     * Each page address is a "#" route, so any query a caller appends falls inside the fragment,
     * which the browser does not send to the server and the page's own router reads.
     */
    public static String onlineCustomerUrl = "https://h5.corpapp.example/#/service/online";
    public static String posterUrl = "https://h5.corpapp.example/#/share/poster";
    public static String flightDynamic = "https://h5.corpapp.example/#/plane/dynamic";
    public static String reimbursement = "https://h5.corpapp.example/#/reimbursement/apply";
    /**
     * The same /apply/travel route as dymaicTravelRequest, but with a fixed host; the latter ends
     * in "?" and is joined to a domain given at run time.
     */
    public static String TravelRequest = "https://h5.corpapp.example/#/apply/travel";
    public static String approvaRoutUrl = "https://h5.corpapp.example/#/approval/list";
    /** 企业分享 (+ company id) */
    public static String share_url = "https://h5.corpapp.example/share/company.html?company_id=";
    /** 注册邀请 (+ user code, then the referrer) */
    public static String invite_url = "https://h5.corpapp.example/share/invite.html?user_code=";
    /** 出差签到 (+ travel id) */
    public static String BusinessUrl = "https://h5.corpapp.example/#/sign/business?travelId=";
    /**
     * None of the addresses in this run carries a "?", so a caller adding parameters has to supply
     * it.
     */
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
    /**
     * Order list pages, one per path under /order/; like the ones above they carry no query.
     */
    public static String commonorderRoutUrl = "https://h5.corpapp.example/#/order/common";
    public static String orderPlaneListRouteUrl = "https://h5.corpapp.example/#/order/plane";
    public static String orderHotelRouteUrl = "https://h5.corpapp.example/#/order/hotel";
    public static String orderTrainRouteUrl = "https://h5.corpapp.example/#/order/train";
    public static String orderCarRouteUrl = "https://h5.corpapp.example/#/order/car";
    public static String enterPlaneListRouteUrl = "https://h5.corpapp.example/#/order/interplane";

    /**
     * Instance fields start here: each URLConfig object has its own copy, and a new object always
     * starts from the values written here.
     */
    public String messageCenterRouteUrl = "https://h5.corpapp.example/#/message/center";
    public String myTravelRouteUrl = "https://h5.corpapp.example/#/travel/journey";
    public String travelPlan = "https://h5.corpapp.example/#/travel/plan";
    public String manager_map = "https://h5.corpapp.example/#/travel/map";
    /**
     * The same /apply/list route as dymicApprovaRoutUrl, but with a fixed host; the latter is only
     * a path with "?from=app" and is joined to a run-time domain.
     */
    public String MyApplyUrl = "https://h5.corpapp.example/#/apply/list";
    /** 动态域名的我的申请: domain + this + "&version=" + version */
    public String dymicApprovaRoutUrl = "/#/apply/list?from=app";
    public String departDataUrl = "https://h5.corpapp.example/#/company/department";
    public String positionUrl = "https://h5.corpapp.example/#/company/position";
    public String travelStandard = "https://h5.corpapp.example/#/company/standard";
    public String employeeSearch = "https://h5.corpapp.example/#/company/employee";
    /**
     * Two pages of the /exceed/ route, one ending in apply and one in approval; neither carries a
     * query.
     */
    public String outApplyByH5 = "https://h5.corpapp.example/#/exceed/apply";
    public String outApprovalByH5 = "https://h5.corpapp.example/#/exceed/approval";
    public String writeRouteUrl = "https://h5.corpapp.example/#/travel/write";
    /**
     * Entry pages, each the /index route of one service path; none carries a query, unlike
     * planServiceByH5, which ends in "?user_code=".
     */
    public String planeRoutUrl = "https://h5.corpapp.example/#/plane/index";
    public String innerplaneRoutUrl = "https://h5.corpapp.example/#/interplane/index";
    public String hotelRoutUrl = "https://h5.corpapp.example/#/hotel/index";
    public String trainRoutUrl = "https://h5.corpapp.example/#/train/index";
    public String busRoutUrl = "https://h5.corpapp.example/#/bus/index";
    public String canyinByH5 = "https://h5.corpapp.example/#/repast/index";
    public String youlunByH5 = "https://h5.corpapp.example/#/cruise/index";
    public String signmentByH5 = "https://h5.corpapp.example/#/visa/index";
    public String baoxianByH5 = "https://h5.corpapp.example/#/insurance/index";
    public String travelByH5 = "https://h5.corpapp.example/#/tour/index";
    public String meetingByH5 = "https://h5.corpapp.example/#/meeting/index";
    /** 机场接送 (+ user code + "&user_name=" ...) */
    public String planServiceByH5 = "https://h5.corpapp.example/#/airport/index?user_code=";
    /** 动态域名的出差申请: domain + this + "appToIndex=1&version=" + version */
    public String dymaicTravelRequest = "/#/apply/travel?";
}
