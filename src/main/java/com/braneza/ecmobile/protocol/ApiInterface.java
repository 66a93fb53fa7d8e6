/*
 * Collects the relative request paths the app sends to its server as string constants, loosely
 * grouped by feature: account, categories and goods, cart, orders, addresses, user cars, repair
 * shops and cities. The paths come in three shapes: routes that start with a slash, bare page
 * names ending in .htm, and a few routes that carry an &act= selector. Code that joins a path to a
 * base address has to handle each shape. cityListModel sends its JSON-wrapped request to CITYS.
 */
package com.braneza.ecmobile.protocol;

public class ApiInterface
{
 
    /**
     * This path has no leading slash, so it has the shape of the bare page names rather than the
     * slash-led routes around it.
     */
    public static final String  UPDATE_PASSWORD     = "user/update_password";  // 修改密码
    /**
     * The account routes that follow all begin with /user/ and differ only in their last segment.
     */
    public static final String  ZHUCHEJIEKOU = "/user/send_mess_reg";  //输入号码，注册
    public static final String  ZHUCHEJIEKOUDIANJI = "/user/reg_app";  //注册页如果点完
    public static final String  USER_SIGNIN         = "/user/signin";                 // 用户登录
    public static final String  USER_SIGNUP         = "/user/signup";                 // 用户注册
    public static final String  USER_SIGNUPFIELDS   = "/user/signupFields";
    public static final String  USER_FINDPSW        = "/user/findpsw";                // 用户找回密码
    public static final String CONFIG               = "/config";  //码头名
    public static final String WXBY_AD             = "/home/wxby_ad";                  // 微信保养广告
    public static final String  SMS         = "/sms";                           // 短信
    public static final String  CATEGORY            = "/category";                    // 商品分类
    public static final String  HOME_CATEGORY         = "/home/category";    
    public static final String  TIANTIANTEJIAN         = "/promote";// 每日特惠
    /**
     * From here on, .htm page names are mixed in with slash-led routes. The two shapes are
     * separate paths, and one can't stand in for the other.
     */
    public static final String  HUOQUDINGDANXIANGQINGLIEBIAO         = "getOrderDetails.htm";// 获取订单详情列表
    public static final String  VERSION        = "getVersion.htm"; 
    /**
     * CAR, CAREQUERY and CARBRAND share the /car path and differ only in the text after act=.
     */
    public static final String  CAR       = "/car&act=car";  //获取车型
    public static final String  GOODS_DESC    = "/goods/desc";//商品描述
   public static final String  SEARCHKEYWORDS   = "/searchKeywords";  //搜寻
    public static final String  CAREQUERY         = "/car&act=carQuery";    //车型筛选
    public static final String  HOME_DATA           = "/home/data";                   // 首页数据（推荐数据）
    public static final String  ARTICLE           = "/article";                   // 文章
    public static final String  GOODS               = "/goods";                       // 商品列表数据
    public static final String  BRAND               = "/brand";                       // 品牌列表数据
    public static final String  REGION               = "/region";                     //地区
    public static final String  CAT_GOOD_LIST              = "/cat_good_list";        //按分类查找商品
    public static final String  PRICE_RANGE         = "/price_range";                 // 商品价格分级
    /**
     * The cart routes share the /cart/ prefix and differ only in their last segment: update,
     * delete, create, list and checkbox.
     */
    public static final String  CART_UPDATE         = "/cart/update";                 // 修改购物车
    public static final String  CART_DELETE         = "/cart/delete";                 // 删除购物车
    public static final String  CART_CREATE         = "/cart/create";                 // 添加购物车
    public static final String  CART_LIST           = "/cart/list";                   // 购物车列表
    public static final String  CART_CHECKBOX       = "/cart/checkbox";                   // 购物车单选复选
    public static final String MORENAICHE               = "getDefaultCar.htm";//获取默认车
    /**
     * The order-flow steps are grouped under the /flow/ and /validate/ prefixes.
     */
    public static final String  FLOW_CHECKORDER     = "/flow/checkOrder";             // 检测购物车各类商品请数量
    public static final String  VALIDATE_BONUS      = "/validate/bonus";              // 检测红包
    public static final String  VALIDATE_INTEGRAL   = "/validate/integral";           // 检测积分
    public static final String  FLOW_DONE           = "/flow/done";                   // 生成订单
    /**
     * There are two cancellation paths, cancalOrder.htm here and /order/cancel further down. They
     * are different strings, so each caller reaches only the one it names.
     */
    public static final String  CANCALORDER           = "cancalOrder.htm";                   // 取消订单
    public static final String  BILIEORDER           = "getBIli.htm";                   // 订单详情
    
