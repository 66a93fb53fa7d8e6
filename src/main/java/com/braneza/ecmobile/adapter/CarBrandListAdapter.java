/*
 * Feeds a ListView of car brands grouped under letter headers. The constructor and every getView
 * call build a copy of the brand list through filledData, which replaces each brand's letter with
 * the uppercased first pinyin letter of its name, or with one fixed label when that letter is not
 * A to Z. getView uses getSectionForPosition and getPositionForSection on that copy to show a
 * header only on the first row of each letter group. It then starts the logo download and matches
 * the finished bitmap back to its row through the URL stored as the image view's tag.
 */
package com.braneza.ecmobile.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.seltalio.dpt.R;
import com.braneza.BeeFramework.Utils.CarBrandComparator;
import com.seltalio.dpt.utils.CharacterParser;
import com.braneza.BeeFramework.Utils.ImageDownloader;
import com.braneza.BeeFramework.Utils.OnImageDownload;
import com.braneza.ecmobile.fragment.F0_CarBrandFragment;
import com.braneza.ecmobile.protocol.CAR_BRAND;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 汽车品牌的ListViewAdapter
 * */
public class CarBrandListAdapter extends BaseAdapter implements SectionIndexer{
    /**
     * Brand list as passed in; getCount and getItem read it directly, while rows and section
     * lookups use the derived copy below.
     */
    private ArrayList<CAR_BRAND> list = null;
    private Context mContext;
    private CharacterParser characterParser;
    private CarBrandComparator carBrandComparator;
    /**
     * Derived copy built by filledData; rows and section lookups index into it, so it must hold at
     * least getCount() entries.
     */
    private ArrayList<CAR_BRAND> sourceDateList;
    private ListView carBrandListView;

    public CarBrandListAdapter(ListView mCarBrandListView,Context mContext, ArrayList<CAR_BRAND> list) {
        this.mContext = mContext;
        this.list = list;
        this.carBrandListView=mCarBrandListView;
        characterParser = CharacterParser.getInstance();
        carBrandComparator = new CarBrandComparator();
        // Builds the letter-tagged copy once up front and orders it with the brand comparator.
        sourceDateList = filledData(this.list);
        Collections.sort(sourceDateList, carBrandComparator);
    }

    /**
     * Swaps in a new list: getCount sees the new size at once, and the derived copy is rebuilt
     * from it on the next getView call.
     */
    public void updateListView(ArrayList<CAR_BRAND> list) {
        this.list = list;
    }

    public int getCount() {
        return this.list.size();
    }

    public Object getItem(int position) {
        return list.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View view, ViewGroup arg2) {
        // Rebuilds the derived copy from the current list for each row, so rows drawn after
        // updateListView show the new brands.
        sourceDateList = filledData(this.list);
        final CAR_BRAND mContent = sourceDateList.get(position);
        final ViewHolder viewHolder;


        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.sort_item, null);
            viewHolder.tvTitle = (TextView) view.findViewById(R.id.titles_chazhaoyemian);
            viewHolder.tvLetter = (TextView) view.findViewById(R.id.catalog);
            viewHolder.brandImage=(ImageView)view.findViewById(R.id.brand_image);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        //根据position获取分类的首字母的Char ascii值
        int section = getSectionForPosition(position);
        //如果当前位置等于该分类首字母的Char的位置 ，则认为是第一次出现
        if(position == getPositionForSection(section)){
            viewHolder.tvLetter.setVisibility(View.VISIBLE);
            viewHolder.tvLetter.setText(mContent.getBrand_letter());
        }else{
            // Later rows of a group hide the header. With letters A, A, B, row 1 maps to section
            // 'A', whose first row is 0, so it hides the header; row 2 maps to 'B', found first at
            // row 2, so it shows one.
            viewHolder.tvLetter.setVisibility(View.GONE);
        }

        String brand_image_url="http://www.shop.example/"+mContent.getBrand_logo();
        // The URL tag lets the download callback find the view still showing this brand; a
        // recycled row gets a new URL, so an older callback no longer finds it.
        viewHolder.brandImage.setTag(brand_image_url);

        System.out.println(brand_image_url);

        // Created lazily on the first row and then reused for all later rows.
        if(imageDownloader == null){
            imageDownloader = new ImageDownloader();
        }


        imageDownloader.imageDownload(brand_image_url,viewHolder.brandImage, "/dpt/4szhan/car_brand_image", new F0_CarBrandFragment().getActivity(), new OnImageDownload() {
            @Override
            public void onDownloadSucc(Bitmap bitmap, String c_url, ImageView mimageView) {
                // Looks the view up by its URL tag instead of using the view passed in, so the
                // bitmap lands only on a row that still shows this logo.
                ImageView iv = (ImageView)carBrandListView.findViewWithTag(c_url);
                if(iv != null){
                    iv.setImageBitmap(bitmap);
                    // Clearing the tag after the bitmap is set stops a later lookup with the same
                    // URL from matching this view again.
                    iv.setTag("");
                }

            }
        });

        viewHolder.tvTitle.setText(this.sourceDateList.get(position).brand_name);

        return view;

    }
    ImageDownloader imageDownloader;

    final static class ViewHolder {
        TextView tvLetter;
        TextView tvTitle;
        ImageView brandImage;
    }

    /**
     * The section is the character code of the row's letter in the derived copy, so 'B' gives 66;
     * when list is null the result is 0.
     */
    public int getSectionForPosition(int position) {
        return list != null ? this.sourceDateList.get(position).getBrand_letter().charAt(0) : 0;
    }

    /**
     * Linear scan that returns the first row whose uppercased letter code equals section, or -1
     * when no row matches.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < getCount(); i++) {
            String sortStr = this.sourceDateList.get(i).getBrand_letter();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }

        return -1;
    }

    @Override
    public Object[] getSections() {
        // No section labels are supplied; only the position and section lookups carry data.
        return null;
    }
    /**
     * Copies each brand's id, name, logo and letter into a new object, so the input list's items
     * are not changed, then overwrites the copy's letter with one derived from the name.
     */
    private ArrayList<CAR_BRAND> filledData(ArrayList<CAR_BRAND> date){
        ArrayList<CAR_BRAND> mSortList=new ArrayList<CAR_BRAND>();

        for(int i=0; i<date.size(); i++){
            CAR_BRAND sortBrand=new CAR_BRAND();//定义CAR_BRAND对象接收CAR_BRAND类对象
            sortBrand.setBrand_id(date.get(i).brand_id);//设置品牌id
            sortBrand.setBrand_name(date.get(i).brand_name);//设置品牌名字
            sortBrand.setBrand_logo(date.get(i).brand_logo);//设置品牌LOGO
            sortBrand.setBrand_letter(date.get(i).brand_letter);//设置品牌首字母
            //汉字转换成拼音
            String pinyin = characterParser.getSelling(date.get(i).brand_name);
            String sortString = pinyin.substring(0, 1).toUpperCase();


            // 正则表达式，判断首字母是否是英文字母
            if(sortString.matches("[A-Z]")){
                sortBrand.setBrand_letter(sortString.toUpperCase());
            }else{

                // Names whose pinyin does not start with a Latin letter all go under one fixed
                // label, so they form a single group.
                sortBrand.setBrand_letter("热");
            }
            mSortList.add(sortBrand);
        }
        return mSortList;
    }


}
