/*
 * Shows a recommended engine-oil order in up to three sections and lets the user pick products
 * from them for checkout. The sections are AI products, factory products, and a second AI list
 * built from the one-litre AI products. onCreate parses the "data" extra, and initData fills only
 * the sections whose lists are non-empty. Each section's adapter records every product it renders
 * in two productId-keyed maps, one for the checked state and one for the bean. Item checkboxes,
 * section checkboxes, the bottom total and toBuy all read and write those maps, so the maps stay
 * the single source of selection state.
 */
package com.seltalio.dpt.newpackage.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.seltalio.dpt.R;
import com.seltalio.dpt.dao.entity.BehaviorName;
import com.seltalio.dpt.dao.util.BehaviorUtilKt;
import com.seltalio.dpt.newpackage.bean.OilDetailBean;
import com.seltalio.dpt.newpackage.bean.OilListBean;
import com.seltalio.dpt.ui.activity.CheckOutActivity;
import com.seltalio.dpt.utils.MapUtil;
import com.seltalio.dpt.utils.StatusBarUtil;
import com.seltalio.dpt.utils.ToastUtil;
import com.seltalio.view.LinesListView;
import com.jakewharton.rxbinding.view.RxView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;

/**
 * Serves as the shared listener for the three section-level checkboxes; item checkboxes get their
 * own anonymous listeners inside each adapter.
 */
public class OilDetailActivity extends RxBaseActivity implements CompoundButton.OnCheckedChangeListener {

  private ImageView ivBack;
  private TextView tvUser;
  private CheckBox cbAi;
  private View cvAi;
  private LinesListView llvAi;
  private TextView tvLihceng1;
  private CheckBox cbFactory;
  private View cvFactory;
  private LinearLayout llFactory;
  private LinesListView llvFactory;
  private TextView tvLihceng2;
  private CheckBox cbAiSecond;
  private View cvAiSecond;
  private LinearLayout llAiSecond;
  private LinesListView llvAiSecond;
  private TextView tvLihceng3;
  private TextView tvNumber;
  private TextView tvAllPrice;
  private Button btnGoBuy;
  /**
   * Checked state per productId, one map per section, filled lazily as rows are rendered. The
   * sections use separate maps, so the same productId can be selected in one section and not in
   * another.
   */
  private Map<Integer, Boolean> aiProductIdMap = new HashMap<>();
  private Map<Integer, Boolean> factoryProductIdMap = new HashMap<>();
  private Map<Integer, Boolean> aiSecondProductIdMap = new HashMap<>();
  /**
   * Bean per productId for each section, so checked keys can be turned back into products for the
   * totals and the checkout payload; a later row with the same productId overwrites an earlier
   * one.
   */
  private Map<Integer, OilListBean> aiProductMap = new HashMap<>();
  private Map<Integer, OilListBean> factoryProductMap = new HashMap<>();
  private Map<Integer, OilListBean> aiSecondProductMap = new HashMap<>();
  /**
   * Kept as fields so the section checkbox handler can call notifyDataSetChanged after bulk
   * changes to a selection map.
   */
  private BaseAdapter mAiAdapter;
  private BaseAdapter mFactoryAdapter;
  private BaseAdapter mAiSecondAdapter;

