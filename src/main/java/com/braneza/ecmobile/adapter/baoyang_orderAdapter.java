/*
 * Binds ORDERS records to rows of an order list. Each row shows the order number, counts of goods
 * and services, order time, amount paid and status, and thumbnails of at most four of the order's
 * goods. Rows are recycled through a ViewHolder on the view tag, while the thumbnail strip is torn
 * down and rebuilt on every bind. Tapping either the header area or the goods-count area opens
 * order_xiangqingActivity with the order id and its display status as extras.
 */
package com.braneza.ecmobile.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seltalio.dpt.R;
import com.braneza.ecmobile.EcmobileApp;
import com.braneza.ecmobile.activity.order_xiangqingActivity;
import com.braneza.ecmobile.protocol.ORDERS;
import com.braneza.ecmobile.protocol.RECOMMENDED_GOODS;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class baoyang_orderAdapter extends BaseAdapter{
	private Context context;
	private List<ORDERS> list;
	private LayoutInflater inflater;
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	/**
	 * Rewritten on every getView call, so it only holds the goods of the row bound most recently.
	 */
	private ArrayList<RECOMMENDED_GOODS> lists;
	/**
	 * The initial 4 is always overwritten before use, from the current order's goods count.
	 */
	private int nums = 4;
	
	public baoyang_orderAdapter(Context ctx, List<ORDERS> list){
		this.context = ctx;
		this.list = list;
		// The caller's list reference is kept as is, and the inflater is built once for new rows.
		inflater = LayoutInflater.from(ctx);
	}
	
	@Override
	public int getCount() {
		
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		
		// The position serves as the item id.
		return position;
	}
	@Override
	public View getView(final int position, View contentView, ViewGroup arg2) {
		ViewHolder holder = null;
	        // A new row is inflated and its views cached in a ViewHolder only when there is
	        // nothing to recycle; otherwise the holder comes from the tag.
	        if(contentView ==null){
	        	holder = new ViewHolder();
	        	contentView= inflater.inflate(R.layout.weixiudingdanbujuxia, null);
	          holder.order_nums = (TextView) contentView.findViewById(R.id.order_nums);
	          holder.baoyangxianshi = (TextView) contentView.findViewById(R.id.baoyangxianshi);//分类
	          holder.balance_body_tv_number = (TextView) contentView.findViewById(R.id.balance_body_tv_number);//商品件数
	          holder.riqi = (TextView) contentView.findViewById(R.id.riqi);//下单时间日期
	          holder.shangping = (TextView) contentView.findViewById(R.id.shangping);//服务项数
	          holder.daifukuans = (TextView) contentView.findViewById(R.id.daifukuans);//状态
	          holder.shijifukuan_price = (TextView) contentView.findViewById(R.id.shijifukuan_price);//实付款
	          holder.balance_body = (LinearLayout) contentView.findViewById(R.id.balance_body);
	          holder.balance_body_number_rl = (RelativeLayout) contentView.findViewById(R.id.balance_body_number_rl);
	          holder.tiaozhuandaoxiangqingdingdan = (LinearLayout) contentView.findViewById(R.id.tiaozhuandaoxiangqingdingdan);
	          contentView.setTag(holder);  
	          
	        }else{
	        	holder = (ViewHolder) contentView.getTag();
	        	
	        } 
	        // Every text below is set again for this order, because a recycled row still shows the
	        // previous order.
	        final ORDERS goods_baoyangs = this.list.get(position);
	        
	        holder.order_nums.setText(goods_baoyangs.orderSn);
	        // The category label is always cleared, so no leftover text from a recycled row
	        // remains.
	        holder.baoyangxianshi.setText("");//分类
	        holder.balance_body_tv_number.setText(goods_baoyangs.totalGoods + "件商品");//商品件数
	        holder.shangping.setText(goods_baoyangs.totalProtect + "项服务");//服务项数
	        // Concatenating with "" turns a null order time into the text "null" instead of
	        // throwing.
	        holder.riqi.setText(goods_baoyangs.displatOrderTime+"");//下单时间日期
	        // The amount is shown after a yuan sign, e.g. 128.5 becomes "¥128.5".
	        holder.shijifukuan_price.setText("¥"+goods_baoyangs.orderAmount+"");//实际付款
	        holder.daifukuans.setText("" + goods_baoyangs.showStatus);//订单状态
	        
	        // Both click targets start the same screen with the same two extras. They are attached
	        // on each bind so they capture this row's order.
	        holder.tiaozhuandaoxiangqingdingdan.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					Intent mintent = new Intent(context,order_xiangqingActivity.class);
					// Prints the order id and status to standard output before launching the
					// detail screen.
					System.out.println("订单号" + goods_baoyangs.orderId +"状态" + goods_baoyangs.showStatus);
					mintent.putExtra("orderId", goods_baoyangs.orderId);//订单号
					mintent.putExtra("zhuangtai", goods_baoyangs.showStatus);//订单状态
					
					context.startActivity(mintent);
					
				}
			});
	        holder.balance_body_number_rl.setOnClickListener(new View.OnClickListener() {
	        	
	        	@Override
	        	public void onClick(View arg0) {
	        		Intent mintent = new Intent(context,order_xiangqingActivity.class);
	        		System.out.println("订单号" + goods_baoyangs.orderId +"状态" + goods_baoyangs.showStatus);
					mintent.putExtra("orderId", goods_baoyangs.orderId);//订单号
					mintent.putExtra("zhuangtai", goods_baoyangs.showStatus);//订单状态
	        		
	        		context.startActivity(mintent);
	        		
	        	}
	        });
	        //--------------------------所有商品的创立------------------------------------
	        holder.balance_body.removeAllViews();
            // The container was emptied just above, because a recycled row still holds the
            // previous order's thumbnails, which would otherwise pile up. subGoods must not be
            // null or size throws.
            lists=goods_baoyangs.subGoods;
            // 最多显示4张商品图片
            if (lists.size()>=4) {
            nums=4;
			}
            if (lists.size()<4) {
				nums=lists.size();
			}
			for (int i = 0; i < nums; i++) {
				// Each thumbnail is a freshly inflated view rather than a recycled one, added in
				// list order.
				View view = LayoutInflater.from(context).inflate(R.layout.c1_check_out_body_item, null);
				
				ImageView ct_checkout_body_img_img = (ImageView) view.findViewById(R.id.ct_checkout_body_img_img);
				String st_url_img="";
				st_url_img = lists.get(i).goodsImg;
				// Each image loads asynchronously from a fixed host prefix plus the goods'
				// relative image path.
				imageLoader.displayImage("http://www.carshop.example/"+ st_url_img, ct_checkout_body_img_img ,EcmobileApp.options);
				
				holder.balance_body.addView(view);
				
				
			}
	      
	      
	        return contentView;
	      
	}
	/**
	 * Caches the row's views; balance_body is the container whose children are rebuilt on every
	 * bind.
	 */
	class ViewHolder{
		private TextView order_nums;//订单号
		private TextView shangping;//服务项数
		private TextView riqi;//日期
		private TextView shijifukuan_price;//实付款
		private TextView daifukuans;//状态
		private TextView balance_body_tv_number;//多少件商品
		private TextView baoyangxianshi;//分类
		private LinearLayout balance_body;//商品容器
		private LinearLayout tiaozhuandaoxiangqingdingdan;//跳转到订单详情
		private RelativeLayout balance_body_number_rl;//跳转到订单详情
	}
}
