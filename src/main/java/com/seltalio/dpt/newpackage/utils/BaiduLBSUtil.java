package com.seltalio.dpt.newpackage.utils;

import android.app.Activity;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import com.baidu.location.BDLocation;
import com.seltalio.dpt.utils.Logger;
import com.seltalio.dpt.utils.ThreadUtil;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * One location request. start() reads the newest last-known fix of Android's LocationManager and
 * hands it, as a BDLocation, to the listener on the main thread. With no fix (or no location
 * permission) the BDLocation has 0.0 / 0.0 and no city; the city comes from the Geocoder when it
 * can name one. After stop() nothing more is delivered.
 *
 * The static fields keep the last position the screens worked out: jindu is the longitude, weidu
 * the latitude, city the city name.
 */
public class BaiduLBSUtil {

    private static final String TAG = "BaiduLBSUtil";

    public static double jindu;
    public static double weidu;
    public static String city;

    public interface OnLocationListener {
        void onReceiveLocation(BDLocation location);
    }

    private final Context mContext;
    private final OnLocationListener mListener;
    private volatile boolean stopped;

    private BaiduLBSUtil(Activity activity, OnLocationListener listener) {
        mContext = activity.getApplicationContext();
        mListener = listener;
    }

    public static BaiduLBSUtil getNewInstance(Activity activity, OnLocationListener listener) {
        return new BaiduLBSUtil(activity, listener);
    }

    /**
     * May be called from any thread; the lookup runs in the background.
     */
    public void start() {
        stopped = false;
        ThreadUtil.runOnSubThread(new Runnable() {
            @Override
            public void run() {
                final BDLocation bdLocation = locate();
                ThreadUtil.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!stopped && mListener != null) {
                            mListener.onReceiveLocation(bdLocation);
                        }
                    }
                });
            }
        });
    }

    public void stop() {
        stopped = true;
    }

    private BDLocation locate() {
        BDLocation bdLocation = new BDLocation();
        Location location = lastKnownLocation();
        if (location == null) {
            return bdLocation;
        }
        bdLocation.setLatitude(location.getLatitude());
        bdLocation.setLongitude(location.getLongitude());
        bdLocation.setCity(cityOf(location));
        return bdLocation;
    }

    private Location lastKnownLocation() {
        LocationManager manager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        Location best = null;
        try {
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
        } catch (SecurityException e) {
            Logger.e(TAG, "lastKnownLocation: no location permission", e);
            return null;
        }
        return best;
    }

    private String cityOf(Location location) {
        if (!Geocoder.isPresent()) {
            return null;
        }
        try {
            List<Address> addresses = new Geocoder(mContext, Locale.CHINA)
                    .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty()) {
                return addresses.get(0).getLocality();
            }
        } catch (IOException | IllegalArgumentException e) {
            Logger.e(TAG, "cityOf: ", e);
        }
        return null;
    }
}
