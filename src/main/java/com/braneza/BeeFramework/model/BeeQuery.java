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

    public BeeQuery(Context context) {
        super(context);
    }

    /**
     * 当前环境：1 production, 2 development, 3 local mockserver
     * 
     * @return
     */
    public static int environment() {
    	
        return ENVIRONMENT_PRODUCTION;
    }

    public static String serviceUrl() {

        if (ENVIRONMENT_PRODUCTION == environment()) {
            return "http://www.autoparts.example/ecmobile/?url=";

        }

        return "http://www.autoparts.example/ecmobile/?url=";

    }
    
    
    public static String wapCallBackUrl() {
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
    	AQuery query = null;
    	if (BeeQuery.environment() == BeeQuery.ENVIROMENT_MOCKSERVER) {
            MockServer.ajax(cb);
        } else {
        	String url = cb.getUrl();
        	String absoluteUrl = getAbsoluteUrl(url);
       	    cb.url(absoluteUrl);
       	    if (BeeQuery.environment() == BeeQuery.ENVIROMENT_DEVELOPMENT) {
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
    	
    	AQuery query = super.ajax(cb);
    	return query;
    }
    
    
    /**
     * 使用默认地址
     */
    @SuppressWarnings({"unchecked", "rawtypes" })
    public <K> AQuery ajax(String url, Map<String, ?> params, Class<K> type, BeeCallback<K> callback) {
    	callback.type(type).url(url).params(params);
    	AQuery query = null;
        if (BeeQuery.environment() == BeeQuery.ENVIROMENT_MOCKSERVER) {
            MockServer.ajax(callback);
        } else {
        	String gooduri = getAbsoluteUrl(url);
			callback.url(gooduri);
			query = ajax(callback);
        }
        return query;
    }

    
    
    
    /**
     * 拼凑地址
     */

    public static String getAbsoluteUrl(String url) {
    	
		if( url.equals("getUserCarList.htm")){
			return  "http://203.0.113.10:8080/mobileInterface/myCar/getUserCarList.htm";
		}
		if(url.equals("addUserCar")){
			return "http://203.0.113.10:8080/mobileInterface/myCar/editUserCar.htm";
		}
		
		if(url.equals("deleteUserCar.htm")){
			return "http://203.0.113.10:8080/mobileInterface/myCar/deleteUserCar.htm";
		}
		
		if(url.equals("editUserCar.htm")){
			return "http://203.0.113.10:8080/mobileInterface/myCar/editUserCar.htm";
		}
		
		if(url.equals("setUserCarDefault.htm")){
			return "http://203.0.113.10:8080/mobileInterface/myCar/setUserCarDefault.htm";
		}
		
		//repairShop.htm
		if(url.equals("getRepairShopList.htm")){
			return "http://203.0.113.10:8080/mobileInterface/repairShop/getRepairShopList.htm";
		}
		
		if(url.equals("getDefaultCar.htm")){
			return "http://203.0.113.10:8080/mobileInterface/myCar/getDefaultCar.htm";
		}
		
		if(url.equals("cityList.htm")){
			return "http://203.0.113.10:8080/mobileInterface/repairShop/cityList.htm";
		}
		
		if(url.equals("getVersion.htm")){
			return "http://203.0.113.10:8080/mobileInterface/version/getVersion.htm";
		}
		
		if(url.equals("getProtectCart.htm")){
			return "http://203.0.113.10:8080/mobileInterface/protect/getProtectCart.htm";
		}
		
		if(url.equals("getProtectList.htm")){
			return "http://203.0.113.10:8080/mobileInterface/protect/getProtectList.htm";
		}
		
		if(url.equals("addProtects.htm")){
			return "http://203.0.113.10:8080/mobileInterface/protect/addProtect.htm";
		}
		
		if(url.equals("removeGoods.htm")){
			return "http://203.0.113.10:8080/mobileInterface/protect/removeGoods.htm";
		}
		
		if(url.equals("modifyGoodsList.htm")){
			return "http://203.0.113.10:8080/mobileInterface/protect/modifyGoodsList.htm";
		}
		
		if(url.equals("modifyGoods.htm")){
			return "http://203.0.113.10:8080/mobileInterface/protect/modifyGoods.htm";
		}
		
		if(url.equals("modifyGoodsNumber.htm")){
			return "http://203.0.113.10:8080/mobileInterface/protect/modifyGoodsNumber.htm";
		}
		
		if(url.equals("changeMyCar.htm")){
			return "http://203.0.113.10:8080/mobileInterface/protect/changeMyCar.htm";
		}


		if(url.equals("createOrder.htm")){
			return "http://203.0.113.10:8080/mobileInterface/order/createOrder.htm";
		}
		if(url.equals("getOrders.htm")){
			return "http://203.0.113.10:8080/mobileInterface/order/getOrders.htm";
		}
		if(url.equals("getOrderDetails.htm")){
			return "http://203.0.113.10:8080/mobileInterface/order/getOrderDetails.htm";
		}
		if(url.equals("cancalOrder.htm")){
			return "http://203.0.113.10:8080/mobileInterface/order/cancalOrder.htm";
		}
		
		if(url.equals("showGoods.htm")){
			return "http://203.0.113.10:8080/mobileInterface/order/showGoods.htm";
		}

		if(url.equals("confirmOrder.htm")){
			return "http://203.0.113.10:8080/mobileInterface/order/confirmOrder.htm";
		}
		
		if(url.equals("refundOrder.htm")){
			return "http://203.0.113.10:8080/mobileInterface/order/refundOrder.htm";
		}
		
		if(url.equals("getBIli.htm")){
			return "http://203.0.113.10:8080/mobileInterface/order/getBIli.htm";
		}
    	return serviceUrl()+url;
    }
  
}
