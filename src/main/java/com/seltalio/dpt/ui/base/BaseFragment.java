package com.seltalio.dpt.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.seltalio.dpt.dao.entity.BehaviorName;
import com.seltalio.dpt.dao.util.BehaviorUtilKt;
import com.seltalio.dpt.utils.Logger;

/**
 * Base for fragments that record a navigation path and time each visible period as a behavior
 * record.
 */
public abstract class BaseFragment extends Fragment implements BaseData {

    protected Activity mActivity;
    public SharedPreferences shared;

    long behaviorId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The shared path gets this class's simple name on create and loses this fragment's own
        // latest entry on destroy.
        path.add(this.getClass().getSimpleName());
        mActivity = getActivity();
        shared = getContext().getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        Logger.i("BaseFragment","onCreate: "+this.getClass().getSimpleName());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Kept so onPause updates the same record this resume created.
        behaviorId = BehaviorUtilKt.saveBehavior(BehaviorName.IN, path.toString(), getClass().getSimpleName(), false, "");
    }

    @Override
    public void onPause() {
        super.onPause();
        BehaviorUtilKt.updateBehavior(behaviorId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes this fragment's own latest entry; the int index selects remove(int index).
        int index = path.lastIndexOf(this.getClass().getSimpleName());
        if (index >= 0) {
            path.remove(index);
        }
    }
}
