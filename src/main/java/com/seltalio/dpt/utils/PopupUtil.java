/*
 * Asks the server whether a payment popup should be shown and keeps the answer in the static
 * hasPayPopup flag, which other code reads later. queryPayPopup posts an empty body; the flag
 * keeps its previous value, false before any reply, until the listener handles the response.
 */
package com.seltalio.dpt.utils;

import android.os.Bundle;

import com.seltalio.dpt.bean.AbstractBean;
import com.seltalio.dpt.bean.popup.PayPopupSwitchBean;
import com.seltalio.dpt.network.NetWorker;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONException;

public class PopupUtil {
    public static boolean hasPayPopup;

    public static void queryPayPopup() {
        NetWorker mNetWorker = NetWorker.getInstance(new NetWorker.OnNetWorkListener() {
            @Override
            public boolean onNetWorkResponse(String url, String jsonBean, Bundle bundle) throws JSONException {
                // Only the reply for this request's address updates the flag.
                if ("https://api.repairshop.example/pdd/rp/welfare/orderShare" == url) {
                    AbstractBean au = new Gson().fromJson(jsonBean, new TypeToken<AbstractBean<PayPopupSwitchBean>>() {
                    }.getType());
                    // Only a response with code 1 and data status "1" turns the popup on; any
                    // other code or status turns it off.
                    if (au.getCode() == 1 && ((PayPopupSwitchBean) au.getData()).getStatus().equals("1")) {
                        hasPayPopup = true;
                    } else {
                        hasPayPopup = false;
                    }
                }
                return false;
            }

            @Override
            public void onNetWorkResponseSuccess(String url, String jsonBean, Bundle bundle) throws JSONException {

            }

            @Override
            public void onNetWorkFailure(String url, String jsonBean, Bundle bundle) {

            }
        });

        mNetWorker.doPostWithObject("https://api.repairshop.example/pdd/rp/welfare/orderShare", "", null,
                "https://api.repairshop.example/pdd/rp/welfare/orderShare");
    }
}