    public static final String  ORDER_EXPRESS       = "/order/express";               // 订单跟踪
    public static final String  CONFIRMORDER       = "confirmOrder.htm";               // 确认订单
    public static final String  ORDER_LIST          = "/order/list";                  // 订单列表
  public static final String  ORDER_CANCLE        = "/order/cancel";                // 取消订单
    public static final String  ORDER_PAY          = "/order/pay";    				// 订单支付imp
    public static final String  ORDER_AFFIRMRECEIVED          = "/order/affirmReceived";    				// 确认收货
    public static final String  USER_COLLECT_LIST   = "/user/collect/list";         // 收藏列表

    public static final String  USER_COLLECT_CREATE   = "/user/collect/create";           // 收藏反选
    public static final String  USER_COLLECT_DELETE   = "/user/collect/delete";         // 取消收藏
    public static final String  USER_RECOMMAND        = "/user/recommended";            // 用户推荐查询
    public static final String  USER_AUTH             = "/user/auth";                   // 用户实名认证
    public static final String  USER_INFO           = "/user/info";                   // 获取用户信息
    /**
     * The six address routes sit under /address/: add, delete, info, list, setDefault and update.
     */
    public static final String  ADDRESS_ADD         = "/address/add";
    public static final String  ADDRESS_DELETE      = "/address/delete";
    public static final String  ADDRESS_INFO        = "/address/info";
    public static final String  ADDRESS_LIST        = "/address/list";
    public static final String  ADDRESS_SETDEFAULT  = "/address/setDefault";
    public static final String  ADDRESS_UPDATE      = "/address/update";
    public static final String  REMOVEGOODS            = "removeGoods.htm";    //删除商品
    public static final String  MODIFIYGOODS          = "modifyGoods.htm";   //更新购物车
    public static final String  MODIFIYGOODSLIST            = "modifyGoodsList.htm";    //批量更新购物车
    public static final String  MODIFIYGOODNUMBER            = "modifyGoodsNumber.htm";   //更新购物车数量
    public static final String  SHOWGOODS          = "showGoods.htm";   //分享商品
    public static final String  GETORDERS          = "getOrders.htm";   //获取订单
    /**
     * The CX constants all name user car pages. CXADD is the only one of the five without the .htm
     * suffix.
     */
    public static final String  CXBIANJI =  "editUserCar.htm";//编辑车库
    public static final String  CXADD = "addUserCar";//添加车
    public static final String  CXMOREN = "setUserCarDefault.htm"; //车库里面的默认车
    public static final String  CXDELETE = "deleteUserCar.htm";//删除车
    public static final String  CXJK = "getUserCarList.htm";//车库里面的详细车
    
    /**
     * ADS is a single-segment route whose name includes cat_id.
     */
    public static final String  ADS          = "/cat_id_ads_api";   //显示广告
    public static final String  MDSELECT          = "getRepairShopList.htm";   //门店列表查询
    public static final String  CITYS          = "cityList.htm";   //获取全国城市列表
    public static final String COMMENTS = "/comments";   //好评
    public static final String  WEIXIUBAOYANG          = "getProtectList.htm";   //维修保养列表
    public static final String  GENHUANBAOYANGCAR          = "changeMyCar.htm";   //根据换的车，换了维修保养的列表
    public static final String  CREATEORDER          = "createOrder.htm";   //创建订单
    public static final String  REFUNDORDER          = "refundOrder.htm";   //维修保养申请退款
    public static final String  WEIXIUBAOYANGCART          = "getProtectCart.htm";   //维修保养购物车列表
	public static final String  ADDPROTECTS          = "addProtects.htm";   //添加到购物车

    /**
     * SEARCH and SHOPHELP are single-segment routes with a leading slash, like CONFIG and SMS.
     */
    public static final String  SEARCH         = "/search";// 搜索用于接口
    public static final String  SHOPHELP         = "/shopHelp";// 客服接口用于接口

    public static final String  CARBRAND       = "/car&act=carBrand";    //品牌到车系
}
