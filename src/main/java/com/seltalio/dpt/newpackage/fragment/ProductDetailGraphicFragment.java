/*
 * Fetches a product's description by id and renders it as HTML in a TextView, loading embedded
 * images through UrlImageGetter. The images use RGB_565 bitmaps, stretched scaling and a 300 ms
 * fade-in. The success callback shows the empty view when the data object is null or the
 * description is empty, and the rendered text otherwise. Failures are ignored, so the views stay
 * as the layout defines them.
 */
package com.seltalio.dpt.newpackage.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seltalio.dpt.R;
import com.seltalio.dpt.network.NetWorker;
import com.seltalio.dpt.newpackage.bean.GraphicBean;
import com.seltalio.dpt.newpackage.utils.UrlImageGetter;
import com.seltalio.dpt.newpackage.utils.UrlTagHandler;
import com.seltalio.dpt.utils.Logger;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import org.json.JSONException;
import org.json.JSONObject;

public class ProductDetailGraphicFragment extends BaseProductDetailFragment implements NetWorker.OnNetWorkListener {
    private LinearLayout llGraphic;
    private TextView mTextView;
    private String mGoodId;
    private View llNull;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the product id is needed, and getArguments must be non-null here.
        mGoodId = getArguments().getString("good_id");
    }

    @Override
    protected void initData() {
        NetWorker.getInstance(this)
                .doGet2("https://api.shop.example/pdd/pd/getProductImageInfo", new String[]{mGoodId}, null,
                        "https://api.shop.example/pdd/pd/getProductImageInfo" + toString());
    }

    @Override
    protected void initView() {
        init();
    }

    @Override
    protected void initPrepare() {

    }

    @Override
    protected View getRootView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_product_detail_graphic, container, false);
    }

    @Override
    protected void onInvisible() {

    }

    protected void init() {
        llGraphic = (LinearLayout) findViewById(R.id.ll_graphic);
        mTextView = (TextView) findViewById(R.id.tv_detail);
        // LinkMovementMethod makes links in the rendered HTML respond to taps.
        mTextView.setMovementMethod(LinkMovementMethod.getInstance());
        llNull = findViewById(R.id.ll_null);
    }

    @Override
    public void onNetWorkFailure(String id, String error, Bundle bundle) {

    }

    @Override
    public boolean onNetWorkResponse(String id, String result, Bundle bundle) throws JSONException {
        Logger.i(getClass().getSimpleName(), "onNetWorkResponse: " + id);
        return true;
    }

    @Override
    public void onNetWorkResponseSuccess(String id, String result, Bundle bundle) throws JSONException {
        switch (id) {
            case "https://api.shop.example/pdd/pd/getProductImageInfo":
                JSONObject obj = new JSONObject(result);
                // The null check runs on the raw JSON before Gson parsing, so bean.getData() below
                // is read only when data is present.
                if (obj.isNull("data")) {
                    llNull.setVisibility(View.VISIBLE);
                    llGraphic.setVisibility(View.GONE);
                } else {
                    GraphicBean bean = gson.fromJson(result, GraphicBean.class);
                    String description = bean.getData().getDescription();
                    // A present data object with an empty or null description is treated the same
                    // as missing data.
                    if (TextUtils.isEmpty(description)) {
                        llNull.setVisibility(View.VISIBLE);
                        llGraphic.setVisibility(View.GONE);
                    } else {
                        llNull.setVisibility(View.GONE);
                        llGraphic.setVisibility(View.VISIBLE);
                        DisplayImageOptions options = new DisplayImageOptions.Builder()
                                .bitmapConfig(Bitmap.Config.RGB_565)
                                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                                .displayer(new FadeInBitmapDisplayer(300))
                                .build();
                        // Html.fromHtml asks UrlImageGetter for each img source and hands tags it
                        // does not support to UrlTagHandler; the options and 35 are passed on to
                        // the image getter.
                        mTextView.setText(Html.fromHtml(description, new UrlImageGetter(mActivity, mTextView, options, 35), new UrlTagHandler(mActivity)));
                    }
                }
                break;
        }
    }
}
