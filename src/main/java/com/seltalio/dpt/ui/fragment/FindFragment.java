/*
 * Builds the category screen: a search entry, three navigation tiles, and a list header of fixed
 * hot-product and hot-car shortcuts plus a grid of hot brands loaded from the server. onCreateView
 * inflates the layout, then ct_banner attaches the header to the XListView and calls remencanping,
 * which wires every shortcut and stores the brand grid in mGridView. Only after that does
 * onCreateView check the grid's adapter and post the hot-brand request. The reply reaches
 * onNetWorkResponseSuccess, which refills brandArrayList and gives the grid a new adapter over it,
 * and the grid's click handler reads brands back from that same list by position. Most shortcuts
 * start ProductListActivity with a Filter serialized to JSON under the "Filter" extra and record a
 * click behavior; initPopupWindow builds a keyword search popup kept in popupWindow.
 */
package com.seltalio.dpt.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.seltalio.dpt.R;
import com.seltalio.dpt.adapter.HotPinpaiAdapter;
import com.seltalio.dpt.bean.Brand;
import com.seltalio.dpt.bean.Filter;
import com.seltalio.dpt.bean.HotPinpaiInfo;
import com.seltalio.dpt.dao.entity.BehaviorName;
import com.seltalio.dpt.dao.util.BehaviorUtilKt;
import com.seltalio.dpt.network.NetWorker;
import com.seltalio.dpt.newpackage.activity.SearchActivity;
import com.seltalio.dpt.ui.activity.CategoryActivity;
import com.seltalio.dpt.ui.activity.ChaZhaoCheLiangActivity;
import com.seltalio.dpt.ui.activity.PingPaiFenLeiActivity;
import com.seltalio.dpt.ui.activity.ProductListActivity;
import com.seltalio.dpt.ui.base.BaseData;
import com.seltalio.dpt.ui.base.BaseFragment;
import com.seltalio.dpt.ui.view.xlistview.XListView;
import com.seltalio.dpt.utils.Logger;
import com.seltalio.dpt.utils.StatusBarUtil;
import com.seltalio.dpt.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * 分类
 */
public class FindFragment extends BaseFragment implements NetWorker.OnNetWorkListener, XListView.IXListViewListener {

    /**
     * Created and assigned only at the end of initPopupWindow; its listeners read it when they
     * fire, by which point it is set.
     */
    private PopupWindow popupWindow;
    /**
     * Backing list for the hot-brand grid, filled by onNetWorkResponseSuccess; the grid's item
     * click indexes it by position, so it must stay in the same order as the adapter built from
     * it.
     */
    private ArrayList<Brand> brandArrayList = new ArrayList<>();
    /**
     * Assigned in remencanping to the GridView of the current header; onCreateView dereferences
     * it, so ct_banner has to run first or this is still null on the first view creation.
     */
    private AdapterView mGridView;

    /**
     * The translucent status bar is requested once per fragment instance, not once per created
     * view.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTranslucentStatus(getActivity(), true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the returned view gets its layout params when the fragment
        // manager attaches it.
        View view = View.inflate(getContext(), R.layout.fragment_find, null);

        TextView shousuo = (TextView) view.findViewById(R.id.shousuo);
        shousuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is recorded before the search screen starts, under the label "分类-搜索".
                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, BaseData.path.toString(), "分类-搜索", true, getClass().getSimpleName());
                Intent intent = new Intent(mActivity, SearchActivity.class);
                startActivity(intent);
                // Applies the alpha enter and exit animations to this transition instead of the
                // default one.
                mActivity.overridePendingTransition(R.anim.anim_alpha_enter, R.anim.anim_alpha_exit);
            }
        });

        // Must come before the adapter check below, because it is what assigns mGridView for this
        // view.
        ct_banner(view);

        // mGridView points at the grid in the header just inflated, so the request is sent when
        // this grid has no adapter yet; a failed or empty earlier load leaves it null and the next
        // view creation asks again.
        if (mGridView.getAdapter() == null) {
            Logger.i("sssssssssss", "onCreateView: ");
            // Posts the JSON body with isHot set to "1" to fetch the hot brands; the reply is
            // matched in onNetWorkResponseSuccess by this same URL text in a case label, so the
            // two strings must be changed together.
            NetWorker.getInstance(this).doPost("https://app.parts.example/productBrand/getAllProductBrand.shtml", "{\"isHot\" : \"1\" }", null, "https://app.parts.example/productBrand/getAllProductBrand.shtml" + this.toString());
        }
        return view;
    }

    /**
     * Attaches the header to the list, turns off its pull gestures, wires the header through
     * remencanping, and sets the three top tiles to open the product, brand and car-model screens.
     */
    private void ct_banner(View view) {

        // The header is inflated from its own layout; every shortcut and the brand grid that
        // remencanping wires are found inside this view, not in the fragment layout.
        View findHead = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_find_head, null);

