package com.seltalio.dpt.newpackage.netservice;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The cart as a Retrofit call, for the cart badge.
 */
public interface ShopCarService {

    /**
     * The cart list (czcart/list.shtml), sent like NetWorker.doPost: a form with one field "json"
     * holding the request body, here SESSION.toJson2(). Its data array has one entry per product.
     */
    @FormUrlEncoded
    @POST("czcart/list.shtml")
    Observable<String> getShopCarNum(@Field("json") String json);
}
