/*
 * Builds ViewPager pages from a list of GroupListBean.DataBean items, inflating one CardView page
 * per position, and keeps a position-to-card map so a caller working through CardAdapter can reach
 * the cards currently attached. instantiateItem fills each page's texts, price block and image. It
 * records the base elevation from the first card it inflates. It also wires taps on the title, the
 * image and tvPingjia to start NewProductDetailActivity, with the item's fields as extras. The
 * share view only forwards to an optional ItemShareClick callback. destroyItem and
 * notifyDataSetChanged clear map entries, so getCardViewAt returns null for any page that is not
 * attached.
 */
package com.seltalio.dpt.newpackage.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.seltalio.dpt.R;
import com.seltalio.dpt.newpackage.activity.NewProductDetailActivity;
import com.seltalio.dpt.newpackage.bean.GroupListBean;
import com.seltalio.dpt.utils.GlideRoundTransform;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class CardPagerAdapter extends PagerAdapter implements CardAdapter {

    /**
     * The caller's list itself is held, so changes to it show up only after notifyDataSetChanged
     * and must keep each page's index valid.
     */
    private List<GroupListBean.DataBean> mData;
    /**
     * Stays 0 until the first page is instantiated, so getBaseElevation returns 0 before any page
     * exists.
     */
    private float mBaseElevation;
    /**
     * Keyed by pager position; holds a card only while its page is attached, and null or no entry
     * otherwise.
     */
    private SparseArray<CardView> mViews;

    public CardPagerAdapter(List<GroupListBean.DataBean> data) {
        mData = new ArrayList<>();
        mViews = new SparseArray<>();
        mData = data;
    }

    /**
     * Drops every stored card along with the normal refresh, so getCardViewAt returns null until
     * the pager re-instantiates the pages.
     */
    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        mViews.clear();
    }

    @Override
    public float getBaseElevation() {
        return mBaseElevation;
    }

    @Override
    public CardView getCardViewAt(int position) {
        return mViews.get(position);
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    /**
     * Called by the pager once per page to build; the returned view is also the page's key, which
     * is why isViewFromObject compares identity.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflates without attaching so the layout params come from the container, then adds the
        // view by hand as PagerAdapter requires.
        View view = LayoutInflater.from(container.getContext())
                .inflate(R.layout.item_index_viewpager, container, false);
        container.addView(view);
        ViewHolder viewHolder = new ViewHolder(view);
        // Only the first inflated card sets the base, taken from its layout elevation; cards after
        // it reuse that value even if their own differs.
        if (mBaseElevation == 0) {
            mBaseElevation = viewHolder.getCardView().getCardElevation();
        }
        GroupListBean.DataBean dataBean = mData.get(position);
        // One listener object is shared by the title row and the image; both send the same extras,
        // with the whole item also sent as JSON under "groupon".
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(container.getContext(), NewProductDetailActivity.class);
                intent.putExtra("good_id", "" + dataBean.getProductid());
                intent.putExtra("supplierCode", "" + dataBean.getSupplierCode());
                intent.putExtra("name", dataBean.getProductName());
                intent.putExtra("pnid", dataBean.getPnid());
                intent.putExtra("spid", dataBean.getSpid());
                intent.putExtra("categoryId", dataBean.getCategoryId());
                intent.putExtra("brandId", dataBean.getBrandId());
                intent.putExtra("image", dataBean.getImage());
                intent.putExtra("productType", 1);
                intent.putExtra("groupon", new Gson().toJson(dataBean));
                container.getContext().startActivity(intent);
            }
        };
        viewHolder.llTitle.setOnClickListener(onClickListener);
        viewHolder.ivImage.setOnClickListener(onClickListener);
        // Same extras as the title and image taps, plus "pinjia" set to 1, which is the only
        // difference the detail screen receives.
        viewHolder.tvPingjia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(container.getContext(), NewProductDetailActivity.class);
                intent.putExtra("good_id", "" + dataBean.getProductid());
                intent.putExtra("supplierCode", "" + dataBean.getSupplierCode());
                intent.putExtra("name", dataBean.getProductName());
                intent.putExtra("pnid", dataBean.getPnid());
                intent.putExtra("spid", dataBean.getSpid());
                intent.putExtra("categoryId", dataBean.getCategoryId());
                intent.putExtra("brandId", dataBean.getBrandId());
                intent.putExtra("image", dataBean.getImage());
                intent.putExtra("productType", 1);
                intent.putExtra("groupon", new Gson().toJson(dataBean));
                intent.putExtra("pinjia", 1);
                container.getContext().startActivity(intent);
            }
        });

        // The callback field is read at click time, so a listener set after the pages were built
        // still receives taps; with none set, the tap does nothing.
        viewHolder.getvShare().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemShareClick != null) {
                    itemShareClick.onItemShareClick(position,dataBean);
                }
            }
        });

        // Leaves room for the card to rise to twice its base elevation; for example, a base of 4
        // gives a maximum of 8.
        viewHolder.getCardView().setMaxCardElevation(mBaseElevation * MAX_ELEVATION_FACTOR);
        // Recorded here so getCardViewAt(position) returns this card until destroyItem or
        // notifyDataSetChanged clears it.
        mViews.put(position, viewHolder.getCardView());
        List<GroupListBean.DataBean.GrouponPriceListBean> grouponPriceList = dataBean.getGrouponPriceList();
        // pjType 1 shows the current count and a price range with stock. Any other value shows the
        // first price and a fill percentage.
        if (dataBean.getPjType() == 1) {
            viewHolder.getLlNum().setVisibility(View.VISIBLE);
            viewHolder.getTvNum().setText(String.valueOf(dataBean.getCurrentNumber()));
            viewHolder.getLlPrice().setVisibility(View.GONE);
            viewHolder.getPbProbar().setVisibility(View.GONE);
            viewHolder.getTvProbar().setVisibility(View.GONE);
            // Both stay 0.0 when the price list is empty, so the range then reads 0.0 to 0.0.
            double min = 0.0;
            double max = 0.0;
            // The first entry seeds min and max, and later entries widen them; prices 30, 20, 50
            // give min 20.0 and max 50.0.
            for (int i = 0; i < grouponPriceList.size(); i++) {
                double price = grouponPriceList.get(i).getPrice();
                if (i == 0) {
                    max = price;
                    min = price;
                } else {
                    if (price < min) {
                        min = price;
                    }
                    if (price > max) {
                        max = price;
                    }
                }
            }
            // Doubles concatenate with a trailing .0, so the example above shows 20.0 and 50.0
            // followed by the stock count.
            viewHolder.getTvShuoming().setText(min + "元~" + max + "元（库存" + dataBean.getStock() + "）");
        } else {
            viewHolder.getLlNum().setVisibility(View.GONE);
            viewHolder.getLlPrice().setVisibility(View.VISIBLE);
            // The first entry of the price list is taken as the price, so this branch needs a
            // non-empty list.
            viewHolder.getTvPrice().setText("¥" + grouponPriceList.get(0).getPrice());
            // Integer math truncates: 37 sold of 120 in stock gives 3700 / 120 = 30, so 30%. Stock
            // must be non-zero here.
            int progress = (dataBean.getCurrentNumber() * 100) / dataBean.getStock();
            viewHolder.getPbProbar().setVisibility(View.VISIBLE);
            viewHolder.getPbProbar().setProgress(progress);
            viewHolder.getTvProbar().setVisibility(View.VISIBLE);
            viewHolder.getTvProbar().setText(progress + "%");
            // The description is blanked so this branch shows no range text.
            viewHolder.getTvShuoming().setText("");
        }


        viewHolder.getTvTitle1().setText(dataBean.getName());
        viewHolder.getTvTitle2().setText(dataBean.getSubhead());
        // TextUtils.isEmpty covers both null and "", and either one falls back to the main image;
        // both paths round the corners with a radius of 4.
        if (TextUtils.isEmpty(dataBean.getImage())) {
            Glide.with(container.getContext()).load(dataBean.getMainImage()).
                    transform(new GlideRoundTransform(container.getContext(), 4)).into(viewHolder.getIvImage());
        } else {
            Glide.with(container.getContext()).load(dataBean.getImage()).
                    transform(new GlideRoundTransform(container.getContext(), 4)).into(viewHolder.getIvImage());
        }
        return view;
    }

    /**
     * Optional; null means share taps are ignored.
     */
    private ItemShareClick itemShareClick;

    public interface ItemShareClick {
        void onItemShareClick(int pos, GroupListBean.DataBean dataBean);
    }

    public void setItemShareClick(ItemShareClick itemShareClick) {
        this.itemShareClick = itemShareClick;
    }

    /**
     * Puts null rather than removing the key, so getCardViewAt returns null for this position
     * until the page is built again.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        mViews.put(position, null);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Created fresh for each page and not stored, so the views are looked up once per
     * instantiateItem call.
     */
    private class ViewHolder {
        private CardView cardView;
        private ImageView ivImage;
        private TextView tvTitle1;
        private TextView tvTitle2;
        private LinearLayout llNum;
        private TextView tvNum;
        private LinearLayout llPrice;
        private TextView tvPrice;
        private ProgressBar pbProbar;
        private TextView tvProbar;
        private TextView tvShuoming;
        private TextView tvPingjia;
        private LinearLayout llTitle;
        private View vShare;

        public ViewHolder(View view) {
            cardView = view.findViewById(R.id.cardView);
            ivImage = view.findViewById(R.id.iv_image);
            tvTitle1 = view.findViewById(R.id.tv_title1);
            tvTitle2 = view.findViewById(R.id.tv_title2);
            llNum = view.findViewById(R.id.ll_num);
            tvNum = view.findViewById(R.id.tv_num);
            llPrice = view.findViewById(R.id.ll_price);
            tvPrice = view.findViewById(R.id.tv_price);
            pbProbar = view.findViewById(R.id.pb_probar);
            tvProbar = view.findViewById(R.id.tv_probar);
            tvShuoming = view.findViewById(R.id.tv_shuoming);
            tvPingjia = view.findViewById(R.id.tv_pingjia);
            llTitle = view.findViewById(R.id.ll_title);
            vShare = view.findViewById(R.id.iv_share);
        }

        public View getvShare() {
            return vShare;
        }

        public CardView getCardView() {
            return cardView;
        }

        public ImageView getIvImage() {
            return ivImage;
        }

        public TextView getTvTitle1() {
            return tvTitle1;
        }

        public TextView getTvTitle2() {
            return tvTitle2;
        }

        public LinearLayout getLlNum() {
            return llNum;
        }

        public TextView getTvNum() {
            return tvNum;
        }

        public LinearLayout getLlPrice() {
            return llPrice;
        }

        public TextView getTvPrice() {
            return tvPrice;
        }

        public ProgressBar getPbProbar() {
            return pbProbar;
        }

        public TextView getTvProbar() {
            return tvProbar;
        }

        public TextView getTvShuoming() {
            return tvShuoming;
        }

        public TextView getTvPingjia() {
            return tvPingjia;
        }
    }

}
