package com.seltalio.dpt.newpackage.utils.onResult;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * Starts an activity for a result and hands the result to a callback instead of the activity's
 * onActivityResult. A headless fragment added to the activity receives the result. The context
 * must be a FragmentActivity.
 */
public class AvoidOnResult {

    private static final String TAG = "AvoidOnResult";

    public interface Callback {
        void onActivityResult(int requestCode, int resultCode, Intent data);
    }

    private final OnResultFragment mFragment;

    public AvoidOnResult(Context context) {
        FragmentManager fm = ((FragmentActivity) context).getSupportFragmentManager();
        OnResultFragment fragment = (OnResultFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new OnResultFragment();
            fm.beginTransaction().add(fragment, TAG).commitNow();
        }
        mFragment = fragment;
    }

    public void startForResult(Intent intent, int requestCode, Callback callback) {
        mFragment.startForResult(intent, requestCode, callback);
    }

    /**
     * The headless fragment that starts the activity and receives its result.
     */
    public static class OnResultFragment extends Fragment {

        private final SparseArray<Callback> mCallbacks = new SparseArray<>();

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setRetainInstance(true);
        }

        void startForResult(Intent intent, int requestCode, Callback callback) {
            mCallbacks.put(requestCode, callback);
            startActivityForResult(intent, requestCode);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            Callback callback = mCallbacks.get(requestCode);
            mCallbacks.remove(requestCode);
            if (callback != null) {
                callback.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
