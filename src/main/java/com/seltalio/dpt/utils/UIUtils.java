/*
 * Provides screen helpers: display size and dp/sp/px conversions from system metrics read once
 * when the class loads, plus checks for a navigation bar and a display cutout. On Android P and
 * later the cutout check uses the platform inset API. Below that it picks a manufacturer-specific
 * probe, and each probe returns false when its lookup fails.
 */
package com.seltalio.dpt.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.ViewGroup;

import java.lang.reflect.Method;

/**
 * Des: 界面工具类
 */

public class UIUtils {

    /**
     * Taken from Resources.getSystem(), so the values describe the device display under system
     * configuration, not a particular activity's window.
     */
    private static final DisplayMetrics sMetrics;
    private static final String NAVIGATION="navigationBarBackground";
    static {
        Resources resources = Resources.getSystem();
        sMetrics = resources.getDisplayMetrics();
    }

    public static int getScreenWidth(){
        return sMetrics != null ? sMetrics.widthPixels : 0;
    }
    public static int getScreenHeight(){
        return sMetrics != null ? sMetrics.heightPixels : 0;
    }

    public static int px2dp(float value){
        float density = sMetrics != null ? sMetrics.density : 1;
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel: 100 px at
        // density 3 gives 33.33 + 0.5 = 33.83, which becomes 33.
        return (int) (value/density+0.5F);
    }
    public static int dp2px(float value){
        float density = sMetrics != null ? sMetrics.density : 1;
        return (int) (value*density+0.5F);
    }
    public static int px2sp(float value){
        // scaledDensity includes the user's font size setting, so sp results change with it while
        // dp results do not.
        float scaledDensity = sMetrics != null ? sMetrics.scaledDensity : 1;
        return (int) (value/scaledDensity+0.5F);
    }
    public static int sp2px(float value){
        float scaledDensity = sMetrics != null ? sMetrics.scaledDensity : 1;
        return (int) (value*scaledDensity+0.5F);
    }

    /**
     * 通过遍历发现寻找虚拟按键的资源id("navigationBarBackground")
     * @param activity 判断当前的activity
     * @return 是否有虚拟按键
     */
    public static boolean checkDeviceHasNavigationBar(Activity activity){
        boolean hasNavigationBar = false;
        ViewGroup viewGroup= (ViewGroup) activity.getWindow().getDecorView();
        if(viewGroup!=null){
            // Only direct children of the decor view are checked, and the loop stops at the first
            // one whose resource entry name equals NAVIGATION.
            for(int i=0;i < viewGroup.getChildCount();i++){
                String packagename = viewGroup.getChildAt(i).getContext().getPackageName();
                int resourceId = viewGroup.getChildAt(i).getId();
                // -1 is View.NO_ID; views without an id are skipped because getResourceEntryName
                // would throw for them.
                if(resourceId!=-1){
                    String resourceStr = activity.getResources().getResourceEntryName(viewGroup.getChildAt(i).getId());
                    if(NAVIGATION.equals(resourceStr)){
                        hasNavigationBar = true;
                        break;
                    }
                }

            }
        }

        return hasNavigationBar;
    }

    public static int getStatusBarHeight(Resources resources){
        // 获得状态栏高度
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }



    public static boolean hasNotchInScreen(Activity activity) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
            // getRootWindowInsets is null until the decor view is attached to a window, so this
            // branch needs to run after attachment.
            return activity.getWindow().getDecorView().getRootWindowInsets().getDisplayCutout() != null;
        }

        // On older versions the manufacturer name is compared ignoring case; an empty or unlisted
        // name counts as no notch.
        String deviceMake = Build.MANUFACTURER;

        //检测是否有凹槽的厂商HuaWei,xiaoMi,OPPO,vivo
        if(TextUtils.isEmpty(deviceMake)){
            return false;
        }else if(deviceMake.equalsIgnoreCase("HUAWEI")){
            return hasNotchHw(activity);
        }else if(deviceMake.equalsIgnoreCase("xiaomi")){
            return hasNotchXiaoMi(activity);
        }else if(deviceMake.equalsIgnoreCase("oppo")){
            return hasNotchOPPO(activity);
        }else if(deviceMake.equalsIgnoreCase("vivo")){
            return hasNotchVIVO(activity);
        }else {
            return false;
        }
    }

    //检测VIVO是否有凹槽
    private static boolean hasNotchVIVO(Activity activity) {
        boolean ret = false;
        try {
            Class FtFeature = Class.forName("android.util.FtFeature");
            Method get = FtFeature.getMethod("isFeatureSupport", int.class);
            // Invoked reflectively as a static method; a missing class or method, or any other
            // exception, leaves ret false.
            ret = (boolean) get.invoke(FtFeature, 0x00000020);
        } catch (Exception e) {

        }

        return ret;
    }

    //检测OPPO是否有凹槽
    private static boolean hasNotchOPPO(Activity activity) {
        return activity.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
    }

    ///检测小米是否有凹槽
    private static boolean hasNotchXiaoMi(Activity activity) {
        boolean ret = false;
        try {
            @SuppressLint("PrivateApi")
            Class SystemProperties = Class.forName("android.os.SystemProperties");
            //参数类型
            Class[] typeParams = new Class[2];
            typeParams[0] = String.class;
            typeParams[1] = int.class;
            Method getInt = SystemProperties.getMethod("getInt", typeParams);
            //参数
            Object[] params = new Object[2];
            params[0] = "ro.miui.notch";
            params[1] = 0;
            // Reads an integer system property with default 0, so only a value of exactly 1
            // reports a notch; any reflection failure falls through to false.
            Integer invoke = (Integer) getInt.invoke(SystemProperties, params);
            return invoke == 1;
        } catch (Exception e) {

        }
        return ret;
    }


    @SuppressLint("PrivateApi")
    private static boolean hasNotchHw(Activity activity) {
        boolean ret = false;
        try {
            ClassLoader classLoader = activity.getClassLoader();
            // Loaded through the activity's class loader; when the vendor class is absent the
            // lookup throws and the method returns false.
            Class HwNotchSizeUtil = classLoader.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("hasNotchInScreen");
            ret = (boolean) get.invoke(HwNotchSizeUtil);
        } catch (Exception e) {

        }
        return ret;
    }
}
