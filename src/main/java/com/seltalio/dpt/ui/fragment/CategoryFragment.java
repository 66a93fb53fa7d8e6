/*
 * Shows a two-level product category picker: a list of top-level categories beside a grid of the
 * selected category's children. onCreateView issues one GET request for the categories. When it
 * succeeds, onNetWorkResponseSuccess parses the reply and passes the list to initViewMainAndMore,
 * which fills the main list and builds the grid for the preselected index or for index 0.
 * selectedIndex is shared state: the main list's click handler writes it, and the grid's click
 * handler reads it to find the tapped child before opening the product list with a category
 * filter. Back, search and each category click are recorded as behavior entries tagged with the
 * shared path.
 */
package com.seltalio.dpt.ui.fragment;

import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seltalio.dpt.R;
import com.seltalio.dpt.adapter.SearchMainAdapter;
import com.seltalio.dpt.adapter.SearchMoreAdapter;
import com.seltalio.dpt.bean.CategoryInfo;
import com.seltalio.dpt.bean.Filter;
import com.seltalio.dpt.dao.entity.BehaviorName;
import com.seltalio.dpt.dao.util.BehaviorUtilKt;
import com.seltalio.dpt.network.NetWorker;
import com.seltalio.dpt.newpackage.activity.SearchActivity;
import com.seltalio.dpt.ui.activity.ProductListActivity;
import com.seltalio.dpt.ui.base.BaseData;
import com.seltalio.dpt.ui.base.BaseFragment;
import com.seltalio.dpt.utils.InputManager;
import com.seltalio.dpt.utils.Logger;
import com.seltalio.dpt.utils.StatusBarUtil;

import java.util.List;

import org.json.JSONException;

public class CategoryFragment extends BaseFragment implements View.OnClickListener, NetWorker.OnNetWorkListener {
    private String mArgument;
    private Bundle mBundle;
    /**
     * Left-hand list of top-level categories; its divider height is forced to 0 in onCreateView.
     */
    private ListView mSearch_more_mainlist;
    /**
     * Grid of the children of the category at selectedIndex; its adapter and click listener are
     * replaced on every selection.
     */
    private GridView mSearch_more_morelist;
    /**
     * 查询main集合
     */
    private SearchMainAdapter mainAdapter;
    /**
     * 查询more集合
     */
    private SearchMoreAdapter moreAdapter;
    /**
     * 当前点击的main中的position
     */
    private int selectedIndex = 0;
    /**
     * 输入搜索框
     */
    private EditText input1;
    /**
     * pop
     */
    private PopupWindow popupWindow;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after BaseFragment.onCreate, so the path entry and mActivity are already set when
        // the status bar is changed.
        StatusBarUtil.setTranslucentStatus(getActivity(), true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the root view's layout params are not resolved against the
        // fragment's container.
        View view = View.inflate(getActivity(), R.layout.fragment_category, null);
        // initData must run before the request is sent, so that mArgument and selectedIndex are
        // set before any response reaches initViewMainAndMore.
        initData();
        view.findViewById(R.id.iv_back).setOnClickListener(this);
        view.findViewById(R.id.shousuo).setOnClickListener(this);
        mSearch_more_mainlist = view.findViewById(R.id.Search_more_mainlist);
        mSearch_more_mainlist.setDividerHeight(0);
        mSearch_more_morelist = view.findViewById(R.id.Search_more_morelist);
        // The request tag joins the URL with this instance's toString, so each fragment instance
        // has its own tag; the success callback is still matched on the bare URL.
        String url = "https://app.partsmall.example/czproduct/category.shtml";
        NetWorker.getInstance(this).doGet(url, null, url + this.toString());
        return view;
    }

