/*
 * Keeps a connectivity broadcast receiver registered for as long as the service lives, and shows
 * the net_error toast whenever a connectivity change leaves no connected active network. onCreate
 * registers the receiver and onDestroy unregisters it, with the registered flag between them.
 * onStartCommand does no work, and binding is refused.
 */
package com.seltalio.dpt.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.IBinder;

import com.seltalio.dpt.R;
import com.seltalio.dpt.utils.Logger;
import com.seltalio.dpt.utils.ToastUtil;

/**
 * Watches the network while the main screen runs (NewMainActivity starts it and stops it on exit)
 * and tells the user when the connection is lost.
 */
public class NetworkStateService extends Service {

    private static final String TAG = "NetworkStateService";

    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Drops any other action that reaches the receiver, since onCreate only filters for
            // connectivity changes.
            if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                return;
            }
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            // A missing ConnectivityManager and a missing active network both count as
            // disconnected, so they also show the toast.
            boolean connected = info != null && info.isConnected();
            Logger.i(TAG, "onReceive: connected=" + connected);
            if (!connected) {
                ToastUtil.showToast(context, context.getString(R.string.net_error));
            }
        }
    };

    /**
     * Set only after registerReceiver returns, so onDestroy unregisters only a receiver that was
     * really registered.
     */
    private boolean registered;

    @Override
    public void onCreate() {
        super.onCreate();
        registerReceiver(mReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        registered = true;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // If the process is killed, the system does not restart the service on its own.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        if (registered) {
            unregisterReceiver(mReceiver);
            registered = false;
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
