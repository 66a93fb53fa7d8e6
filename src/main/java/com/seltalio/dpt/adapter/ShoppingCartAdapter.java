/*
 * Binds shopping cart entries to swipeable list rows and forwards row actions to a single
 * ShopCartItemClickListener: opening the item, removing it after a confirm dialog, adding it to
 * the collection, changing its quantity and checking it. Each row is a HorizontalScrollView whose
 * main panel is one screen wide. Selection state is kept in the static ct_isSelected map, keyed by
 * spid, and in the static delContactsIdSet list, so every instance of the adapter shares both. The
 * static bianji flag chooses between edit mode and normal mode, both in the constructor and in
 * getView. getView reads each row's selection from the map, mirrors checked rows into
 * delContactsIdSet, and picks a status badge from isSale, isOnSale and stockNumber. At most one
 * row is remembered as swiped open, and the next touch down on a swipe-enabled row closes it.
 */
package com.seltalio.dpt.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.seltalio.dpt.R;
import com.seltalio.dpt.bean.ShopCartInfo;
import com.seltalio.dpt.ui.view.AmountView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShoppingCartAdapter extends BaseAdapter {
    /**
     * Selection per spid, static so it is shared by all adapters and outlives any one of them;
     * getView adds false for any spid it has not seen yet.
     */
    public static HashMap<String, Boolean> ct_isSelected = new HashMap<>();
    /**
     * Spids of rows whose checkbox was checked when getView last bound them. getView adds a spid
     * when its row is checked and removes it otherwise, and the contains checks keep each spid in
     * the list at most once.
     */
    public static ArrayList<String> delContactsIdSet = new ArrayList<>();//要删除的数据
    /**
     * Static, so changing it affects every adapter. It is read in the constructor and on every
     * bind, so set it before constructing or before notifyDataSetChanged for the new mode to show.
     */
    public static Boolean bianji =false;//判断是否编辑状态
    public List<ShopCartInfo.DataBean> list;
    private Dialog mDialog;
    private Context context;
    private int mScreenWidth;//屏幕宽度
    /**
     * Width equals the screen width, so view1 fills the visible row and anything placed after it
     * in the scroll view is reached only by scrolling.
     */
    private LinearLayout.LayoutParams mParams;//params
    /**
     * One instance serves every row in normal mode, so its recorded start x is shared by all rows.
     */
    private ScrollViewScrollImpl mScrollImpl;
    private ScrollViewScrollImpl mNoScrollImpl;
    /**
     * Row currently swiped open, or null; written only by the swipe listener.
     */
    public HorizontalScrollView mScrollView;
    /**
     * Set to true when a touch down was consumed to close an open row instead of starting a swipe.
     */
    public boolean mLockOnTouch = false;
    private ShopCartItemClickListener shopCartItemClickListener;

    public ShoppingCartAdapter(Context context, List<ShopCartInfo.DataBean> list) {
        // context must be an Activity, because it is cast to one below to read the screen width;
        // any other Context throws ClassCastException.
        this.context = context;
        this.list = list;

        // In edit mode every item gets an unselected entry; otherwise only sellable items do
        // (isSale 0, isOnSale 1, stock not 0). Any existing entry for these spids, even one left
        // by an earlier adapter, is reset to false.
        for (int i = 0; i < list.size(); i++) {
            ShopCartInfo.DataBean goods = list.get(i);
            if (bianji){
                ct_isSelected.put(goods.getSpid(), false);
            }else if(goods.getIsSale() ==0&&goods.getIsOnSale() == 1&&goods.getStockNumber()!=0){
                ct_isSelected.put(goods.getSpid(), false);
            }
        }

        //获取屏幕的宽度
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        mScreenWidth = dm.widthPixels;
        mParams = new LinearLayout.LayoutParams(mScreenWidth, LinearLayout.LayoutParams.MATCH_PARENT);
        mScrollImpl = new ScrollViewScrollImpl();
        // Consumes every touch by returning true, so the row's HorizontalScrollView never scrolls;
        // rows use it in edit mode.
        mNoScrollImpl = new ScrollViewScrollImpl() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        };

    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getItemViewType(int position) {
        return IGNORE_ITEM_VIEW_TYPE;
    }

    @Override
    public int getViewTypeCount() {
        // BaseAdapter needs at least one view type. Rows are ignored by the recycler, so one is enough.
        return 1;
    }

    @SuppressWarnings("deprecation")
    @Override

    public View getView(int position, View convertView, ViewGroup parent) {

        final ViewHolder holder;
        // Child views are looked up once per inflated row; later binds reuse the holder stored in
        // the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(parent.getContext(), R.layout.shopping_cart_cell, null);
            holder.scrollView = (HorizontalScrollView) convertView.findViewById(R.id.horsv);
            holder.jiujia = (TextView) convertView.findViewById(R.id.shop_car_item_shihcangjia);
            holder.view1 = (LinearLayout) convertView.findViewById(R.id.shop_car_item_view1);
            // The main panel takes the screen-wide params, which pushes the delete and collect
            // buttons off to the right.
            holder.view1.setLayoutParams(mParams);
            holder.shop_car_item_checkb_unselect = (CheckBox) convertView.findViewById(R.id.shop_car_item_checkb_unselect);
            holder.admount = (AmountView) convertView.findViewById(R.id.amount_view);
            holder.item_yirushoucang = (Button) convertView.findViewById(R.id.item_yirushoucang);
            holder.image = (ImageView) convertView.findViewById(R.id.shop_car_item_image);
            holder.iv_shopcart_shixiao = (ImageView) convertView.findViewById(R.id.iv_shopcart_shixiao);
            holder.iv_shopcart_xiajia = (ImageView) convertView.findViewById(R.id.iv_shopcart_xiajia);
            holder.iv_shopcart_wuhuo = (ImageView) convertView.findViewById(R.id.iv_shopcart_wuhuo);
            holder.text = (TextView) convertView.findViewById(R.id.shop_car_item_text);
            holder.item_delete = (Button) convertView.findViewById(R.id.item_delete);
            holder.tv_cangku = (TextView) convertView.findViewById(R.id.tv_cangku);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // All three badges are hidden first, because a reused row may still show one from an
        // earlier item.
        holder.iv_shopcart_shixiao.setVisibility(View.GONE);
        holder.iv_shopcart_xiajia.setVisibility(View.GONE);
        holder.iv_shopcart_wuhuo.setVisibility(View.GONE);
        final ShopCartInfo.DataBean  goods = list.get(position);
        holder.admount.setText(String.valueOf(goods.getNumber()));
        // Items the constructor skipped, such as unsellable ones in normal mode, get false here.
        if (ct_isSelected.get(goods.getSpid()) == null) {
            ct_isSelected.put(goods.getSpid() , false);
        }
        // Edit mode: swiping is off and the checkbox is enabled on every row, unsellable ones
        // included, so any item can be marked for deletion.
        if (bianji){
            holder.scrollView.setOnTouchListener(mNoScrollImpl);
            // The badge checks run in order and only the first match shows: invalid (isSale not
            // 0), then off shelf (isOnSale not 1), then out of stock (stock 0). For example,
            // isSale 0, isOnSale 0 and stock 0 show only the off-shelf badge.
            if (goods.getIsSale() != 0) {
                holder.admount.setAllEnabled(false);
                holder.iv_shopcart_shixiao.setVisibility(View.VISIBLE);
            } else   if (goods.getIsOnSale() != 1) {
                holder.admount.setAllEnabled(false);
                holder.iv_shopcart_xiajia.setVisibility(View.VISIBLE);
            } else if (goods.getStockNumber() == 0) {
                holder.admount.setAllEnabled(false);
                holder.iv_shopcart_wuhuo.setVisibility(View.VISIBLE);
            } else {
                holder.admount.setText(String.valueOf(goods.getNumber()));
            }
            holder.shop_car_item_checkb_unselect.setEnabled(true);
            holder.shop_car_item_checkb_unselect.setChecked(ct_isSelected.get(goods.getSpid()) == null ? false : ct_isSelected.get(goods.getSpid()));

            // delContactsIdSet follows the checkbox just bound: a checked row adds its spid once,
            // and an unchecked row removes it.
            if (holder.shop_car_item_checkb_unselect.isChecked()) {
                if (!delContactsIdSet.contains(""+goods.getSpid())) {
                    delContactsIdSet.add( ""+goods.getSpid());

                }
            }else{
                if (delContactsIdSet.contains(""+goods.getSpid())) {
                    delContactsIdSet.remove(""+goods.getSpid());
                }
            }
        }else{
            // Normal mode: rows can be swiped. Unsellable items get their quantity control and
            // checkbox disabled, and only sellable rows take their checked state from
            // ct_isSelected and update delContactsIdSet.
            holder.scrollView.setOnTouchListener(mScrollImpl);
            if (goods.getIsSale() != 0) {
                holder.admount.setAllEnabled(false);
                holder.shop_car_item_checkb_unselect.setEnabled(false);
                holder.iv_shopcart_shixiao.setVisibility(View.VISIBLE);
            } else if (goods.getIsOnSale() != 1) {
                holder.iv_shopcart_xiajia.setVisibility(View.VISIBLE);
                holder.admount.setAllEnabled(false);
                holder.shop_car_item_checkb_unselect.setEnabled(false);
            } else if (goods.getStockNumber() == 0) {
                holder.iv_shopcart_wuhuo.setVisibility(View.VISIBLE);
                holder.admount.setAllEnabled(false);
                holder.shop_car_item_checkb_unselect.setEnabled(false);
            } else {
                holder.shop_car_item_checkb_unselect.setChecked(ct_isSelected.get(goods.getSpid()) == null ? false : ct_isSelected.get(goods.getSpid()));

                if (holder.shop_car_item_checkb_unselect.isChecked()) {
                    if (!delContactsIdSet.contains(goods.getSpid())) {
                        delContactsIdSet.add(goods.getSpid());

                    }
                }else{
                    if (delContactsIdSet.contains(goods.getSpid())) {
                        delContactsIdSet.remove(goods.getSpid());
                    }
                }
            }
        }


        holder.admount.setShopCart();
        // Quantity changes reach the listener only through onCountChange, with the row's goods and
        // the new count; onResult does nothing here.
        holder.admount.setOnResultListener(new AmountView.OnResultListener() {
            @Override
            public void onResult(int number) {
            }

            @Override
            public void onCountChange(int count) {
                if (shopCartItemClickListener != null) {
                    shopCartItemClickListener.onItemNumberChange(goods, count);
                }
            }
        });

        // The default drawable is shown while the image loads and again if loading fails.
        Glide.with(parent.getContext()).load(goods.getMainImage()).error(R.drawable.img_default)
                .placeholder(R.drawable.img_default).into(holder.image);
        String title = goods.getProductName();
        holder.tv_cangku.setText(goods.getStock());
        DecimalFormat df2 = new DecimalFormat("#0.00");

        holder.text.setText(title);
        // gpPrice is turned into a string, parsed as a double and shown with two decimals; for
        // example, 12.5 gives "¥ 12.50". A non-numeric value throws NumberFormatException.
        holder.jiujia.setText("¥ "+ df2.format(Double.parseDouble(goods.getGpPrice()+"")));

        // Each tap builds a new dialog and stores it in mDialog. The view with id yes only
        // dismisses it, while the view with id no dismisses it and then reports onItemRemove for
        // this row's goods.
        holder.item_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View view = View.inflate(parent.getContext(), R.layout.dialog2_layout, null);
                mDialog = new Dialog(parent.getContext(), R.style.dialog);
                mDialog.setContentView(view);
                mDialog.setCanceledOnTouchOutside(false);

                TextView viewById = (TextView) view.findViewById(R.id.dialog_message);
                viewById.setText("确定删除此商品？");

                TextView Yes = (TextView) view.findViewById(R.id.yes);
                Yes.setText("取消");
                Yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDialog.dismiss();
                    }
                });
                TextView No = (TextView) view.findViewById(R.id.no);
                No.setText("确认");
                No.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDialog.dismiss();
                        if (shopCartItemClickListener != null) {
                            shopCartItemClickListener.onItemRemove(goods);
                        }
                    }
                });
                mDialog.show();
            }
        });

        holder.item_yirushoucang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shopCartItemClickListener != null) {
                    shopCartItemClickListener.onItemAddToCollect(goods);
                }
            }
        });

        // The click only recolors the panel and reports the new state together with the spid. It
        // does not write ct_isSelected, so the change survives a rebind only if the listener
        // stores it.
        holder.shop_car_item_checkb_unselect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.shop_car_item_checkb_unselect.isChecked()) {
                    holder.view1.setBackgroundColor(Color.parseColor("#f5f5f5"));
                } else {
                    holder.view1.setBackgroundColor(Color.parseColor("#ffffff"));
                }
                if (shopCartItemClickListener != null) {
                    shopCartItemClickListener.onItemCheck(goods, holder.shop_car_item_checkb_unselect.isChecked(),
                            goods.getSpid());
                }
            }
        });
        // The starting background matches the bound check state: light grey when checked, white
        // otherwise.
        if (holder.shop_car_item_checkb_unselect.isChecked()) {
            holder.view1.setBackgroundColor(Color.parseColor("#f5f5f5"));
        } else {
            holder.view1.setBackgroundColor(Color.parseColor("#ffffff"));
        }
        // Tapping the image and tapping the title both report onItemClick with the same goods.
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shopCartItemClickListener != null) {
                    shopCartItemClickListener.onItemClick(goods);
                }
            }
        });
        holder.text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shopCartItemClickListener != null) {
                    shopCartItemClickListener.onItemClick(goods);
                }
            }
        });
        // The delete button carries the row's holder as its tag.
        holder.item_delete.setTag(holder);
        // Every bind shows the row closed, at scroll position zero.
        holder.scrollView.scrollTo(0, 0);

        return convertView;


    }
    /**
     * Rebinds the visible rows, which reapplies bianji and the static selection state.
     */
    public void notifyData() {
        notifyDataSetChanged();
    }
