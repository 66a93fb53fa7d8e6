/*
 * Extends AQuery so that requests named by short route names go to absolute server URLs. Both ajax
 * overloads resolve the callback's url through getAbsoluteUrl, which maps known .htm names onto
 * SERVER and appends any other name to serviceUrl(). ajaxAbsolute then sends a URL unchanged. In
 * mock mode the callback goes to MockServer instead, and in development mode it is also recorded
 * with DebugMessageModel.
 */
package com.braneza.BeeFramework.model;

import android.content.Context;

import com.external.androidquery.AQuery;
import com.external.androidquery.callback.AjaxCallback;

import java.util.Map;

public class BeeQuery<T> extends AQuery {
	
    /**
     * 现网环境
     */
    public static final int ENVIRONMENT_PRODUCTION = 1;
    public static final int ENVIROMENT_DEVELOPMENT = 2;
    public static final int ENVIROMENT_MOCKSERVER = 3;

    /**
     * 接口服务器：设置 bee.server，默认 http://203.0.113.10:8080
     */
    public static final String SERVER = System.getProperty("bee.server", "http://203.0.113.10:8080");

    public BeeQuery(Context context) {
        super(context);
    }

    /**
     * 当前环境：1 production, 2 development, 3 local mockserver
     * 
     * @return
     */
    public static int environment() {
    	
        // Fixed at production, so the mock-server and debug-logging branches in ajax() are not
        // taken and wapCallBackUrl() returns the notify script.
        return ENVIRONMENT_PRODUCTION;
    }

    public static String serviceUrl() {

        // Both branches return the same base, which ends in "?url=" so a route name can be
        // appended as the query value.
        if (ENVIRONMENT_PRODUCTION == environment()) {
            return "http://www.autoparts.example/ecmobile/?url=";

        }

        return "http://www.autoparts.example/ecmobile/?url=";

    }
    
    
    public static String wapCallBackUrl() {
        // Production gets the payment notify script; otherwise the generic app callback is
        // returned, ending in "?" for parameters to follow.
        if (ENVIRONMENT_PRODUCTION == environment()) {
            return "http://www.autoparts.example/ecmobile/payment/alipay/sdk/notify_url.php";

        }

        return "http://www.autoparts.example/ecmobile/payment/app_callback.php?";

    }

    /**
     * 请求地址需要子类转换
     */
    @SuppressWarnings("unchecked")
    @Override
    public <K> AQuery ajax(AjaxCallback<K> cb) {
    	// Remains null on the mock-server path, so callers receive null rather than this query.
    	AQuery query = null;
    	if (BeeQuery.environment() == BeeQuery.ENVIROMENT_MOCKSERVER) {
            MockServer.ajax(cb);
        } else {
        	String url = cb.getUrl();
        	// Rewrites the relative route name into an absolute URL before dispatch; an unknown
        	// name falls back to serviceUrl() plus the name.
        	String absoluteUrl = getAbsoluteUrl(url);
       	    cb.url(absoluteUrl);
       	    if (BeeQuery.environment() == BeeQuery.ENVIROMENT_DEVELOPMENT) {
                // The cast needs cb to be a BeeCallback at runtime; another AjaxCallback subclass
                // would raise ClassCastException here.
                DebugMessageModel.addMessage((BeeCallback<Object>)cb);
            }
       	    query = super.ajax(cb);
        }
        return query;
        
    }
    
    /**
     * 请求地址不需要转换
     */
    @SuppressWarnings({ "unchecked" })
    public <K> AQuery ajaxAbsolute(final AjaxCallback<K> cb) {
    	
    	// Sends with the callback's URL exactly as set, with no rewriting, mock routing or debug
    	// logging.
    	AQuery query = super.ajax(cb);
    	return query;
    }
    
    
    /**
     * 使用默认地址
     */
    @SuppressWarnings({"unchecked", "rawtypes" })
    public <K> AQuery ajax(String url, Map<String, ?> params, Class<K> type, BeeCallback<K> callback) {
    	// Type, url and params are set before routing so MockServer gets a complete callback; the
    	// relative url is overwritten below once resolved.
    	callback.type(type).url(url).params(params);
    	AQuery query = null;
        if (BeeQuery.environment() == BeeQuery.ENVIROMENT_MOCKSERVER) {
            MockServer.ajax(callback);
        } else {
        	String gooduri = getAbsoluteUrl(url);
			callback.url(gooduri);
			// The URL is already absolute, so ajaxAbsolute is used; ajax(cb) would resolve it
			// again and append it to serviceUrl().
			query = ajaxAbsolute(callback);
        }
        return query;
    }

    
    
    
    /**
     * 拼凑地址
     */