        XListView jiaShenqi = (XListView) view.findViewById(R.id.shangchang_listview);
        // Added before the setAdapter call below, the order older ListView versions need for
        // headers to be accepted.
        jiaShenqi.addHeaderView(findHead);

        // 设置监听
        jiaShenqi.setXListViewListener(this, 1);
        // No row data is given to the list; what the screen shows comes from the header added
        // above.
        jiaShenqi.setAdapter(null);
        jiaShenqi.setPullLoadEnable(false);
        // With both pull gestures off, nothing on screen triggers the empty onRefresh and
        // onLoadMore callbacks.
        jiaShenqi.setPullRefreshEnable(false);

        // Wires every header shortcut and sets mGridView, which onCreateView then reads.
        remencanping(findHead);

        // 产品
        View findChanpingzi = view.findViewById(R.id.chanpingzi);
        findChanpingzi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the product category screen; the header's "more" link in remencanping
                // opens the same screen and records the same label.
                Intent intent = new Intent(getContext(), CategoryActivity.class);
                startActivity(intent);

                // 记录点击行为
                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, BaseData.path.toString(), "分类-产品", true, getClass().getSimpleName());
            }
        });
        // 品牌
        View findPinpaizi = view.findViewById(R.id.pingpaizi);

        // Opens the brand classification screen and records "分类-品牌", the same as the header's
        // hot-brand "more" link.
        findPinpaizi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), PingPaiFenLeiActivity.class);
                startActivity(intent);

                // 记录点击行为
                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, BaseData.path.toString(), "分类-品牌", true, getClass().getSimpleName());
            }
        });
        // 车型
        View findChexingzi = view.findViewById(R.id.chexingzi);
        // Opens the find-vehicle screen, the same target and label as the header's hot-car-model
        // link.
        findChexingzi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), ChaZhaoCheLiangActivity.class);
                startActivity(intent);

                // 记录点击行为
                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, BaseData.path.toString(), "分类-车型", true, getClass().getSimpleName());
            }
        });
    }

    //热门产品
    public void remencanping(final View findHead) {
        // The header's "more" link for hot products, mirroring the product tile set in ct_banner.
        View findChanpingzi = findHead.findViewById(R.id.geng);
        findChanpingzi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), CategoryActivity.class);
                startActivity(intent);

                // 记录点击行为
                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, BaseData.path.toString(), "分类-产品", true, getClass().getSimpleName());
            }
        });

        // The hot-brand "more" link opens the full brand classification screen rather than a
        // product list.
        View pinpaiFenlei = findHead.findViewById(R.id.renmenpinpaigen);
        pinpaiFenlei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), PingPaiFenLeiActivity.class);
                startActivity(intent);

                // 记录点击行为
                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, BaseData.path.toString(), "分类-品牌", true, getClass().getSimpleName());
            }
        });
        // 热门车型
        View remichexing = findHead.findViewById(R.id.renmenpincar);
        // The hot-car-model "more" link; it also writes an error-level log line before starting
        // the screen.
        remichexing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writes a fixed tag and message to the log on each tap and has no effect on
                // navigation.
                Logger.e("3213", "243213213");
                Intent intent = new Intent(getContext(), ChaZhaoCheLiangActivity.class);
                startActivity(intent);

                // 记录点击行为
                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, BaseData.path.toString(), "分类-车型", true, getClass().getSimpleName());
            }
        });
        //保险杠
        final View baoxiang = findHead.findViewById(R.id.baoxiangang);
        // Each product shortcut below follows one pattern: an int "tupianurl" extra, a
        // "categoryName" extra and a Filter whose category_id is the same number as text, then a
        // recorded click whose label names the product.
        baoxiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same number is used twice; for the bumper, tupianurl becomes the int 31 and
                // category_id the string "31", so a change to one must be copied to the other.
                int tupianurl = Integer.parseInt("31");
                Intent intent = new Intent(getActivity(), ProductListActivity.class);
                //存放需要传递的值
                intent.putExtra("tupianurl", tupianurl);
                Filter filter = new Filter();
                intent.putExtra("categoryName", "前保险杠");
                filter.category_id = "31";
                // If toJson throws, the exception is dropped and the activity still starts, only
                // without the "Filter" extra.
                try {
                    intent.putExtra("Filter", filter.toJson().toString());
                } catch (JSONException e) {
                }
                //启动组件
                startActivity(intent);

                // 记录点击行为
                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, BaseData.path.toString(), "分类-热门产品-保险杠", true, getClass().getSimpleName());
            }
        });
        //后视镜
        final View dadeng = findHead.findViewById(R.id.houshijing);
        // Rear-view mirror shortcut with the int extra 27 and category_id "27".
        dadeng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int tupianurl = Integer.parseInt("27");
                Intent intent = new Intent(getActivity(), ProductListActivity.class);
                //存放需要传递的值
                intent.putExtra("tupianurl", tupianurl);
                Filter filter = new Filter();
                intent.putExtra("categoryName", "后视镜");
                filter.category_id = "27";
                try {
                    intent.putExtra("Filter", filter.toJson().toString());
                } catch (JSONException e) {
                }
                startActivity(intent);

                // 记录点击行为
                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, BaseData.path.toString(), "分类-热门产品-后视镜", true, getClass().getSimpleName());
            }
        });
        //前大灯
        final View cedeng = findHead.findViewById(R.id.qiandadeng);
        // Headlight shortcut with the int extra 19 and category_id "19"; here categoryName is put
        // before the Filter is built, which does not change the extras sent.
        cedeng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int tupianurl = Integer.parseInt("19");
                Intent intent = new Intent(getActivity(), ProductListActivity.class);
                //存放需要传递的值
                intent.putExtra("tupianurl", tupianurl);
                intent.putExtra("categoryName", "前大灯");
                Filter filter = new Filter();
                filter.category_id = "19";
                try {
                    intent.putExtra("Filter", filter.toJson().toString());
                } catch (JSONException e) {
                }
                //启动组件
                startActivity(intent);

                // 记录点击行为
                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, BaseData.path.toString(), "分类-热门产品-前大灯", true, getClass().getSimpleName());
            }
        });
        //雨刮片
        final View yuguapian = findHead.findViewById(R.id.yuguapian);
        // Wiper-blade shortcut with the int extra 176 and category_id "176".
        yuguapian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int tupianurl = Integer.parseInt("176");
                Intent intent = new Intent(getActivity(), ProductListActivity.class);
                //存放需要传递的值
                intent.putExtra("tupianurl", tupianurl);
                intent.putExtra("categoryName", "雨刮片");
                Filter filter = new Filter();
                filter.category_id = "176";
                try {
                    intent.putExtra("Filter", filter.toJson().toString());
                } catch (JSONException e) {
                }
                //启动组件
                startActivity(intent);

                // 记录点击行为
                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, BaseData.path.toString(), "分类-热门产品-雨刮片", true, getClass().getSimpleName());
            }
        });
        //机油
        final View lvqiqi = findHead.findViewById(R.id.lvqingqi);
        // Engine-oil shortcut with the int extra 93 and category_id "93".
        lvqiqi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int tupianurl = Integer.parseInt("93");
                Intent intent = new Intent(getActivity(), ProductListActivity.class);
                //存放需要传递的值
                intent.putExtra("tupianurl", tupianurl);
                intent.putExtra("categoryName", "机油");
                Filter filter = new Filter();
                filter.category_id = "93";
                try {
                    intent.putExtra("Filter", filter.toJson().toString());
                } catch (JSONException e) {
                }
                //启动组件
                startActivity(intent);

                // 记录点击行为
                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, BaseData.path.toString(), "分类-热门产品-机油", true, getClass().getSimpleName());
            }
        });
        //刹车片
        final View zhidongpian = findHead.findViewById(R.id.zhidongqi);
        // Brake-pad shortcut with the int extra 58 and category_id "58".
        zhidongpian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int tupianurl = Integer.parseInt("58");
                Intent intent = new Intent(getActivity(), ProductListActivity.class);
                //存放需要传递的值
                intent.putExtra("tupianurl", tupianurl);
                intent.putExtra("categoryName", "刹车片");
                Filter filter = new Filter();
                filter.category_id = "58";
                try {
                    intent.putExtra("Filter", filter.toJson().toString());
                } catch (JSONException e) {
                }
                //启动组件
                startActivity(intent);

                // 记录点击行为
                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, BaseData.path.toString(), "分类-热门产品-刹车片", true, getClass().getSimpleName());
            }
        });
        //引擎盖
        final View shuliaosun = findHead.findViewById(R.id.shuliaojian);
        // Hood shortcut with the int extra 143 and category_id "143".
        shuliaosun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int tupianurl = Integer.parseInt("143");
                Intent intent = new Intent(getActivity(), ProductListActivity.class);
                //存放需要传递的值
                intent.putExtra("categoryName", "引擎盖");
                intent.putExtra("tupianurl", tupianurl);
                Filter filter = new Filter();
                filter.category_id = "143";
                try {
                    intent.putExtra("Filter", filter.toJson().toString());
                } catch (JSONException e) {
                }
                //启动组件
                startActivity(intent);

                // 记录点击行为
                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, BaseData.path.toString(), "分类-热门产品-引擎盖", true, getClass().getSimpleName());
            }
        });
        //叶子板
        final View jianzhenqi = findHead.findViewById(R.id.jianzhengqi);
        // Fender shortcut with the int extra 146 and category_id "146".
        jianzhenqi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int tupianurl = Integer.parseInt("146");

                Intent intent = new Intent(getActivity(), ProductListActivity.class);
                //存放需要传递的值
                intent.putExtra("categoryName", "叶子板");
                intent.putExtra("tupianurl", tupianurl);
                Filter filter = new Filter();
                filter.category_id = "146";
                try {
                    intent.putExtra("Filter", filter.toJson().toString());
                } catch (JSONException e) {
                }
                //启动组件
                startActivity(intent);

                // 记录点击行为
                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, BaseData.path.toString(), "分类-热门产品-叶子板", true, getClass().getSimpleName());
            }
        });
        //丰田
        final View fengtian = findHead.findViewById(R.id.fengtian);
        // Each car-make shortcut below sets only filter.car to the make name and sends no
        // categoryName or tupianurl extra, so the product list is filtered by make alone.
        fengtian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ProductListActivity.class);
                Filter filter = new Filter();
                filter.car = "丰田";
                try {
                    intent.putExtra("Filter", filter.toJson().toString());
                } catch (JSONException e) {
                }
                startActivity(intent);

                // 记录点击行为
                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, BaseData.path.toString(), "分类-热门车型-丰田", true, getClass().getSimpleName());
            }
        });
        //本田
        final View bentian = findHead.findViewById(R.id.bentian);
        // Filters the product list by the make "本田" and records the matching hot-car-model label.
        bentian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ProductListActivity.class);
                Filter filter = new Filter();
                filter.car = "本田";
                try {
                    intent.putExtra("Filter", filter.toJson().toString());
                } catch (JSONException e) {
                }
                startActivity(intent);

                // 记录点击行为
                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, BaseData.path.toString(), "分类-热门车型-本田", true, getClass().getSimpleName());
            }
        });
        //别克
        final View bieke = findHead.findViewById(R.id.bieke);
        // Filters the product list by the make "别克".
        bieke.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ProductListActivity.class);
                Filter filter = new Filter();
                filter.car = "别克";
                try {
                    intent.putExtra("Filter", filter.toJson().toString());
                } catch (JSONException e) {
                }
                startActivity(intent);

                // 记录点击行为
                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, BaseData.path.toString(), "分类-热门车型-别克", true, getClass().getSimpleName());
            }
        });
        //雪佛兰
        final View xuefulan = findHead.findViewById(R.id.xuefulan);
        // Filters the product list by the make "雪佛兰".
        xuefulan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ProductListActivity.class);
                Filter filter = new Filter();
                filter.car = "雪佛兰";
                try {
                    intent.putExtra("Filter", filter.toJson().toString());
                } catch (JSONException e) {
                }
                startActivity(intent);

                // 记录点击行为
                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, BaseData.path.toString(), "分类-热门车型-雪佛兰", true, getClass().getSimpleName());
            }
        });

        //日产
        final View richan = findHead.findViewById(R.id.richan);
        // Filters the product list by the make "日产".
        richan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ProductListActivity.class);
                Filter filter = new Filter();
                filter.car = "日产";
                try {
                    intent.putExtra("Filter", filter.toJson().toString());
                } catch (JSONException e) {
                }
                startActivity(intent);

                // 记录点击行为
                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, BaseData.path.toString(), "分类-热门车型-日产", true, getClass().getSimpleName());
            }
        });
        //福特
        final View futu = findHead.findViewById(R.id.fute);
        // Filters the product list by the make "福特".
        futu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ProductListActivity.class);
                Filter filter = new Filter();
                filter.car = "福特";
                try {
                    intent.putExtra("Filter", filter.toJson().toString());
                } catch (JSONException e) {
                }
                startActivity(intent);

                // 记录点击行为
                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, BaseData.path.toString(), "分类-热门车型-福特", true, getClass().getSimpleName());
            }
        });
        //雪铁龙
        final View xuetielong = findHead.findViewById(R.id.xuetielong);
        // Filters the product list by the make "雪铁龙".
        xuetielong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ProductListActivity.class);
                Filter filter = new Filter();
                filter.car = "雪铁龙";
                try {
                    intent.putExtra("Filter", filter.toJson().toString());
                } catch (JSONException e) {
                }
                startActivity(intent);

                // 记录点击行为
                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, BaseData.path.toString(), "分类-热门车型-雪铁龙", true, getClass().getSimpleName());
            }
        });
        //大众
        final View dazhong = findHead.findViewById(R.id.dazhong);
        // Filters the product list by the make "大众", the last of the fixed car-make shortcuts.
        dazhong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ProductListActivity.class);
                Filter filter = new Filter();
                filter.car = "大众";
                try {
                    intent.putExtra("Filter", filter.toJson().toString());
                } catch (JSONException e) {
                }
                startActivity(intent);

                // 记录点击行为
                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, BaseData.path.toString(), "分类-热门车型-大众", true, getClass().getSimpleName());
            }
        });

        // The field is typed as AdapterView, but the cast fixes this view as a GridView; this
        // assignment is what the adapter check in onCreateView depends on.
        mGridView = (GridView) findHead.findViewById(R.id.gridView);

        // Grid taps resolve to a brand through the shared brandArrayList rather than through the
        // adapter.
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position matches the list only because the adapter set in
                // onNetWorkResponseSuccess is built from this same list right after it is
                // refilled.
                Brand brand = brandArrayList.get(position);
                Intent intent = new Intent(getActivity(), ProductListActivity.class);
                //存放需要传递的值
                Filter filter = new Filter();
                // Builds a new Brand carrying only id, name, letter and url, so the Filter sent
                // holds just those four fields of the tapped brand.
                Brand addBrand = new Brand();
                addBrand.brand_id = brand.getBrand_id();
                addBrand.brand_name = brand.getBrand_name();
                addBrand.brand_letter = brand.getBrand_letter();
                addBrand.url = brand.getUrl();
                // Exactly one brand is added, so the product list opens filtered to the tapped
                // brand.
                filter.brands.add(addBrand);
                try {
                    intent.putExtra("Filter", filter.toJson().toString());
                } catch (JSONException e) {
                }
                //启动组件
                startActivity(intent);

                // 记录点击行为
                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, BaseData.path.toString(), "分类-热门品牌-" + brand.getBrand_name(), true, getClass().getSimpleName());
            }
        });
    }

    /**
     * Builds a full-width popup with a search box and a cancel button; pressing the keyboard
     * search action opens the product list filtered by the typed keywords.
     */
    private void initPopupWindow() {
        View popupView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_dialog_search, null);
        TextView quxiao = (TextView) popupView.findViewById(R.id.ct_search_quxiao);
        EditText input = (EditText) popupView.findViewById(R.id.ct_search_input);
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Toggles the soft keyboard when the input method manager reports itself active, so the
        // keyboard is up while the popup is used.
        if (imm.isActive()) {
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
        }
        input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is handled; other actions return false and fall
                // through to default editor handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    try {
                        //发送到搜索详情
                        String sousuo = input.getText().toString();
                        Intent intent = new Intent(getActivity(), ProductListActivity.class);
                        //存放需要传递的值
                        Filter filter = new Filter();
                        // The raw text goes into the keywords field, including an empty string
                        // when nothing was typed.
                        filter.keywords = sousuo;
                        intent.putExtra("Filter", filter.toJson().toString());

                        //启动组件
                        startActivity(intent);
                        // Slide-in and slide-out animations are applied after startActivity, the
                        // order Android needs for the transition to take effect.
                        getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                        Utils.closeKeyBoard(v.getContext(), input);
                        // The popup is closed after navigation, and only if it is still showing.
                        if (popupWindow.isShowing()) {
                            popupWindow.dismiss();
                        }
                        // Returning true marks the action as handled; a JSONException returns
                        // false before startActivity, so nothing opens and the popup stays.
                        return true;

                    } catch (JSONException e) {
                        return false;
                    }
                }
                return false;
            }
        });

        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cancel button toggles the keyboard the same way as on setup, so a keyboard
                // that is showing is hidden, then closes the popup.
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm.isActive()) {
                    imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
                }
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Together with the background drawable set below, outside touches can dismiss the popup;
        // older platform versions need a background for that to work.
        popupWindow.setOutsideTouchable(true);
        // Focusable so the EditText inside can receive key input and the keyboard search action.
        popupWindow.setFocusable(true);
        // An ARGB color: black with alpha 0xb0, that is 176 of 255, about 69 percent opaque,
        // dimming what lies behind the popup.
        ColorDrawable colorDrawable = new ColorDrawable(0xb0000000);
        popupWindow.setBackgroundDrawable(colorDrawable);
        popupWindow.setAnimationStyle(R.style.pop_animation);
    }

    /**
     * Logs each response URL and returns true whatever the URL or content.
     */
    @Override
    public boolean onNetWorkResponse(String url, String response, Bundle reqEntity) throws JSONException {
        Logger.i(getClass().getSimpleName(), "onNetWorkResponse: " + url);
        return true;
    }

    @Override
    public void onNetWorkResponseSuccess(String url, String response, Bundle reqEntity) throws JSONException {

        // Only the hot-brand URL is handled; responses to any other URL are ignored.
        switch (url) {
            case "https://app.parts.example/productBrand/getAllProductBrand.shtml":
                //1. 清空原始数据
                brandArrayList.clear();
                //2. 解析数据
                // 通过json字符串得到需要的数据列表
                HotPinpaiInfo hotPinpaiInfo = gson.fromJson(response, HotPinpaiInfo.class);
                // The brand list comes from the data field of the parsed HotPinpaiInfo.
                List<Brand> brandList = hotPinpaiInfo.getData();
                //3. 判断数据是否为空
                if (brandList == null || brandList.size() <= 0) {
                    // A null or empty result returns after the clear, without setting a new
                    // adapter on the grid.
                    return;
                }
                //4. 添加请求回来的数据
                brandArrayList.addAll(brandList);
                //5. 创建adapter
                HotPinpaiAdapter hotPinpaiAdapter = new HotPinpaiAdapter(brandArrayList);
                //6. 设置给gridView
                mGridView.setAdapter(hotPinpaiAdapter);
                break;

            default:
                break;
        }
    }

    /**
     * Failures are ignored; the grid keeps no adapter, so the next onCreateView sends the request
     * again.
     */
    @Override
    public void onNetWorkFailure(String url, String response, Bundle reqEntity) {

    }

    /**
     * Never reached from pulls, because ct_banner disables pull refresh on the list.
     */
    @Override
    public void onRefresh(int page) {

    }

    /**
     * Never reached from pulls, because ct_banner disables pull loading on the list.
     */
    @Override
    public void onLoadMore(int page) {

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Logs the decor view's system UI visibility flags on each hide or show; getActivity must be
     * non-null here, since it is dereferenced directly.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Logger.i("IndexFragment", "onHiddenChanged" + getActivity().getWindow().getDecorView().getSystemUiVisibility());
    }

}
