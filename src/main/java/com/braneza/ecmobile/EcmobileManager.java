package com.braneza.ecmobile;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * The old screens' app keys and app registration. The Umeng key is not part of the code: it is
 * read from the manifest's application meta-data UMENG_APPKEY and is null when that setting is
 * absent, as it is in this build (the screens then record no analytics).
 */
public class EcmobileManager {

	/** Told whether the app's registration completed. */
	public interface RegisterApp {
		void onRegisterResponse(boolean boo);
	}

	public static String getUmengKey(Context context) {
		try {
			ApplicationInfo info = context.getPackageManager()
					.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			Bundle metaData = info.metaData;
			return metaData == null ? null : metaData.getString("UMENG_APPKEY");
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}

	/**
	 * Registers the app with the push service when it comes back to the foreground. There is no
	 * push service here, so the answer is always that the registration did not complete.
	 */
	public static void registerApp(RegisterApp registerApp) {
		registerApp.onRegisterResponse(false);
	}
}
