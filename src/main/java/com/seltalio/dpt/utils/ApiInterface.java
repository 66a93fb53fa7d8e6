/*
 * Server endpoint addresses for the client, kept in one class as public static final constants,
 * nearly all of them Strings. Most entries join one of several base prefixes to a path, so a whole
 * group of endpoints moves to another host when a single base constant changes. Every value is a
 * compile-time constant, so the compiler copies it into each class that reads it. An edit here
 * therefore takes effect only after those classes are recompiled as well. Some entries end in '?',
 * '=', '#' or '/', and the caller finishes the address by appending a query string, a value, a
 * fragment or a path segment.
 */
package com.seltalio.dpt.utils;

/**
 * The class holds only static constants and no instance state, so nothing here depends on
 * construction or call order. The one ordering rule is that a base constant must be declared above
 * any constant that concatenates it. Java rejects a forward reference by simple name in a field
 * initializer, so moving a base below its users breaks the build.
 */
public class ApiInterface {

    /**
     * This is a static final boolean initialised with a literal, which makes it a constant
     * expression. Any class that reads it gets the value inlined, and code in that class guarded
     * by it can be compiled away. Flipping it therefore means rebuilding every class that uses it,
     * not just this one.
     */
    public static final boolean DECODE = true;//true加密

    /**
     * This is the prefix for most constants below, including every '.shtml' entry. Its trailing
     * slash is part of the contract, because each dependant appends a path with no leading slash.
     * For example, BASEURL + "czcart/list.shtml" yields the base followed directly by
     * czcart/list.shtml, with exactly one slash between them.
     */
    public static final String BASEURL = "https://api.carshop.example/";//正式环境


    /**
     * The trailing 1 is a fixed path segment stored in the constant itself. Appending to this
     * value adds a further segment after it rather than replacing it.
     */
    public static final String HOME_BANNER = BASEURL + "carScene/getCarSceneIcon/1";//banner
    public static final String HOME_DATA = BASEURL + "CZHomePageLunbo/picture.shtml";//轮播
    /** 品牌 */
    public static final String BRAND = BASEURL + "productBrand/getAllProductBrand.shtml";
    public static final String HOME_CATEGORY = BASEURL + "czproduct/recommend.shtml";//首页分类
    public static final String GOODS = BASEURL + "czproduct/goods.shtml";//首页商品信息
    public static final String GOODS_DESC = BASEURL + "banner/productDescription.shtml";//商品描述
    /**
     * This constant sits in the same banner/ directory as GOODS_DESC and carries the same trailing
     * note, but it names a different resource. The two addresses are not interchangeable.
     */
    public static final String SHARE_GOODS_DESC = BASEURL + "banner/xiuxiuProductDetail.shtml";//商品描述

    public static final String SEARCH = BASEURL + "czproduct/search.shtml";//搜索
    public static final String CART_LIST = BASEURL + "czcart/list.shtml";//购物车列表
    public static final String CART_DELETE = BASEURL + "czcart/delete.shtml";//购物车删除
    public static final String CART_UPDATE = BASEURL + "czcart/update.shtml";//购物车更新
    public static final String CART_CREATE = BASEURL + "czcart/create.shtml";//购物车添加
    public static final String CART_COUNT = BASEURL + "czcart/getCartCount.shtml";//购物车数量

    public static final String FLOW_CHECKORDER = BASEURL + "czflow/checkOrder.shtml";//购物车通过购物车订单
    /** 新购物车通过购物车订单 */
    public static final String FLOW_NEWCHECKORDER = BASEURL + "czflow/newCheckOrder.shtml";//新购物车通过购物车订单
    public static final String FLOW_CANCEL_ORDER = BASEURL + "czflow/cancelOrder.shtml";//取消订单
    public static final String FLOW_RE_PAY_ORDER = BASEURL + "czflow/rePayOrder.shtml";//再次付款

    public static final String FLOW_DONE = BASEURL + "czflow/done.shtml";//购物车结算pendingPay
    public static final String ORDER_LIST = BASEURL + "czflow/findOrder.shtml";//获取订单列表