/**
 * 滑动列表
 * */

    private class ScrollViewScrollImpl implements View.OnTouchListener {
        /**
         * X of the last touch down. It is reset to 0 after a swipe opens a row.
         */
        private float startX = 0;

        public ScrollViewScrollImpl() {

        }

        /**
         * On down, an open row is closed and forgotten, and the event is consumed so no swipe
         * starts; otherwise the x is recorded. On up, a move left of more than 20 pixels pages
         * this row right and marks it open, and anything shorter pages it back. For example, a
         * down at 300 and an up at 260 open the row (300 > 280), while an up at 290 closes it.
         * Returning false lets the scroll view handle the event too.
         */
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    if (mScrollView != null) {
                        scrollView(mScrollView, View.FOCUS_LEFT);
                        mScrollView = null;
                        mLockOnTouch = true;
                        return true;
                    } else {
                        startX = event.getX();
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    HorizontalScrollView scrollView = (HorizontalScrollView) v;
                    if (startX > event.getX() + 20) { // 向左滑动
                        startX = 0;
                        scrollView(scrollView, View.FOCUS_RIGHT);
                        mScrollView = scrollView;
                    } else {
                        scrollView(scrollView, View.FOCUS_LEFT);
                    }
                    break;
            }
            return false;
        }
    }

    /**
     * pageScroll is posted to the view's queue, so it runs on the UI thread after the current
     * touch is handled. FOCUS_RIGHT reveals the buttons and FOCUS_LEFT returns to the start.
     */
    public void scrollView(final HorizontalScrollView scrollView, final int x) {
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.pageScroll(x);
            }
        });
    }


    /**
     * Only one listener is kept, and a later call replaces it. With null, every row action does
     * nothing.
     */
    public void setOnShopCartItemClickListener(
            ShopCartItemClickListener shopCartItemClickListener) {
        this.shopCartItemClickListener = shopCartItemClickListener;
    }

    /**
     * Holds a row's child views after the first inflate and is stored as that row's tag.
     */
    private class ViewHolder {
        private TextView jiujia;
        private LinearLayout view1;
        private CheckBox shop_car_item_checkb_unselect;
        private TextView text;
        private AmountView admount;
        private Button item_yirushoucang;
        private ImageView image;
        private ImageView iv_shopcart_shixiao;//失效
        private ImageView iv_shopcart_xiajia;//下架
        private ImageView iv_shopcart_wuhuo;//无货
        private Button item_delete;
        private HorizontalScrollView scrollView;
        private TextView tv_cangku;
    }


    /**
     * Row callbacks, each given the row's DataBean. onItemCheck also gets the new checked state
     * and the spid, and onItemNumberChange gets the new count.
     */
    public interface ShopCartItemClickListener {
        void onItemClick(ShopCartInfo.DataBean item);

        void onItemRemove(ShopCartInfo.DataBean item);

        void onItemAddToCollect(ShopCartInfo.DataBean item);

        void onItemNumberChange(ShopCartInfo.DataBean item, int number);

        void onItemCheck(ShopCartInfo.DataBean item, boolean isChecked, String spid);

        void onCheckChange(int count);
    }

}
