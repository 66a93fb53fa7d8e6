/*
 * Shows one page of the oil questionnaire: the option group passed as JSON in the "data" argument,
 * shown as a titled list of single-choice radio rows. Tapping a row sends the group's id name and
 * the option's dataNum to OilAI2Activity through setData. The page buttons move the host pager
 * forward or back. The checked row index, the group and the page position are saved in
 * onSaveInstanceState and read back in onActivityCreated.
 */
package com.seltalio.dpt.newpackage.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.seltalio.dpt.R;
import com.seltalio.dpt.dao.entity.BehaviorName;
import com.seltalio.dpt.dao.util.BehaviorUtilKt;
import com.seltalio.dpt.newpackage.activity.OilAI2Activity;
import com.seltalio.dpt.newpackage.bean.OilBean;
import com.seltalio.dpt.ui.base.BaseFragment;
import com.seltalio.dpt.utils.Utils;

import java.util.List;

public class OilAiOtherFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    private OilBean.OilItemBean mOilItemBean;

    /**
     * Index of the checked row; -1 matches no position, so no row starts checked.
     */
    private int pos = -1;
    /**
     * Page position from the arguments; 6 marks the page whose forward button reads as submit.
     */
    private int index = 0;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires arguments holding the group JSON under "data" and the page position under
        // "position".
        mOilItemBean = gson.fromJson(getArguments().getString("data"), OilBean.OilItemBean.class);
        index = (getArguments().getInt("position"));
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_oil_other, container, false);
        TextView textView = view.findViewById(R.id.tv);
        textView.setText(mOilItemBean.getTitle());
        final List<OilBean.OilItemBean.ItemBean> itemBeans = mOilItemBean.getItemBeans();
        ListView lv = view.findViewById(R.id.lv);
        lv.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return itemBeans.size();
            }

            @Override
            public OilBean.OilItemBean.ItemBean getItem(final int position) {
                return itemBeans.get(position);
            }

            @Override
            public long getItemId(final int position) {
                return position;
            }

            @Override
            public View getView(final int position, final View convertView, final ViewGroup parent) {
                // A fresh row is inflated on every call with convertView ignored, so each row's
                // checked state comes only from pos.
                View view = View.inflate(parent.getContext(), R.layout.item_oil_other, null);
                final RadioButton rb = view.findViewById(R.id.rb);
                final OilBean.OilItemBean.ItemBean itemBean = itemBeans.get(position);
                rb.setText(itemBean.getDes());
                // The button id is looked up by resource name at run time; getIdentifier yields 0
                // when no id of that name exists.
                rb.setId(getResources().getIdentifier(itemBean.getIdName(), "id", mActivity.getPackageName()));
                rb.setTag(Integer.valueOf(itemBean.getDataNum()));
                rb.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utils.dip2px(mActivity, 48)));
                // Setting the state before attaching the listener keeps this rebind from firing
                // onCheckedChanged.
                if (position == pos) {
                    rb.setChecked(true);
                } else {
                    rb.setChecked(false);
                }
                // Checking a row stores its position and rebinds the list, which unchecks every
                // other row. For example, with pos 1, checking row 3 sets pos to 3 and the rebind
                // clears row 1. An attempt to uncheck is reverted, so a chosen row stays chosen.
                rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
                        if (isChecked) {
                            pos = position;
                            notifyDataSetChanged();
                        } else {
                            rb.setChecked(true);
                        }
                    }
                });
                // Only this row click reports the answer to the activity; the radio listener
                // changes just the visible selection.
                view.setOnClickListener(v -> ((OilAI2Activity) mActivity).setData(mOilItemBean.getGroupIdName(), itemBean.getDataNum()));
                return view;
            }
        });
        Button button = view.findViewById(R.id.btn_down);
        // Page 6 gets the submit label and every other page gets next; both call viewpagerDown, so
        // the label is the only difference.
        if (index == 6) {
            button.setText("提交");
        } else {
            button.setText("下一步");
        }
        button.setOnClickListener(v -> ((OilAI2Activity) mActivity).viewpagerDown());
        view.findViewById(R.id.btn_up).setOnClickListener(v -> ((OilAI2Activity) mActivity).viewpagerUp());

        return view;
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keys match those read in onActivityCreated.
        outState.putInt("pos", pos);
        outState.putString("oil", gson.toJson(mOilItemBean));
        outState.putInt("position", index);
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState != null) {
            pos = savedInstanceState.getInt("pos");
            mOilItemBean = gson.fromJson(savedInstanceState.getString("oil"), OilBean.OilItemBean.class);
            index = savedInstanceState.getInt("position");
        }
    }

    /**
     * Logs the option's description as a click behavior event, then reports the same group id name
     * and dataNum as a row click does.
     */
    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        final OilBean.OilItemBean.ItemBean itemBean = mOilItemBean.getItemBeans().get(position);
        BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "机油Ai-" +  itemBean.getDes(), true, getClass().getSimpleName());
        ((OilAI2Activity) mActivity).setData(mOilItemBean.getGroupIdName(), itemBean.getDataNum());
    }
}