    /**
     * This address ends inside a query string, so the caller appends only the city value. For a
     * city value abc the request becomes ...region/auth?city=abc, and any further parameter must
     * start with '&'. Unlike its neighbours, it has no .shtml suffix.
     */
    public static final String REPAIR_AUTH = BASEURL + "cz/sx/region/auth?city=";//获取修修可以到达的地区
    public static final String CATEGORY = BASEURL + "czproduct/category.shtml";

    //---------------用户信息模块---------------------------------------------
    public static final String USER_COLLECT_LIST = BASEURL + "czproductCollect/getProductCollect.shtml";//获取用户收藏的商品


    //---------------------------车辆模块查询------------------------------------------------
    public static final String SELECTALLCITY = BASEURL + "myCar/selectAllCity.shtml";

    public static final String USER_LOGININ = BASEURL + "user/ownerCarLogin.shtml";//用户登录

    //:修改密码时候获取验证码接口
    public static final String XIUGAIMIMAHUOQUYANZHENGMA = BASEURL + "user/alterSendMeg.shtml";
    //修改密码接口
    public static final String UPDATE_PASSWORD = BASEURL + "setting/ownerCarupdate_password.shtml";

/**
 * --------------------------注册模块------------------------------------------------*/
    //用户注册接口
    public static final String ZHUCHEJIEKOU = BASEURL + "user/sendMeg.shtml";

     /*注册接口点击接口
     */
    public static final String ZHUCHEJIEKOUDIANJI = BASEURL + "user/ownerCarReg.shtml";
    /***消费接口**/
    public static final String SXWXClIENTADVICE = BASEURL + "czflow/sxWXClientAdvice.shtml";
    /***微信支付接口页面请求**/
    public static final String WXCLIENTADVICE = BASEURL + "czflow/WXClientAdvice.shtml";

    public static final String USER_INFO = BASEURL + "user/ownerCarinfo.shtml";
    public static final String UE_UPLOAD_PARAM_IMG = BASEURL + "picture/UEuploadParamImg.shtml";

    //设置的帮助中心问题列表接口
    public static final String SHOPHELP = BASEURL + "user/ownerCarHelpInfo.shtml";
    public static final String SXPayOrder = BASEURL + "czflow/sxPayOrder.shtml";

    //提交问题接口
    public static final String SUBMIT_PROBLEM = BASEURL + "czCustomer/addXmProblem.shtml";


    //提交评分
    public static final String SUBMIT_COMMENT = BASEURL + "repairShop/submitEvaluate.shtml";

    //---------获取服务中心信息
    public static final String GET_SERVICE_CENTER_DATA = BASEURL + "czCustomer/getCustomerInfo.shtml?platform=1";

    //获取附近服务店
    public static final String GET_REPAIR_SHOP_HOME_PAGE = BASEURL + "repairShop/getXmShopList.shtml?";

    /**
     * Like GET_REPAIR_SHOP_HOME_PAGE, GET_REPAIR_SHOP_DETAIL and DO_COLLECT, this address ends in
     * '?', so a caller appends key=value pairs directly. For example, appending page=2 gives
     * ...getServiceShopList.shtml?page=2. GET_SERVICE_CENTER_DATA already carries ?platform=1, so
     * extra parameters there need a leading '&' instead.
     */
    public static final String GET_REPAIR_SHOP_MORE_DATA = BASEURL + "repairShop/getServiceShopList.shtml?";

    /**
     * This constant holds exactly the same string as GET_REPAIR_SHOP_MORE_DATA. Because they are
     * separate constants, editing one leaves the other on the old path.
     */
    public static final String GET_COLLECT_REPAIR_SHOP_LIST = BASEURL + "repairShop/getServiceShopList.shtml?";

    public static final String GET_REPAIR_SHOP_DETAIL = BASEURL + "repairShop/getShopDetail.shtml?";

    public static final String DO_COLLECT = BASEURL + "repairShop/updateCollectShop.shtml?";