    /**
     * Reads "biaoshi" from the host activity's intent, then overwrites it with the arguments'
     * value whenever arguments exist, even when that value is null. Arguments with "biaoshi"="3"
     * give selectedIndex 3; arguments without the key give 0. With no arguments, the intent value
     * stays in mArgument but selectedIndex is left unchanged. A non-numeric value makes
     * Integer.parseInt throw NumberFormatException.
     */
    private void initData() {
        mArgument = getActivity().getIntent().getStringExtra("biaoshi");
        mBundle = getArguments();
        if (mBundle != null) {
            //从arguments取出传过来的数据
            mArgument = mBundle.getString("biaoshi");
            if (TextUtils.isEmpty(mArgument)) {
                selectedIndex = 0;
            } else {
                selectedIndex = Integer.parseInt(mArgument);
            }
        }
    }

    /**
     * Runs on each successful category response. A non-empty mArgument is used as an index: it
     * becomes selectedIndex, the grid shows that category's children, and the main list highlights
     * and scrolls to it. Otherwise the grid is built for index 0 and setSelectItem is not called.
     */
    private void initViewMainAndMore(final List<CategoryInfo.DataBean> data) {
        mainAdapter = new SearchMainAdapter(data);
        mSearch_more_mainlist.setAdapter(mainAdapter);
        /**判断是否传入了选中位置*/
        if (!TextUtils.isEmpty(mArgument)) {
            selectedIndex = Integer.parseInt(mArgument);
            initAdapterMore(data, (Integer.parseInt(mArgument)));
            mainAdapter.setSelectItem((Integer.parseInt(mArgument)));
            mSearch_more_mainlist.smoothScrollToPosition((Integer.parseInt(mArgument)));
            mainAdapter.notifyDataSetChanged();
        } else {
            initAdapterMore(data, 0);
        }
        // selectedIndex is updated before the grid is rebuilt, so the new grid listener reads the
        // category that was just tapped.
        mSearch_more_mainlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectedIndex = position;
                initAdapterMore(data, position);
                mainAdapter.setSelectItem(position);
                mainAdapter.notifyDataSetChanged();
                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, BaseData.path.toString(), "产品-" + data.get(selectedIndex).getName(), true,getClass().getSimpleName());
            }
        });
    }

    /**
     * Each call builds a new SearchMoreAdapter for _positon and replaces the grid's adapter and
     * item listener. It keeps no state of its own beyond those views.
     */
    private void initAdapterMore(final List<CategoryInfo.DataBean> data, int _positon) {
        moreAdapter = new SearchMoreAdapter(getActivity(), data, _positon);
        mSearch_more_morelist.setAdapter(moreAdapter);
        moreAdapter.notifyDataSetChanged();
        mSearch_more_morelist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The children list is looked up through the current selectedIndex at click time,
                // not through the _positon the grid was built with.
                List<CategoryInfo.DataBean.ChildrenBean> childrenBeans = data.get(selectedIndex).getChildren();
                CategoryInfo.DataBean.ChildrenBean c = childrenBeans.get(position);
                Intent in = new Intent(getActivity(), ProductListActivity.class);
                in.putExtra("categoryName", c.getName());
                // The Filter carries only category_id, serialized to a JSON string under "Filter".
                // If a JSONException occurs, that extra is missing but the activity still starts.
                Filter filter = new Filter();
                filter.category_id = String.valueOf(c.getId());
                try {
                    in.putExtra("Filter", filter.toJson().toString());
                } catch (JSONException e) {
                }
                startActivity(in);
                // The custom transition is applied right after startActivity so it replaces the
                // default animation.
                getActivity().overridePendingTransition(R.anim.push_right_in,
                        R.anim.push_right_out);
                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, BaseData.path.toString(), "产品-" + data.get(selectedIndex).getName() + "-" + c.getName(), true,getClass().getSimpleName());
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // input1 is assigned only in initPopupWindow, so it can still be null here; the
                // null check keeps hideSoftInput from receiving it.
                if (input1 != null) {
                    InputManager.getInstances(getActivity()).hideSoftInput(input1);
                }
                // The host activity is finished only when the arguments carry isActivity=true. In
                // every other case the click is only logged.
                if (mBundle != null) {
                    if (mBundle.getBoolean("isActivity")) {
                        getActivity().finish();
                    }
                }
                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, BaseData.path.toString(), "产品-返回", true,getClass().getSimpleName());
                break;
            case R.id.shousuo:
                // Uses the mActivity captured in BaseFragment.onCreate rather than calling
                // getActivity again.
                Intent intent = new Intent(mActivity, SearchActivity.class);
                startActivity(intent);
                mActivity.overridePendingTransition(R.anim.anim_alpha_enter, R.anim.anim_alpha_exit);
                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, BaseData.path.toString(), "产品-搜索", true,getClass().getSimpleName());
                break;
        }
    }

    /**
     * Builds and configures the keyword-search popup; nothing in this method shows it. The search
     * action opens the product list filtered by the typed keywords, and the cancel text hides the
     * keyboard and dismisses the popup.
     */
    private void initPopupWindow() {
        View popView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_dialog_search, null);
        TextView tvquxiao = (TextView) popView.findViewById(R.id.ct_search_quxiao);
        input1 = (EditText) popView.findViewById(R.id.ct_search_input);
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        boolean active = imm.isActive();
        // toggleSoftInput flips the keyboard state, so it shows the keyboard only if the keyboard
        // is currently hidden.
        if (active) {
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
        }
        input1.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME_ACTION_UNSPECIFIED is accepted as well as SEARCH, so an enter key that sends
                // no specific action also starts the search.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                    /**开始搜索*/
                    try {
                        Intent in = new Intent(getActivity(), ProductListActivity.class);
                        Filter filter = new Filter();
                        filter.keywords = input1.getText().toString().toString();
                        in.putExtra("Filter",filter.toJson().toString());
                        startActivity(in);
                        getActivity().overridePendingTransition(R.anim.push_right_in,
                                R.anim.push_right_out);
                        CloseKeyBoard();
                        // popupWindow is assigned only after these listeners are registered, but
                        // it exists by the time any callback can fire.
                        if (popupWindow.isShowing()) {
                            popupWindow.dismiss();
                        }
                        // Returning true consumes the action. A JSONException skips the navigation
                        // and falls through to return false.
                        return true;
                    } catch (JSONException e) {
                    }
                }
                return false;
            }
        });
        /**取消*/
        tvquxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputManager.getInstances(getActivity()).hideSoftInput(input1);
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });
        // The popup spans the full width and wraps its content height.
        popupWindow = new PopupWindow(popView, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        // Outside-touchable, focusable and given a background drawable, so a touch outside it
        // dismisses it and the EditText can take keyboard input.
        popupWindow.setFocusable(true);
        // ARGB colour with alpha 0xb0 over black, drawn as a translucent dark backdrop.
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setAnimationStyle(R.style.pop_animation);
    }

    /**
     * 收回键盘
     */
    public void CloseKeyBoard() {
        input1.clearFocus();
        InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(input1.getWindowToken(), 0);
    }

    @Override
    public boolean onNetWorkResponse(String url, String response, Bundle bundle) {
        Logger.i(getClass().getSimpleName(), "onNetWorkResponse: "+url);
        return true;
    }

    @Override
    public void onNetWorkResponseSuccess(String url, String response, Bundle bundle) {
        // The branch is chosen on the bare URL, not on the per-instance tag used when sending.
        switch (url) {
            case "https://app.partsmall.example/czproduct/category.shtml":
                // The parsed data list is passed straight to the view setup, which rebuilds both
                // adapters.
                CategoryInfo fJsonObject = gson.fromJson(response, CategoryInfo.class);
                List<CategoryInfo.DataBean>    data = fJsonObject.getData();
                initViewMainAndMore(data);
                break;
        }
    }

    @Override
    public void onNetWorkFailure(String url, String response, Bundle bundle) {
    }

}
