/*
 * Backs a list of recommended service-package goods, where each row shows an image, an editable
 * quantity, plus and minus buttons, and remove and replace actions. Each action builds a Message
 * and passes it straight to parentHandler.handleMessage, so the parent reacts at once on the click
 * thread rather than through the message queue. The codes are what 3 for plus, 4 for minus, 1
 * after a removal and 2 for replace; arg1 holds protectId and arg2 holds goodsId where they are
 * set. parentHandler is public and the constructor leaves it unset, so the owner must assign it
 * before any button is clicked.
 */
package com.braneza.ecmobile.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.seltalio.dpt.R;
import com.braneza.BeeFramework.view.ToastView;
import com.braneza.ecmobile.EcmobileApp;
import com.braneza.ecmobile.model.getProtectModel;
import com.braneza.ecmobile.protocol.RECOMMENDED_GOODS;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class baoyanggaiAdapter extends BaseAdapter {
	private List<RECOMMENDED_GOODS> list;
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	private Context context;
	private LayoutInflater inflater;
	/**
	 * Shared by every row. Each click handler first overwrites it with the number parsed from its
	 * own row's text, so no value carries over from another row or an earlier click.
	 */
	private int i;
	private getProtectModel getProtectmodel;
	//定义一个handler句柄
	public Handler parentHandler;
	public baoyanggaiAdapter(Context context,List<RECOMMENDED_GOODS> list) {
		this.context=context;
		this.list=list;
		inflater=LayoutInflater.from(context);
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A row is inflated and its views are looked up only the first time. A recycled row reuses
		// the holder stored in its tag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.baoyangxiugai, null);
			holder.tupian=(ImageView) convertView.findViewById(R.id.baoyangshopimggaibian);
			holder.ct_shopping_ccell_img_jia=(ImageView) convertView.findViewById(R.id.ct_shopping_ccell_img_jia);
			holder.ct_shopping_ccell_img_jian=(ImageView) convertView.findViewById(R.id.ct_shopping_ccell_img_jian);
			holder.shop_car_item_property = (TextView) convertView.findViewById(R.id.shop_car_item_property);
			holder.shanchubaoyang=(LinearLayout) convertView.findViewById(R.id.shanchubaoyang);
			holder.genghuanboayang=(LinearLayout) convertView.findViewById(R.id.genghuanboayang);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Final so the listeners below capture this row's item. Because the listeners are attached
		// again on every bind, a recycled row always acts on the item it currently shows.
		final RECOMMENDED_GOODS goods_baoyangs= list.get(position);

		imageLoader.displayImage("http://www.shop.example/"+goods_baoyangs.goodsImg, holder.tupian,
				EcmobileApp.options);
		// The quantity shown comes from currGoodsNumber. The plus and minus buttons change only
		// this text and report the new value to the parent, so a rebind shows the model value
		// again.
		holder.shop_car_item_property.setText(goods_baoyangs.currGoodsNumber+"");
		final ViewHolder holder1=holder;

	  	holder.ct_shopping_ccell_img_jia.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				//数量加一，并通过Message通知父级
				i = Integer.valueOf(holder1.shop_car_item_property.getText().toString());
				// Ten is the upper limit. With text "10", a toast is shown and no message is sent;
				// with "9", the text becomes "10" and a message with what 3 and obj "10" is sent.
				if(i>=10){
					//获取库存不足的提示字符串
					String textToast = context.getResources().getString(R.string.understock);
					ToastView toast = new ToastView(context, textToast);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
				}else{
					holder1.shop_car_item_property.setText(String.valueOf(++i)+"");
					Message msg = new Message();
					msg.what = 3;
					msg.arg1 = goods_baoyangs.protectId;
					msg.arg2 = goods_baoyangs.goodsId;
					// obj carries the new quantity as a String, read back from the view after the
					// update.
					msg.obj=holder1.shop_car_item_property.getText().toString();
					parentHandler.handleMessage(msg);	
				}
			}
		});
		holder.ct_shopping_ccell_img_jian.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				//数量减一，并通过Message通知父级
				i = Integer.valueOf(holder1.shop_car_item_property.getText().toString());
				// With text "2", i becomes 1, a message with what 4 and obj "1" is sent, and the
				// check below then also shows the toast. With text "1", only the toast is shown.
				if(i>1){
					holder1.shop_car_item_property.setText(String.valueOf(--i)+"");
					Message msg = new Message();
					msg.what = 4;
					msg.arg1 = goods_baoyangs.protectId;
					msg.arg2 = goods_baoyangs.goodsId;
					msg.obj=holder1.shop_car_item_property.getText().toString();
					parentHandler.handleMessage(msg);
				}
				if(i<=1){
					Toast.makeText(context, "亲你不能再减了", Toast.LENGTH_SHORT).show();
				}

			}
		});
		holder.shanchubaoyang.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				System.out.println("商品Iddada"+goods_baoyangs.goodsId+"protectdada"+goods_baoyangs.protectId);
				// Removal goes through a new getProtectModel for this click. The following message
				// with what 1 carries no ids, so the parent only learns that a removal happened.
				getProtectmodel=new getProtectModel(context);
				getProtectmodel.removeGoodsCartModel(goods_baoyangs.protectId, goods_baoyangs.goodsId);
				Message msg = new Message();
				msg.what = 1;
				parentHandler.handleMessage(msg);
			}
		});
		holder.genghuanboayang.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				System.out.println("更换进来了");
				Message msg = new Message();
				msg.what = 2;
				// For replace, the parent receives the ids only; no quantity is attached.
				msg.arg2=goods_baoyangs.goodsId;
				msg.arg1 = goods_baoyangs.protectId;
				parentHandler.handleMessage(msg);
			}
		});
	  	
	  	
		return convertView;
	}
        class ViewHolder {
		private ImageView  tupian;//报养服务套餐商品图片
		private ImageView  ct_shopping_ccell_img_jia;
		private TextView shop_car_item_property;
		private ImageView  ct_shopping_ccell_img_jian;
		private LinearLayout shanchubaoyang;
		private LinearLayout genghuanboayang;
		
  }
}