    /**
     * H5URL is a host separate from BASEURL, and no constant in this class is built from it.
     */
    public static final String H5URL = "https://img.carshop.example/sx/";
    /**
     * This is the base for the news group. It already ends in a news/ segment, and
     * GET_NEWS_CATEGORY and its siblings add another, which gives .../pdd/news/news/getNewsList.
     * It shares its leading part with NEWBASEURL but is written out in full, so changing
     * NEWBASEURL does not move it.
     */
    public static final String NEWS = "https://gateway.carshop.example/pdd/news/";

    /**
     * WEBBASEURL has the same prefix as ORDER_TRACKING_HTML, APP_APPLICATION_REFUND_HTML and
     * REFUND_AFTER_HTML. Those three spell out BASEURL + "xiuxiu_web/..." instead of using this
     * constant, so changing it does not move them.
     */
    public static final String WEBBASEURL = BASEURL + "xiuxiu_web/";
    //---------------车辆详情信息模块---------------------------------------------
    //我的汽车信息
    public static final String MY_CAR_GET_ALL_MY_CAR_SHTML = BASEURL + "myCar/getAllMyCar.shtml";
    /**
     * MY_CAR_INS_UP_MY_CAR_COLLECT_SHTML, MY_CAR_DELETE_MY_CAR_SHTML and MY_CAR_SET_DEFAULT_SHTML
     * hold the same strings as CARCOLLECT, DEL and SETDEFAULT further down. Each pair is two
     * independent constants, so a path change has to be made in both places.
     */
    public static final String MY_CAR_INS_UP_MY_CAR_COLLECT_SHTML = BASEURL + "myCar/insUpMyCarCollect.shtml";
    public static final String MY_CAR_DELETE_MY_CAR_SHTML = BASEURL + "myCar/deleteMyCar.shtml";
    public static final String MY_CAR_SET_DEFAULT_SHTML = BASEURL + "myCar/setDefault.shtml";
    public static final String MY_CAR_GET_CITY_BY_DW_SHTML = BASEURL + "myCar/getCityByDW.shtml";
    public static final String MY_CAR_GET_CITY_BY_ID_SHTML = BASEURL + "myCar/getCityListById.shtml";
    public static final String MY_CAR_GET_CITY_BY_PARENT_ID_SHTML = BASEURL + "myCar/getCityByParentId.shtml";

    //车辆保养地址维护功能  ownerCaraddressList.shtml 用用户信息增删改查
    public static final String ADDRESS_LIST = BASEURL + "user/ownerCaraddressList.shtml";
    public static final String ADDRESS_ADD = BASEURL + "user/ownerCaraddressAdd.shtml";
    public static final String ADDRESS_DELETE = BASEURL + "user/ownerCaraddressDel.shtml";
    public static final String ADDRESS_UPDATE = BASEURL + "user/ownerCaraddressUpdate.shtml";
    public static final String ADDRESS_SETDEFAULT = BASEURL + "user/ownerCaraddressSetDefault.shtml";

