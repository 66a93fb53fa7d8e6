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
        // The shared path gets this class's simple name on create and loses its last entry on
        // destroy, so fragments must be destroyed in reverse creation order.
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
        // The int argument selects remove(int index), not remove(Object).
        path.remove((int) (path.size() - 1));
    }
}
