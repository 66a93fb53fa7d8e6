/*
 * Starts Alipay payments from an Activity through the SDK's PayTask, either signing the order
 * locally with keys from KeyManager or using an order string that is already signed. Both payV2
 * methods run the blocking SDK call on a new thread and post the result map to the caller's
 * Handler with what set to SDK_PAY_FLAG.
 */
package com.seltalio.dpt.utils.alipay;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.seltalio.dpt.utils.KeyManager;
import com.seltalio.dpt.utils.Logger;

import java.util.Map;

public class AliPayUtil {

    /**
     * Created eagerly; the private constructor forces callers through getInstance.
     */
    private static AliPayUtil sDownManager = new AliPayUtil();

    private AliPayUtil() {

    }

    private boolean isPay;

    /**
     * @param isPay
     * @return void
     */
    public void setPay(boolean isPay) {
        this.isPay = isPay;
    }


    public boolean isPay() {
        return isPay;
    }

    public static AliPayUtil getInstance() {
        return sDownManager;
    }

    /**
     * @param price     支付金额
     * @param orderInfo 订单描述
     * @param content   支付内容
     * @param handler   支付调用- - handler{@code what 1}
     * @param isPay
     * @param type      为1时构建订单参数
     * @return void
     * @Description: 支付宝支付
     */
    public void payV2(double price, String orderInfo, String content, final Handler handler, final Activity context, boolean isPay, int type) {

        //未配置APPID或私钥
        if (TextUtils.isEmpty(KeyManager.getAlipayId()) || (TextUtils.isEmpty(KeyManager.getAlipayRsa2Private()) && TextUtils.isEmpty(KeyManager.getAlipayRsaPrivate()))) {
            //弹窗,问题提醒
            new AlertDialog.Builder(context).setTitle("警告")
                    .setMessage("需要配置APPID | RSA_PRIVATE")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Confirming the warning closes the calling Activity, so a missing app
                            // id, or both private keys missing, ends the screen instead of
                            // attempting payment.
                            context.finish();
                        }
                    }).show();
            return;
        }
        // Set only after the key check passes, so a call that shows the warning keeps the previous
        // flag.
        this.isPay = isPay;
        Map params = null;
        // RSA2 is used whenever its private key is set; the RSA key signs only when the RSA2 key
        // is empty.
        boolean rsa2 = (!TextUtils.isEmpty(KeyManager.getAlipayRsa2Private()));
        Logger.d("AlipayRsa", "" + rsa2);
        // Parameters are built only when type is 1, from the app id, the signature type, price,
        // content, description and the SDK version.
        if (type == 1) {
            params = OrderInfoUtil2_0.buildOrderParamMap(KeyManager.getAlipayId(), rsa2, price, content, orderInfo, getSDKVersion(context));
        }
        final String orderParam = OrderInfoUtil2_0.buildOrderParam(params);

        String sign = OrderInfoUtil2_0.getSign(params, rsa2 ? KeyManager.getAlipayRsa2Private() : KeyManager.getAlipayRsaPrivate(), rsa2);

        // The SDK receives the parameter string, then an ampersand, then the sign part.
        final String orderInfo1 = orderParam + "&" + sign;
        Logger.d("msp", "payV2: " + orderInfo1);
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(context);
                Map<String, String> result = alipay.payV2(orderInfo1, true);
                Logger.d("msp", result.toString());

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // The result map travels in obj, so the caller reads it on the Handler's thread
                // rather than on this worker thread.
                handler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * @param orderInfo 订单信息
     * @param handler   支付handler  what:1
     * @param context   调用上下文
     * @return void
     * @Description: 使用已签名的订单信息调起支付宝支付
     */
    public void payV2(String orderInfo, final Handler handler, final Activity context) {
        // Uses orderInfo unchanged, so it must already carry its signature; this overload checks
        // no keys and leaves isPay untouched.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(context);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Logger.d("msp", result.toString());

                Message msg = new Message();
                msg.what = AliPayUtil.SDK_PAY_FLAG;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };
// 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    public static final int SDK_PAY_FLAG = 1;
    public static final int SDK_AUTH_FLAG = 2222;


    /**
     * get the sdk version. 获取SDK版本号
     */
    public static String getSDKVersion(Activity context) {
        // Builds a PayTask only to read the SDK version, which the signing payV2 puts into the
        // order parameters.
        PayTask payTask = new PayTask(context);
        String version = payTask.getVersion();
        return version;
    }
}