    /**
     * This is the prefix for the gateway-style endpoints, which end in a bare action name with no
     * .shtml suffix. It is declared above its first user, USER_PHONE_REGISTER, as the
     * forward-reference rule requires.
     */
    public static final String NEWBASEURL = "https://gateway.carshop.example/pdd/";
    //=======================分享的网页===========================================================
    public static final String SHARE_APP = "share.jsp";
    //=======================品牌相关=============================================
    public static final String CARBRAND = BASEURL + "carBrand/getCarBrand.shtml";
    public static final String MDSELECT = BASEURL + "myCar/repairShopList.shtml";
    /**
     * SETDEFAULT equals MY_CAR_SET_DEFAULT_SHTML, and DEL on the next lines equals
     * MY_CAR_DELETE_MY_CAR_SHTML. Keep each pair in step when a path changes.
     */
    public static final String SETDEFAULT = BASEURL + "myCar/setDefault.shtml";
    public static final String CARCOLLECT = BASEURL + "myCar/insUpMyCarCollect.shtml";//修改
    public static final String DEL = BASEURL + "myCar/deleteMyCar.shtml";
    //=======================我的爱车品牌联动=============================================
    public static final String PRODUCTBRAND = BASEURL + "productBrand/getFAndC.shtml";
    public static final String PRODUCTBRAND_YEAR = BASEURL + "productBrand/getYears.shtml";
    public static final String PRODUCTBRAND_LEVELID = BASEURL + "productBrand/getlevelId.shtml";
    public static final String PRODUCTBRAND_PLS = BASEURL + "productBrand/getPLS.shtml";
    //=======================用户收藏商品操作=============================================
    public static final String USER_COLLECT_INSERTCART = BASEURL + "czproductCollect/insertCart.shtml";//收藏添加购物车
    public static final String USER_COLLECT_DELETE = BASEURL + "czproductCollect/delectProductCollect.shtml";//删除收藏的商品
    //============================用户点击收藏商品================================================
    public static final String INSERTPRODUCTCOLLECT = BASEURL + "czproductCollect/insertProductCollect.shtml";
    public static final String INSERTCARTCOLLECT = BASEURL + "czproductCollect/insertCartCollect.shtml";
    //=========================点击删除用户收藏的商品=============================================
    public static final String CANCELPRODUCTCOLLECT = BASEURL + "czproductCollect/cancelProductCollect.shtml";
    /**
     * Addresses ending in '/' expect the caller to append a path segment rather than a query
     * string. For example, appending abc gives .../addOwnerCar/abc. The same holds for
     * USER_PHONE_LOGIN and USER_PASS_LOGIN below.
     */
    public static final String USER_PHONE_REGISTER = NEWBASEURL + "mb/member/addOwnerCar/";//注册
    public static final String USER_PHONE_LOGIN = NEWBASEURL + "mb/checkCode/";//验证码登录
    public static final String USER_PASS_LOGIN = NEWBASEURL + "mb/member/ckLoginInfo/";//账号密码登录

    //经销商选择列表
    public static final String GET_ALL_REGION = BASEURL + "myCar/selectAllRegion.shtml";

    public static final String GET_WORK_ORDER = NEWBASEURL + "sx/repairShop/getCompleteOrder";


    public static final String SX_ORDER_LIST = NEWBASEURL + "sx/getSxOrderList";//商家端订单列表接口
    public static final String CZFLOW_GET_PJ_ORDER_SHTML = BASEURL + "czflow/getPjOrder.shtml";
    //--------------------------预约保养详情------------------------------------------------------------
    public static final String ORDER_TRACKING_HTML = BASEURL + "xiuxiu_web/Order_tracking.html";//预约详情连接
    //=======================用户提现=============================================
    public static final String USER_BALANCE = NEWBASEURL + "rp/sxOrderBt/getBalance";//用户余额
    public static final String USER_ORDER_LIST = NEWBASEURL + "rp/sxOrderBt/getBtOrderList";//用户提现订单
    public static final String LIST_TX = NEWBASEURL + "rp/sxOrderBt/txRecord";//提现集体

    /**
     * This constant is built on BASEURL even though it sits among NEWBASEURL constants. The
     * prefix, not the position in the file, decides which host a request goes to. VERSION,
     * POINT_SAVE_BPDATA_SHTML and GET_AVAILABLE_COUPON_LIST are placed the same way.
     */
    public static final String MBPRODUCT_CATEGORY_BY_IDS = BASEURL + "czproduct/categoryByIds.shtml";//根据ids
    public static final String SAVE_TX_INFO = NEWBASEURL + "rp/sxOrderBt/saveTxInfo";//保存信息
    public static final String SAVE_SUBMIT_TX = NEWBASEURL + "rp/sxOrderBt/submitTx";//提交提现信息
    public static final String VERSION = BASEURL + "czversion/update_msg.shtml";
    public static final String APP_UPLOAD_EXCEPTION = NEWBASEURL + "ac/system/insertLog";
    //=======================网络状态异常统计接口=============================================
    //系统异常统计
    public static final String POINT_SAVE_BPDATA_SHTML = BASEURL + "point/saveBPData.shtml";