  /**
   * assignViews must run before initData, because initData writes into the view fields it assigns.
   * The "data" extra must be JSON that Gson can parse into OilDetailBean.
   */
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_oil_detail);
    StatusBarUtil.setTranslucentStatus(this, false);
    assignViews();
    OilDetailBean data =
        gson.fromJson(getIntent().getStringExtra("data"), OilDetailBean.class);
    initData(data.getData());
  }

  /**
   * Each section is shown only when it has products. An empty section is hidden and never gets an
   * adapter, so its selection maps stay empty.
   */
  private void initData(OilDetailBean.DataBean dataBean) {
    tvUser.setText(dataBean.getEvPeople());
    if (dataBean.getAiProductOil().get_$1LOilList().size() > 0 ||
        dataBean.getAiProductOil().get_$4LOilList().size() > 0) {
      tvLihceng1.setText("推荐换油里程：" + dataBean.getAIhylc() + "公里");
      addAiProduct(dataBean);
    } else {
      cbAi.setVisibility(View.GONE);
      cvAi.setVisibility(View.GONE);
    }

    if (dataBean.getGfProductOil().get_$4LOilList().size() > 0 ||
        dataBean.getGfProductOil().get_$1LOilList().size() > 0) {
      tvLihceng2.setText("推荐换油里程：" + dataBean.getGfhylc() + "公里");
      addAiFactory(dataBean);
    } else {
      llFactory.setVisibility(View.GONE);
      cvFactory.setVisibility(View.GONE);
    }

    // This section depends only on the one-litre AI list, so it can appear even when the first
    // section shows only four-litre products.
    if (dataBean.getAiProductOil().get_$1LOilList().size() > 0) {
      tvLihceng3.setText("推荐换油里程：" + dataBean.getAIhylc() + "公里");
      addAiSecondProduct(dataBean);
    } else {
      llAiSecond.setVisibility(View.GONE);
      cvAiSecond.setVisibility(View.GONE);
    }
  }

  /**
   * Builds fresh beans rather than reusing the AI one-litre beans, because addAiProduct has
   * already overwritten their number. With copies, this section's quantity is independent of that
   * one.
   */
  private void addAiSecondProduct(OilDetailBean.DataBean dataBean) {
    final List<OilListBean> aiSecond = new ArrayList<>();
    for (OilListBean bean : dataBean.getAiProductOil().get_$1LOilList()) {
      OilListBean listBean = new OilListBean();
      // The whole volume is expressed in one-litre units. For example, fourLitersNum 2 and
      // oneLitersNum 1 give 2 * 4 + 1 = 9, shown as "x9".
      listBean.setNumber(dataBean.getFourLitersNum() * 4 + dataBean.getOneLitersNum());
      listBean.setSupplierName(bean.getSupplierName());
      listBean.setValName(bean.getValName());
      listBean.setMainImage(bean.getMainImage());
      listBean.setBrandName(bean.getBrandName());
      listBean.setSalesCount(bean.getSalesCount());
      listBean.setGpPrice(bean.getGpPrice());
      listBean.setImgPath(bean.getImgPath());
      listBean.setProductId(bean.getProductId());
      listBean.setSupplierCode(bean.getSupplierCode());
      listBean.setProductName(bean.getProductName());
      aiSecond.add(listBean);
    }
    mAiSecondAdapter = new BaseAdapter() {
      @Override public int getCount() {
        return aiSecond.size();
      }

      @Override public OilListBean getItem(int i) {
        return aiSecond.get(i);
      }

      @Override public long getItemId(int i) {
        return i;
      }

      @Override public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
          view = View.inflate(viewGroup.getContext(), R.layout.item_oil_detail2, null);
        }
        final OilListBean item = getItem(i);
        // A product gets its selection entry the first time its row is bound, defaulting to
        // unchecked. Later binds keep the stored value, so scrolling does not reset the choice.
        if (aiSecondProductIdMap.get(item.getProductId()) == null) {
          aiSecondProductIdMap.put(item.getProductId(), false);
        }
        aiSecondProductMap.put(item.getProductId(), item);
        CheckBox cb_item = view.findViewById(R.id.cb_item);
        // The recycled view may still carry the previous row's listener, and setChecked below
        // would fire it, writing this row's state under another product and logging a false click.
        cb_item.setOnCheckedChangeListener(null);
        cb_item.setChecked(aiSecondProductIdMap.get(item.getProductId()));
        cb_item.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
          @Override public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(),
                "机油Ai详情-选择商品-" + item.getProductName(), true, OilDetailActivity.this.getClass().getSimpleName());
            // Storing the new state before the section checkbox and totals are refreshed lets both
            // of them see it.
            aiSecondProductIdMap.put(item.getProductId(), b);
            // May flip the section checkbox. onCheckedChanged then sees a map that already
            // matches, so no bulk change follows.
            changeAiSecondCheckbox();
            changeBottomView();
          }
        });
        view.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View view) {
            BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(),
                "机油Ai详情-跳转商品-" + item.getProductName(), true, OilDetailActivity.this.getClass().getSimpleName());
            // Opens the product page. The ids are passed as strings built by concatenating with an
            // empty string.
            Intent intent = new Intent(view.getContext(), NewProductDetailActivity.class);
            intent.putExtra("good_id", "" + item.getProductId());
            intent.putExtra("supplierCode", "" + item.getSupplierCode());
            intent.putExtra("name", item.getProductName());
            intent.putExtra("pnid", "" + item.getPnid());
            intent.putExtra("spid", "" + item.getSpid());
            intent.putExtra("image", item.getImgPath() + item.getMainImage());
            view.getContext().startActivity(intent);
          }
        });
        ImageView iv_image = view.findViewById(R.id.iv_image);
        TextView tv_name1 = view.findViewById(R.id.tv_name1);
        TextView tv_name2 = view.findViewById(R.id.tv_name2);
        TextView tv_price = view.findViewById(R.id.tv_price);
        TextView tv_sold = view.findViewById(R.id.tv_sold);
        TextView tv_number = view.findViewById(R.id.tv_num);

        Glide.with(viewGroup.getContext())
            .load(item.getImgPath() + item.getMainImage())
            .error(R.drawable.img_default)
            .into(iv_image);
        tv_name1.setText(item.getProductName());
        tv_name2.setText(item.getValName());
        tv_price.setText("¥" + df.format(item.getGpPrice()));
        tv_sold.setText("已售" + item.getSalesCount());
        // The sold count is set and then hidden in this layout.
        tv_sold.setVisibility(View.GONE);
        tv_number.setText("x" + item.getNumber());
        return view;
      }
    };
    llvAiSecond.setAdapter(mAiSecondAdapter);
  }

  /**
   * Checked only when no product in the section is unchecked. An empty map therefore counts as all
   * checked.
   */
  private void changeAiSecondCheckbox() {
    cbAiSecond.setChecked(!aiSecondProductIdMap.containsValue(false));
  }

  /**
   * Sets quantities on the factory beans in place and lists the one-litre products before the
   * four-litre ones.
   */
  private void addAiFactory(OilDetailBean.DataBean dataBean) {
    final List<OilListBean> factory = new ArrayList<>();
    // When oneLitersNum is zero, the one-litre beans keep whatever number they already carry.
    if (dataBean.getOneLitersNum() > 0) {
      for (OilListBean bean : dataBean.getGfProductOil().get_$1LOilList()) {
        bean.setNumber(dataBean.getOneLitersNum());
      }
    }
    factory.addAll(dataBean.getGfProductOil().get_$1LOilList());
    for (OilListBean bean : dataBean.getGfProductOil().get_$4LOilList()) {
      // With no one-litre factory product, leftover litres are covered by one extra four-litre
      // can. For example, fourLitersNum 2 and oneLitersNum 3 give 3 cans; if one-litre products
      // exist, the cans stay at 2 and each one-litre product gets 3.
      bean.setNumber(dataBean.getGfProductOil().get_$1LOilList().size() == 0 &&
          dataBean.getOneLitersNum() > 0 ? dataBean.getFourLitersNum() + 1
          : dataBean.getFourLitersNum());
    }
    factory.addAll(dataBean.getGfProductOil().get_$4LOilList());

    mFactoryAdapter = new BaseAdapter() {
      @Override public int getCount() {
        return factory.size();
      }

      @Override public OilListBean getItem(int i) {
        return factory.get(i);
      }

      @Override public long getItemId(int i) {
        return i;
      }

      // Follows the same binding rules as the second AI adapter, but records state in the factory
      // maps and refreshes the factory section checkbox.
      @Override public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
          view = View.inflate(viewGroup.getContext(), R.layout.item_oil_detail2, null);
        }
        final OilListBean item = getItem(i);
        if (factoryProductIdMap.get(item.getProductId()) == null) {
          factoryProductIdMap.put(item.getProductId(), false);
        }
        factoryProductMap.put(item.getProductId(), item);
        CheckBox cb_item = view.findViewById(R.id.cb_item);
        // Detached for the same reason as in the other adapters: so setChecked on a recycled row
        // does not fire a stale listener.
        cb_item.setOnCheckedChangeListener(null);
        cb_item.setChecked(factoryProductIdMap.get(item.getProductId()));
        cb_item.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
          @Override public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(),
                "机油Ai详情-选择商品-" + item.getProductName(), true, OilDetailActivity.this.getClass().getSimpleName());
            factoryProductIdMap.put(item.getProductId(), b);
            changeFactoryCheckbox();
            changeBottomView();
          }
        });
        view.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View view) {
            BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(),
                "机油Ai详情-跳转商品-" + item.getProductName(), true, OilDetailActivity.this.getClass().getSimpleName());
            Intent intent = new Intent(view.getContext(), NewProductDetailActivity.class);
            intent.putExtra("good_id", "" + item.getProductId());
            intent.putExtra("supplierCode", "" + item.getSupplierCode());
            intent.putExtra("name", item.getProductName());
            intent.putExtra("pnid", "" + item.getPnid());
            intent.putExtra("spid", "" + item.getSpid());
            intent.putExtra("image", item.getImgPath() + item.getMainImage());
            view.getContext().startActivity(intent);
          }
        });
        ImageView iv_image = view.findViewById(R.id.iv_image);
        TextView tv_name1 = view.findViewById(R.id.tv_name1);
        TextView tv_name2 = view.findViewById(R.id.tv_name2);
        TextView tv_price = view.findViewById(R.id.tv_price);
        TextView tv_sold = view.findViewById(R.id.tv_sold);
        TextView tv_number = view.findViewById(R.id.tv_num);

        Glide.with(viewGroup.getContext())
            .load(item.getImgPath() + item.getMainImage())
            .error(R.drawable.img_default)
            .into(iv_image);
        tv_name1.setText(item.getProductName());
        tv_name2.setText(item.getValName());
        tv_price.setText("¥" + df.format(item.getGpPrice()));
        tv_sold.setText("已售" + item.getSalesCount());
        tv_sold.setVisibility(View.GONE);
        tv_number.setText("x" + item.getNumber());

        return view;
      }
    };
    llvFactory.setAdapter(mFactoryAdapter);
  }

  private void changeFactoryCheckbox() {
    cbFactory.setChecked(!factoryProductIdMap.containsValue(false));
  }

  /**
   * Gives the AI beans their quantities in place: one-litre products get oneLitersNum and
   * four-litre products get fourLitersNum. They are listed with the one-litre products first.
   */
  private void addAiProduct(OilDetailBean.DataBean dataBean) {
    final List<OilListBean> aiProduct = new ArrayList<>();
    // These beans are the same objects that addAiSecondProduct later reads from. It copies them
    // instead of changing them, so the number set here stays intact.
    for (OilListBean bean : dataBean.getAiProductOil().get_$1LOilList()) {
      bean.setNumber(dataBean.getOneLitersNum());
    }
    aiProduct.addAll(dataBean.getAiProductOil().get_$1LOilList());
    for (OilListBean bean : dataBean.getAiProductOil().get_$4LOilList()) {
      bean.setNumber(dataBean.getFourLitersNum());
    }
    aiProduct.addAll(dataBean.getAiProductOil().get_$4LOilList());

    mAiAdapter = new BaseAdapter() {
      @Override public int getCount() {
        return aiProduct.size();
      }

      @Override public OilListBean getItem(int i) {
        return aiProduct.get(i);
      }

      @Override public long getItemId(int i) {
        return i;
      }

      @Override public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
          // Uses a different row layout from the other two sections, with a struck-through old
          // price, a progress bar and a stock count.
          view = View.inflate(viewGroup.getContext(), R.layout.item_oil_detail, null);
        }
        final OilListBean item = getItem(i);
        if (aiProductIdMap.get(item.getProductId()) == null) {
          aiProductIdMap.put(item.getProductId(), false);
        }
        aiProductMap.put(item.getProductId(), item);
        CheckBox cb_item = view.findViewById(R.id.cb_item);
        cb_item.setOnCheckedChangeListener(null);
        cb_item.setChecked(aiProductIdMap.get(item.getProductId()));
        cb_item.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
          @Override public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(),
                "机油Ai详情-选择商品-" + item.getProductName(), true, OilDetailActivity.this.getClass().getSimpleName());
            aiProductIdMap.put(item.getProductId(), b);
            changeAiCheckbox();
            changeBottomView();
          }
        });
        view.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View view) {
            BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(),
                "机油Ai详情-跳转商品-" + item.getProductName(), true, OilDetailActivity.this.getClass().getSimpleName());
            Intent intent = new Intent(view.getContext(), NewProductDetailActivity.class);
            intent.putExtra("good_id", "" + item.getProductId());
            intent.putExtra("supplierCode", "" + item.getSupplierCode());
            intent.putExtra("name", item.getProductName());
            intent.putExtra("pnid", "" + item.getPnid());
            intent.putExtra("spid", "" + item.getSpid());
            intent.putExtra("image", item.getImgPath() + item.getMainImage());
            view.getContext().startActivity(intent);
          }
        });
        ImageView iv_image = view.findViewById(R.id.iv_image);
        TextView tv_name1 = view.findViewById(R.id.tv_name1);
        TextView tv_name2 = view.findViewById(R.id.tv_name2);
        TextView tv_price = view.findViewById(R.id.tv_price);
        TextView tv_old_price = view.findViewById(R.id.tv_old_price);
        ProgressBar pb = view.findViewById(R.id.pb);
        TextView tv_stockNumber = view.findViewById(R.id.tv_stock_number);
        TextView tv_number = view.findViewById(R.id.tv_num);

        Glide.with(viewGroup.getContext())
            .load(item.getImgPath() + item.getMainImage())
            .error(R.drawable.img_default)
            .into(iv_image);
        tv_name1.setText(item.getProductName());
        tv_name2.setText(item.getValName());
        tv_price.setText("¥" + df.format(item.getGpPrice()));
        // Only the strike-through flag is set on the old price; its text is not set here.
        tv_old_price.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tv_stockNumber.setText(String.valueOf(item.getStockNumber()));
        tv_number.setText("x" + item.getNumber());

        // The progress bar is always reset to zero when a row is bound.
        pb.setProgress(0);
        return view;
      }
    };
    llvAi.setAdapter(mAiAdapter);
  }

  /**
   * Same rule as the other section checkboxes: checked only when no AI product is unchecked.
   */
  private void changeAiCheckbox() {
    cbAi.setChecked(!aiProductIdMap.containsValue(false));
  }

  /**
   * Also wires the listeners. This runs before initData, so a section checkbox has this activity
   * as its listener before its adapter exists.
   */
  private void assignViews() {
    tvUser = findViewById(R.id.tv_user);
    cbAi = findViewById(R.id.cb_ai);
    cvAi = findViewById(R.id.cv_ai);
    llvAi = findViewById(R.id.llv_ai);
    tvLihceng1 = findViewById(R.id.tv_lihceng1);
    cbFactory = findViewById(R.id.cb_factory);
    cvFactory = findViewById(R.id.cv_factory);
    llFactory = findViewById(R.id.ll_factory);
    llvFactory = findViewById(R.id.llv_factory);
    tvLihceng2 = findViewById(R.id.tv_lihceng2);
    cbAiSecond = findViewById(R.id.cb_ai_second);
    cvAiSecond = findViewById(R.id.cv_ai_second);
    llAiSecond = findViewById(R.id.ll_ai_second);
    llvAiSecond = findViewById(R.id.llv_ai_second);
    tvLihceng3 = findViewById(R.id.tv_lihceng3);
    tvNumber = findViewById(R.id.tv_number);
    tvAllPrice = findViewById(R.id.tv_all_price);
    btnGoBuy = findViewById(R.id.btn_go_buy);
    cbAi.setOnCheckedChangeListener(this);
    cbFactory.setOnCheckedChangeListener(this);
    cbAiSecond.setOnCheckedChangeListener(this);
    findViewById(R.id.iv_back).setOnClickListener(view -> finish());
    // throttleFirst ignores further taps within one second of a handled tap, so a quick double tap
    // starts checkout once.
    RxView.clicks(btnGoBuy).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> toBuy());
  }

  /**
   * Collects the checked products from all three sections, in AI, factory, then second-AI order,
   * and hands them to CheckOutActivity.
   */
  private void toBuy() {
    BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(),
        "机油Ai详情-购买商品", true, this.getClass().getSimpleName());
    // Each list holds the keys that MapUtil.getKeyList returns for the value true in the given
    // selection map.
    List<Integer> ai = MapUtil.getKeyList(aiProductIdMap, true);
    List<Integer> gf = MapUtil.getKeyList(factoryProductIdMap, true);
    List<Integer> aiSecond = MapUtil.getKeyList(aiSecondProductIdMap, true);
    // With nothing selected, the user gets a toast and no screen is opened.
    if (ai.size() + gf.size() + aiSecond.size() == 0) {
      ToastUtil.showToast(this, "请选择商品");
      return;
    }
    JSONArray jsonArray = new JSONArray();
    if (ai.size() != 0) {
      for (Integer key : ai) {
        OilListBean bean = aiProductMap.get(key);
        // Each element is a Gson JSON string, not a JSONObject, so "goods" is an array of strings.
        jsonArray.put(gson.toJson(bean));
      }
    }
    if (gf.size() != 0) {
      for (Integer key : gf) {
        OilListBean bean = factoryProductMap.get(key);
        jsonArray.put(gson.toJson(bean));
      }
    }
    if (aiSecond.size() != 0) {
      for (Integer key : aiSecond) {
        OilListBean bean = aiSecondProductMap.get(key);
        jsonArray.put(gson.toJson(bean));
      }
    }
    Intent intent = new Intent(this, CheckOutActivity.class);
    intent.putExtra("goods", jsonArray.toString());
    // The "oil" flag is sent as true with the goods.
    intent.putExtra("oil", true);
    startActivity(intent);
  }

  /**
   * Changes a section only when the click is a real bulk action. Checking selects all only if
   * something is still unchecked, and unchecking clears all only if everything is checked. The
   * guard matters because item listeners also flip these checkboxes through setChecked.
   */
  @Override public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
    switch (compoundButton.getId()) {
      case R.id.cb_ai:
        // For example, with items A checked and B unchecked: if B is checked individually, the
        // section checkbox is set to true but the map has no false left, so no branch runs. If A
        // is then unchecked, the section checkbox becomes false but the map contains false, so
        // only A changes.
        if (aiProductIdMap.containsValue(false) && b) {
          BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(),
              "机油Ai详情-全选-ai", true, this.getClass().getSimpleName());
          for (Integer key : aiProductIdMap.keySet()) {
            aiProductIdMap.put(key, true);
          }
        } else if (!b && !aiProductIdMap.containsValue(false)) {
          BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(),
              "机油Ai详情-全不选-ai", true, this.getClass().getSimpleName());
          for (Integer key : aiProductIdMap.keySet()) {
            aiProductIdMap.put(key, false);
          }
        }
        // Rebinds the rows so each item checkbox reflects the updated map. Binding detaches each
        // item listener before setChecked, so no item events follow.
        mAiAdapter.notifyDataSetChanged();
        break;
      case R.id.cb_factory:
        if (factoryProductIdMap.containsValue(false) && b) {
          BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(),
              "机油Ai详情-全选-工厂", true, this.getClass().getSimpleName());
          for (Integer key : factoryProductIdMap.keySet()) {
            factoryProductIdMap.put(key, true);
          }
        } else if (!b && !factoryProductIdMap.containsValue(false)) {
          BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(),
              "机油Ai详情-全不选-工厂", true, this.getClass().getSimpleName());
          for (Integer key : factoryProductIdMap.keySet()) {
            factoryProductIdMap.put(key, false);
          }
        }
        mFactoryAdapter.notifyDataSetChanged();
        break;
      case R.id.cb_ai_second:
        if (aiSecondProductIdMap.containsValue(false) && b) {
          BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(),
              "机油Ai详情-全选-ai次级", true, this.getClass().getSimpleName());
          for (Integer key : aiSecondProductIdMap.keySet()) {
            aiSecondProductIdMap.put(key, true);
          }
        } else if (!b && !aiSecondProductIdMap.containsValue(false)) {
          BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(),
              "机油Ai详情-全不选-ai次级", true, this.getClass().getSimpleName());
          for (Integer key : aiSecondProductIdMap.keySet()) {
            aiSecondProductIdMap.put(key, false);
          }
        }
        mAiSecondAdapter.notifyDataSetChanged();
        break;
    }
    // Runs for every case, including when neither branch changed anything.
    changeBottomView();
  }

  /**
   * Recomputes the bottom bar from the checked keys of all three sections. The count adds up
   * product quantities, not rows.
   */
  private void changeBottomView() {
    List<Integer> ai = MapUtil.getKeyList(aiProductIdMap, true);
    List<Integer> gf = MapUtil.getKeyList(factoryProductIdMap, true);
    List<Integer> aiSecond = MapUtil.getKeyList(aiSecondProductIdMap, true);
    // With nothing checked, the bar reads zero and the buy button is disabled.
    if (ai.size() + gf.size() + aiSecond.size() == 0) {
      tvNumber.setText("0项合计：");
      tvAllPrice.setText("¥" + "0.00");
      btnGoBuy.setEnabled(false);
    } else {
      // For example, a checked AI can with number 2 at gpPrice 100 and a checked factory bottle
      // with number 3 at gpPrice 20 give i = 5 and price = 260, shown as "5项合计：" and
      // df.format(260.0).
      int i = 0;
      double price = 0;
      if (ai.size() != 0) {
        for (Integer key : ai) {
          // The bean is looked up in the product map filled during getView, so every checked key
          // has a bean recorded when its row was rendered.
          i += aiProductMap.get(key).getNumber();
          price += aiProductMap.get(key).getNumber() * aiProductMap.get(key).getGpPrice();
        }
      }
      if (gf.size() != 0) {
        for (Integer key : gf) {
          i += factoryProductMap.get(key).getNumber();
          price += factoryProductMap.get(key).getNumber() * factoryProductMap.get(key).getGpPrice();
        }
      }
      if (aiSecond.size() != 0) {
        for (Integer key : aiSecond) {
          i += aiSecondProductMap.get(key).getNumber();
          price +=
              aiSecondProductMap.get(key).getNumber() * aiSecondProductMap.get(key).getGpPrice();
        }
      }
      tvNumber.setText(i + "项合计：");
      tvAllPrice.setText("¥" + df.format(price));
      btnGoBuy.setEnabled(true);
    }
  }
}
