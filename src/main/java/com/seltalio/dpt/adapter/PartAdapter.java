/*
 * Drives a RecyclerView whose rows are, in order, an inquiry form, a car header, a paged product
 * list and a loading footer. The form keeps its description, name and phone in adapter fields
 * through text watchers, so the values survive recycling and are passed to the listener on submit.
 * Its image grid uses an ImageAdapter that shares the caller's result list and image maps. Product
 * rows are offset by two positions, and binding the last product asks the listener for the next
 * page unless loading or noMore is set. Until setHasProductData(true) is called, only the form row
 * exists.
 */
package com.seltalio.dpt.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.seltalio.dpt.SeltalioOwnApp;
import com.seltalio.dpt.R;
import com.seltalio.dpt.bean.ProductListInfo;
import com.seltalio.dpt.listener.ListListener;
import com.seltalio.dpt.newpackage.adapter.ImageAdapter;
import com.seltalio.dpt.utils.Utils;
import com.seltalio.dpt.xiu.CarBean1;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PartAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<ProductListInfo.DataBean> list;
    private File mPicture;
    /**
     * The constructor replaces these with the caller's objects and hands the same objects to the
     * ImageAdapter, so the caller, this adapter and the grid all share one set of map and list
     * instances.
     */
    private Map<String, String> imageUrlMap = new HashMap<>();
    private Map<String, Long> imageProgressMap = new HashMap<>();
    private ArrayList<String> mResults = new ArrayList<>();
    private PartAdapterListener listener;

    /**
     * Set only by the caller. Together they gate the next-page request and choose the footer text.
     */
    private boolean loading;
    private boolean noMore;
    private CarBean1.DataBean carData;

    /**
     * Fixed at 4 and used only as the last ImageAdapter constructor argument.
     */
    private int num = 4;
    private boolean hasProductData;

    public void setListener(PartAdapterListener listener) {
        this.listener = listener;
    }

    public boolean isNoMore() {
        return noMore;
    }

    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    private ImageAdapter mAdapter;

    public CarBean1.DataBean getCarData() {
        return carData;
    }

    public void setCarData(CarBean1.DataBean carData) {
        this.carData = carData;
    }

    public PartAdapter(List<ProductListInfo.DataBean> list, File mCameraFile, Map<String, String> imageUrlMap, Map<String, Long> imageProgressMap, ArrayList<String> mResults) {
        this.list = list;
        this.mPicture = mCameraFile;
        this.imageUrlMap = imageUrlMap;
        this.imageProgressMap = imageProgressMap;
        this.mResults = mResults;
        mAdapter = new ImageAdapter(mResults, imageUrlMap, imageProgressMap, num);
        // The listener field is checked when the callback fires, so setListener may be called
        // after construction.
        mAdapter.setOnRemoveListener(new ImageAdapter.RemoveListener() {
            @Override
            public void onRemoveListener(int size) {
                if (listener != null) {
                    listener.onRemoveImage(size);
                }
            }
        });
    }

    /**
     * View type codes returned by getItemViewType; ITEM also serves as the fallback in both switch
     * statements.
     */
    private final int ITEM = 0;
    private final int BOTTOM = 1;
    private final int HEAD = 2;
    private final int ITEM_HEAD = 3;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        View view;
        switch (viewType) {
            case BOTTOM:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_bottom, parent, false);
                viewHolder = new BottomViewHolder(view);
                break;
            case HEAD:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_part_head, parent, false);
                viewHolder = new HeadViewHolder(view);
                break;
            case ITEM_HEAD:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_part_product_head, parent, false);
                viewHolder = new ItemHeadViewHolder(view);
                break;
            case ITEM:
            default:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_part_product, parent, false);
                viewHolder = new ItemViewHolder(view);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the position the same way onCreateViewHolder received it, so
        // each cast matches the holder class created for that type.
        int type = getItemViewType(position);
        switch (type) {
            case BOTTOM:
                onBindViewHolder((BottomViewHolder) holder, position);
                break;
            case HEAD:
                onBindViewHolder((HeadViewHolder) holder, position);
                break;
            case ITEM_HEAD:
                onBindViewHolder((ItemHeadViewHolder) holder, position);
                break;
            case ITEM:
            default:
                onBindViewHolder((ItemViewHolder) holder, position);
                break;
        }
    }

    /**
     * Form values live in the adapter rather than the holder, so they can be written back whenever
     * the form row is rebound.
     */
    private String description, name, phone;
    private boolean descriptionReady, nameReady, phoneReady;

    private void onBindViewHolder(HeadViewHolder holder, int position) {
        // The watchers are attached once per holder, before the setText calls below. Restoring the
        // text therefore also fires them, recomputing the ready flags.
        if (!holder.watchersAdded) {
        holder.watchersAdded = true;
        holder.etDescription.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                holder.tvCount.setText(s.length() + "");
                description = s.toString();
                descriptionReady = s.length() > 0 ? true : false;
            }
        });
        holder.etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                name = s.toString();
                nameReady = s.length() > 0 ? true : false;
            }
        });
        holder.etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                phoneReady = s.length() > 0 ? true : false;
                phone = s.toString();
            }
        });
        }
        holder.etPhone.setText(phone);
        holder.etName.setText(name);
        holder.etDescription.setText(description);
        // The description watcher is attached before the setText above and has run on the restored
        // text, so description holds that text when its length is read.
        holder.tvCount.setText(description.length() + "");
        // The submit button passes the field values exactly as stored, including empty ones.
        holder.btSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onSubmit(description, name, phone);
                }
            }
        });
        // Every bind reuses the single ImageAdapter built in the constructor; grid positions go to
        // onImageClick unchanged.
        holder.gvImg.setAdapter(mAdapter);
        holder.gvImg.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    listener.onImageClick(position);
                }
            }
        });
    }

    private void onBindViewHolder(ItemHeadViewHolder holder, int position) {
        // The title reads brand, model and year as "A-B C" for brand A, model B and year C.
        if (carData != null) {
            Glide.with(SeltalioOwnApp.sContent).load(carData.getBrandIcon()).into(holder.ivCar);
            holder.tvCar.setText(carData.getBrandName() + "-" + carData.getCheXing() + " " + carData.getNianKuan());
        }

    }

    private void onBindViewHolder(ItemViewHolder holder, int position) {
        // Positions 0 and 1 are the form and the car header, so the product index is position − 2;
        // with 5 products, positions 2–6 map to indexes 0–4.
        ProductListInfo.DataBean dataBean = list.get(position - 2);
        Glide.with(SeltalioOwnApp.sContent).load(dataBean.getImg().getSmall()).error(R.drawable.img_default).placeholder(R.drawable.img_default).into(holder.iv);
        if (!TextUtils.isEmpty(dataBean.getStock())) {
            holder.tvProductTag.setVisibility(View.VISIBLE);
            holder.tvProductTag.setText(dataBean.getStock());
            // The name is set after layout through post, when the tag's width is known, so
            // Utils.getSpannableString gets that width plus 5 pixels.
            holder.tvProductTag.post(new Runnable() {
                @Override
                public void run() {
                    holder.tvProductName.setText(Utils.getSpannableString(dataBean.getName(), holder.tvProductTag.getWidth() + 5));
                }
            });
        } else {
            holder.tvProductTag.setVisibility(View.GONE);
            holder.tvProductName.setText(dataBean.getName());
        }
        holder.cl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The click reports the list index, not the adapter position.
                    listener.onItemClick(dataBean, position - 2);
                }
            }
        });
        // Binding the last product, for example index 4 of 5 at position 6, requests the next
        // page. This adapter never sets loading itself, so the caller must set it, or each rebind
        // of that row repeats the request.
        if (position - 2 == list.size() - 1) {
            if (listener != null && !loading && !noMore) {
                listener.onBindLastItem();
            }
        }

    }

    /**
     * Switches getItemCount between the form alone and the full layout; the caller must notify the
     * adapter after changing it.
     */
    public void setHasProductData(boolean hasProductData) {
        this.hasProductData = hasProductData;
    }

    private void onBindViewHolder(BottomViewHolder holder, int position) {
        // The footer shows the end-of-list text once noMore is set and a progress indicator with a
        // loading text otherwise.
        if (noMore) {
            holder.progressBar.setVisibility(View.GONE);
            holder.tv.setText("没有更多了哦~");
        } else {
            holder.progressBar.setVisibility(View.VISIBLE);
            holder.tv.setText("加载中");
        }

    }

    @Override
    public int getItemViewType(int position) {
        // With 5 products, position 0 is HEAD, 1 is ITEM_HEAD, 2–6 are ITEM and 7 is BOTTOM, the
        // last of the 8 rows getItemCount reports.
        if (position == 0) {
            return HEAD;
        } else if (position == 1) {
            return ITEM_HEAD;
        } else if (position - 2 < list.size()) {
            return ITEM;
        } else {
            return BOTTOM;
        }
    }

    @Override
    public int getItemCount() {
        // The 3 extra rows are the form, the car header and the footer; without product data only
        // position 0, the form, exists.
        return hasProductData ? list.size() + 3 : 1;
    }

    class HeadViewHolder extends RecyclerView.ViewHolder {
        GridView gvImg;
        EditText etPhone, etName, etDescription;
        TextView tvCount;
        Button btSubmit;
        /**
         * Marks that the three text watchers are attached, so rebinding this holder does not add
         * duplicate watchers.
         */
        boolean watchersAdded;

        public HeadViewHolder(@NonNull View itemView) {
            super(itemView);
            gvImg = itemView.findViewById(R.id.gv_updata_img);
            etPhone = itemView.findViewById(R.id.et_phone);
            etName = itemView.findViewById(R.id.et_name);
            tvCount = itemView.findViewById(R.id.tv_zishu);
            etDescription = itemView.findViewById(R.id.et_description);
            btSubmit = itemView.findViewById(R.id.btn_vin);
        }
    }

    class ItemHeadViewHolder extends RecyclerView.ViewHolder {
        TextView tvCar;
        ImageView ivCar;

        public ItemHeadViewHolder(@NonNull View itemView) {
            super(itemView);
            tvCar = itemView.findViewById(R.id.tv_car);
            ivCar = itemView.findViewById(R.id.iv_car);
        }
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        ImageView iv;
        TextView tvProductName, tvProductPriceValue, tvProductTag;
        ConstraintLayout cl;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            cl = itemView.findViewById(R.id.cl_content);
            iv = itemView.findViewById(R.id.iv);
            tvProductName = itemView.findViewById(R.id.tv_product_name);
            tvProductPriceValue = itemView.findViewById(R.id.tv_price_value);
            tvProductTag = itemView.findViewById(R.id.tv_tag);
        }
    }

    /**
     * Call after the shared result list or image maps change so the form's image grid redraws.
     */
    public void notifyImage() {
        mAdapter.notifyDataSetChanged();
    }

    /**
     * onItemClick and onBindLastItem, called above, come from ListListener; onRemoveImage receives
     * the size that the ImageAdapter's remove callback reports.
     */
    public interface PartAdapterListener extends ListListener<ProductListInfo.DataBean> {

        void onSubmit(String description, String nama, String phone);

        void onImageClick(int position);

        void onRemoveImage(int pos);
    }
}