    //补保养取消订单
    public static final String MBLREFUND_REFUND_ORDER = BASEURL + "MBLRefund/refundOrder.shtml";
    //资讯模块
    public static final String GET_NEWS_CATEGORY = NEWS + "news/getNewsCategoryList";
    public static final String GET_NEWS_LIST = NEWS + "news/getNewsList";
    public static final String GET_NEWS_DETAIL = NEWS + "news/getNewsDetail";
    /**
     * The trailing slash means the caller supplies a final path segment. Appending 7 yields
     * .../submitScore/7.
     */
    public static final String SUBMIT_NEWS_LEVEL = NEWS + "news/submitScore/";

    //----------------------------分享模块---------------------------
    public static final String NEWSHARE = "https://share.carshop.example/h5/";
    /**
     * SHARE_NEWS is built from NEWSHARE, which is declared just above it, and it is a page address
     * rather than an API action.
     */
    public static final String SHARE_NEWS = NEWSHARE + "newsShare.html";
    /**
     * The last segment of this address is part of the constant. Unlike the entries ending in '/',
     * nothing more is expected to follow it.
     */
    public static final String GET_URL = NEWBASEURL + "ac/shareApp/getShareAddress/xm_share_address";//分享码
    public static final String GET_AVAILABLE_COUPON_LIST = BASEURL + "czCouponActive/getAvailableCoupon.shtml";//获取可用的优惠券。（支付流程）

    //-----------------------------微信登录绑定手机号账号---------
    public static final String MB_BINDING_MOBILE = NEWBASEURL + "mb/bindingMobile";
    /**
     * MB_CHECK_CODE and USER_PHONE_LOGIN differ only by USER_PHONE_LOGIN's trailing slash. One
     * takes an appended segment and the other stands as a whole address, so they cannot be swapped
     * blindly.
     */
    public static final String MB_CHECK_CODE = NEWBASEURL + "mb/checkCode";
    public static final String MB_EDIT_MOBILE = NEWBASEURL + "mb/editMobile";
    public static final String MB_IS_MOBLIE_REPETITION_MOBILE_PLATFORM_NUM_ID = NEWBASEURL + "mb/isMoblieRepetition";
    public static final String MB_LIGHTNING_LOGIN = NEWBASEURL + "mb/lightningLogin";
    public static final String MB_SEND_MEG = NEWBASEURL + "mb/sendMeg";

    public static final String ML_MACHINE_OIL_GET_RECOMMEND_MACHINE_OIL = NEWBASEURL + "ml/machineOil/getRecommendMachineOil";
    public static final String ML_MACHINE_OIL_GET_CAR_SERIES = NEWBASEURL + "ml/machineOil/getCarSeries";

    public static final String MB_THIRD_PARTY_INFO = NEWBASEURL + "mb/thirdPartyInfo";//登录判断是否绑定
    /**
     * MB_THIRD_PARTY_INFO_LOGIN has the same trailing note as MB_THIRD_PARTY_INFO but a different
     * path, thirdPartyInfoLogin versus thirdPartyInfo.
     */
    public static final String MB_THIRD_PARTY_INFO_LOGIN = NEWBASEURL + "mb/thirdPartyInfoLogin";//登录判断是否绑定

//=============================推推模块========================

    public static final String WELFARE_H5 = "http://test.carshop.example:8083/dptH5/";

    /**
     * This address ends with '#', so anything appended becomes the URL fragment. A browser does
     * not send the fragment in the HTTP request. For example, appending id=5 gives
     * luckDraw-xm.html#id=5, and the server receives only the page path.
     */
    public static final String WELFARE_LOTTERY = WELFARE_H5 + "luckDraw-xm.html#";//福利时刻