    public static String getAbsoluteUrl(String url) {
    	
		// Matching is exact and case-sensitive, suffix included, and url must be non-null; e.g.
		// "getOrders.htm" becomes SERVER + "/mobileInterface/order/getOrders.htm".
		if( url.equals("getUserCarList.htm")){
			return  SERVER + "/mobileInterface/myCar/getUserCarList.htm";
		}
		if(url.equals("addUserCar")){
			return SERVER + "/mobileInterface/myCar/editUserCar.htm";
		}
		
		if(url.equals("deleteUserCar.htm")){
			return SERVER + "/mobileInterface/myCar/deleteUserCar.htm";
		}
		
		if(url.equals("editUserCar.htm")){
			return SERVER + "/mobileInterface/myCar/editUserCar.htm";
		}
		
		if(url.equals("setUserCarDefault.htm")){
			return SERVER + "/mobileInterface/myCar/setUserCarDefault.htm";
		}
		
		//repairShop.htm
		if(url.equals("getRepairShopList.htm")){
			return SERVER + "/mobileInterface/repairShop/getRepairShopList.htm";
		}
		
		if(url.equals("getDefaultCar.htm")){
			return SERVER + "/mobileInterface/myCar/getDefaultCar.htm";
		}
		
		if(url.equals("cityList.htm")){
			return SERVER + "/mobileInterface/repairShop/cityList.htm";
		}
		
		if(url.equals("getVersion.htm")){
			return SERVER + "/mobileInterface/version/getVersion.htm";
		}
		
		if(url.equals("getProtectCart.htm")){
			return SERVER + "/mobileInterface/protect/getProtectCart.htm";
		}
		
		if(url.equals("getProtectList.htm")){
			return SERVER + "/mobileInterface/protect/getProtectList.htm";
		}
		
		// The request name "addProtects.htm" differs from the path it resolves to, addProtect.htm.
		if(url.equals("addProtects.htm")){
			return SERVER + "/mobileInterface/protect/addProtect.htm";
		}
		
		if(url.equals("removeGoods.htm")){
			return SERVER + "/mobileInterface/protect/removeGoods.htm";
		}
		
		if(url.equals("modifyGoodsList.htm")){
			return SERVER + "/mobileInterface/protect/modifyGoodsList.htm";
		}
		
		if(url.equals("modifyGoods.htm")){
			return SERVER + "/mobileInterface/protect/modifyGoods.htm";
		}
		
		if(url.equals("modifyGoodsNumber.htm")){
			return SERVER + "/mobileInterface/protect/modifyGoodsNumber.htm";
		}
		
		if(url.equals("changeMyCar.htm")){
			return SERVER + "/mobileInterface/protect/changeMyCar.htm";
		}


		if(url.equals("createOrder.htm")){
			return SERVER + "/mobileInterface/order/createOrder.htm";
		}
		if(url.equals("getOrders.htm")){
			return SERVER + "/mobileInterface/order/getOrders.htm";
		}
		if(url.equals("getOrderDetails.htm")){
			return SERVER + "/mobileInterface/order/getOrderDetails.htm";
		}
		if(url.equals("cancalOrder.htm")){
			return SERVER + "/mobileInterface/order/cancalOrder.htm";
		}
		
		if(url.equals("showGoods.htm")){
			return SERVER + "/mobileInterface/order/showGoods.htm";
		}

		if(url.equals("confirmOrder.htm")){
			return SERVER + "/mobileInterface/order/confirmOrder.htm";
		}
		
		if(url.equals("refundOrder.htm")){
			return SERVER + "/mobileInterface/order/refundOrder.htm";
		}
		
		if(url.equals("getBIli.htm")){
			return SERVER + "/mobileInterface/order/getBIli.htm";
		}
    	return serviceUrl()+url;
    }
  
}