    public static final String QUERY_PAY_SHARE_POPUP = NEWBASEURL + "rp/welfare/orderShare";//获取分享
    public static final String PAY_SHARE_COMPLETE = NEWBASEURL + "rp/welfare/shareGetCoupon";//分享获取优惠券

    public static final String STATISTICAL_TIME = NEWBASEURL + "rp/welfare/online";//获取统计时时间
    /**
     * APP_APPLICATION_REFUND_HTML and REFUND_AFTER_HTML write out the xiuxiu_web/ prefix by hand,
     * like ORDER_TRACKING_HTML, rather than using WEBBASEURL.
     */
    public static final String APP_APPLICATION_REFUND_HTML = BASEURL + "xiuxiu_web/appApplicationRefund.html";
    public static final String REFUND_AFTER_HTML = BASEURL + "xiuxiu_web/refundAfter.html";

    //---------------------------社区模块---------------------------------------------------------
    public static final String PD_ADD_PRODUCT_EVALUATE_COMMENT = NEWBASEURL + "pd/addProductEvaluateComment";
    /**
     * Every constant in the pd/ group joins NEWBASEURL with an action name that has no suffix and
     * no trailing separator.
     */
    public static final String PD_ADD_PRODUCT_EVALUATE = NEWBASEURL + "pd/addProductEvaluate";
    public static final String PD_ADD_REPAIR_SHOP_EVALUATE = NEWBASEURL + "pd/addRepairShopEvaluate";
    public static final String PD_GET_EVALUATE_COMMENT_LIST = NEWBASEURL + "pd/getEvaluateCommentList";
    public static final String PD_GET_EVALUATE_SCORE = NEWBASEURL + "pd/getEvaluateScore";
    public static final String PD_GET_GROUPON_LIST = NEWBASEURL + "pd/getGrouponList";
    public static final String PD_GET_OWNER_INFORMATION = NEWBASEURL + "pd/getOwnerInformation";
    public static final String PD_PRAISE = NEWBASEURL + "pd/praise";
    public static final String PD_SUBMIT_OWNER_INFORMATION = NEWBASEURL + "pd/submitOwnerInformation";
    public static final String PD_GET_PRODUCT_BRAND_INFO = NEWBASEURL + "pd/getProductBrandInfo";
    public static final String PD_GET_PRODUCT_HOT_SEARCH_LIST = NEWBASEURL + "pd/getProductHotSearchList";
    public static final String PD_GET_PRODUCT_IMAGE_INFO = NEWBASEURL + "pd/getProductImageInfo";
    public static final String PD_GET_PRODUCT_RECOMMEND_LIST = NEWBASEURL + "pd/getProductRecommendList";
    public static final String PD_GET_PRODUCT_BY_SEARCH = NEWBASEURL + "pd/getProductBySearch";
    public static final String PD_GET_PRODUCT_EVALUATE_INTRODUCE = NEWBASEURL + "pd/getProductEvaluateIntroduce";
    public static final String PD_GET_PRODUCT_EVALUATE_LIST = NEWBASEURL + "pd/getProductEvaluateList";
    public static final String PD_GET_PRODUCT_EVALUATE_TOTAL = NEWBASEURL + "pd/getProductEvaluateTotal";
    public static final String PD_MY_EVALUATION_COLLECTION_COUNT = NEWBASEURL + "pd/myEvaluationCollectionCount";
    public static final String PD_MY_EVALUATION_COLLECTION_LIST = NEWBASEURL + "pd/myEvaluationCollectionList";
    public static final String PD_GET_STORE_IMPRESSION = NEWBASEURL + "pd/getStoreImpression";
    public static final String PD_GET_REPAIR_SHOP_EVALUATE_DETAIL = NEWBASEURL + "pd/getRepairShopEvaluateDetail";
    public static final String PD_GET_EVALUATE_COLLECTION_LIST = NEWBASEURL + "pd/getEvaluateCollectionList";

    //=============================产品模块=====================================
    public static final String PRODUCT_BRAND_GET_PRODUCT_BRAND_BY_CATE_ID = BASEURL + "productBrand/getProductBrandByCateId.shtml";//根据3级分类id查询对应以及品牌
    //------------------------------------维修订单-----------------------------------------------------
    public static final String GET_REPAIR_ORDER_LIST = NEWBASEURL + "sx/repairShop/getSxList";//维修订单列表
    public static final String GET_REPAIR_ORDER_FEEDBACK_PROGRESS = NEWBASEURL + "sx/repairShop/getRepairFeedBack";//维修订单进度
    public static final String GET_REPAIR_ORDER_COUNT = NEWBASEURL + "sx/getUserOrderCount";
    /**
     * HEADER_SX_ORDER_LIST is built on the sx/ prefix like SX_ORDER_LIST but names a different
     * action, getSxOrderHeaderList.
     */
    public static final String HEADER_SX_ORDER_LIST = NEWBASEURL + "sx/getSxOrderHeaderList";

    public static final String FEE_DETAIL = NEWBASEURL + "sx/detectOrder/feeDetails";
    /**
     * The trailing slash means a segment is appended. For example, appending 3 gives
     * .../alert/notice/3.
     */
    public static final String ALERT_REPAIR_ORDER_NOTICE = NEWBASEURL + "sx/alert/notice/";
    //-------------------重构后接口
    public static final String MY_CAR_ILLEGAL_INQUIRY = NEWBASEURL + "ac/illegal/wzQuery";//违章查询定时任务未完成的查询
    public static final String MY_CAR_HISTORY_ILLEGAL_INQUIRY = NEWBASEURL + "ac/illegal/wzQueryHistory";//历史查询违章订单
    public static final String MY_CAR_HISTORY_ILLEGAL_ACCESSIBLE_REGION = NEWBASEURL + "ac/illegal/wzQueryHistoryAccessible";//历史查询违章订单可查询区域
    /**
     * This is another address that ends in '/', so the caller appends a final path segment.
     */
    public static final String LOGIN_COUNT = NEWBASEURL + "mb/loginCount/";
    public static final String WELFARE_PRODUCT_LIST = NEWBASEURL + "rp/welfare/discountProductList";
    public static final String WELFARE_SNAP_UP_PRODUCT_LIST = NEWBASEURL + "rp/welfare/snapUpProductList";
    public static final String WELFARE_SNAP_UP_PRODUCT_CHECK = NEWBASEURL + "rp/welfare/checkBuyCount";

    //福利时刻任务完成接口
    public static final String WELFARE_TASK_FINISH = NEWBASEURL + "rp/welfare/lotteryChange";//抽奖

    //-----------------------------------------优惠券模块----------------------------------------------------
    public static final String WELFARE_ACTIVITY_INFO = NEWBASEURL + "rp/welfare/welfareInfo";//查询优惠券信息（提示弹层）

    /**
     * GET_MY_COUPON_LIST, GET_COUPON_CENTER_LIST and RECEIVE_COUPON_CENTER all end in '?', so a
     * caller appends the query string straight after them. They stay on BASEURL even though the
     * welfare entries around them use NEWBASEURL.
     */
    public static final String GET_MY_COUPON_LIST = BASEURL + "czCouponActive/getCouponList.shtml?";//查询我的优惠券

    public static final String GET_COUPON_CENTER_LIST = BASEURL + "czCouponActive/getActivityCoupon.shtml?";//优惠券中心

    public static final String RECEIVE_COUPON_CENTER = BASEURL + "czCouponActive/receiveCoupon.shtml?";//立即抢优惠券
    public static final String WELFARE_PRODUCT_RECORD = NEWBASEURL + "rp/welfare/productBuyRecord";//查询下单记录成功接口

    public static final String WELFARE_PRODUCT_DETAIL = NEWBASEURL + "rp/welfare/productItem";

    public static final String GET_GET_PRODUCT_EVALUATE_DETAIL = NEWBASEURL + "pd/getProductEvaluateDetail";

    // * 维修订单退款
    public static final String OD_CANCEL_INQUIRY_ORDER = NEWBASEURL + "od/cancelInquiryOrder";
    /**
     * The od/ group sits on NEWBASEURL with bare action names. OD_RE_PAY_ORDER is a separate path
     * from FLOW_RE_PAY_ORDER, which lives on BASEURL under czflow/.
     */
    public static final String OD_GET_CZINQUIRY_ORDER_LIST = NEWBASEURL + "od/getCZInquiryOrderList";
    public static final String OD_GET_CZINQUIRY_ORDER_INFO = NEWBASEURL + "od/getCZInquiryOrderInfo";
    public static final String OD_GET_CZINQUIRY_LIST = NEWBASEURL + "od/getCZInquiryList";
    public static final String OD_GET_CZINQUIRY_FEED_BACK_INFO = NEWBASEURL + "od/getCZInquiryFeedBackInfo";
    public static final String OD_RE_PAY_ORDER = NEWBASEURL + "od/rePayOrder";//补保养付款
    public static final String OD_GET_CZINQUIRY_INFO_LIST = NEWBASEURL + "od/getCZInquiryInfoList";
    public static final String OD_GIVE_COUPONS = NEWBASEURL + "od/giveCoupons";//补保养付款再详情中发放优惠券

    //------------------------------保养优惠券-----------------------------------------------------

    public static final String OD_ADD_CZINQUIRY_REMINDER = NEWBASEURL + "od/addCZInquiryReminder";//催单
    public static final String OD_ADD_CZINQUIRY = NEWBASEURL + "od/addCZInquiry";//下单
    public static final String OD_CREATE_OWNER_CAR_INQUIRY_ORDER = NEWBASEURL + "od/createOwnerCarInquiryOrder";
    public static final String OD_GET_COUPON_DETAIL_BY_USER_ID_AND_COUPON_NO = NEWBASEURL + "od/getCouponDetailByUserIdAndCouponNo";//优惠券详情
    public static final String OD_GET_COUPON_LIST_BY_PRODUCT_ID_AND_CATEGORY_ID = NEWBASEURL + "od/getCouponListByProductIdAndCategoryId";//适用优惠券列表的
    public static final String OD_GET_COUPON_LIST_BY_USER_ID = NEWBASEURL + "od/getCouponListByUserId";//个人优惠券列表
    /**
     * A segment is appended after the trailing slash. For example, appending 42 gives
     * .../sxMaintain/detail/42. SUBMIT_CAR_REPAIR_ORDER and UPDATE_CAR_REPAIR_ORDER, by contrast,
     * are complete paths.
     */
    public static final String GET_CAR_REPAIR_ORDER_DETAIL = NEWBASEURL + "sx/sxMaintain/detail/";//获取维修保养订单详细信息
    public static final String SUBMIT_CAR_REPAIR_ORDER = NEWBASEURL + "sx/sxMaintain/save";//提交维修保养订单
    public static final String UPDATE_CAR_REPAIR_ORDER = NEWBASEURL + "sx/sxMaintain/update";//编辑维修保养订单
    public static final String SX_ADD_CZINQUIRY = NEWBASEURL + "sx/saveSxOrder";
    public static final String GET_CAR_REPAIR_ORDER_CANCEL_REASON_LIST = NEWBASEURL + "sx/cancelReason/selectList";//维修保养取消原因
    /**
     * This constant is built on BASEURL under czflow/ but, unlike FLOW_DONE and the other czflow
     * entries, carries no .shtml suffix.
     */
    public static final String REPAIR_ORDER_ALIPAY = BASEURL + "czflow/sxMaintainPayOrder";//维修保养付款
    public static final String UPDATE_DETECT = NEWBASEURL + "sx/detectOrder/update";

    public static final String GET_DETECT_DETAIL = NEWBASEURL + "sx/repairShop/getOrderAndItems";

    /**
     * This holds a bare literal with no base prefix, unlike every address around it.
     */
    public static final String IMG_ORDER_QUOTE_PROCCESS_INFO = "1";

}
