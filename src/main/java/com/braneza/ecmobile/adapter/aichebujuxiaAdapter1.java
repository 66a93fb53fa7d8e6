/*
 * Binds USERCAR records to ListView rows with the same layout, recycling, mileage and
 * default-marker logic as aichebujuxiaAdapter. It reports set-default (what 1) and delete (what 2)
 * to the owner through parentHandler, with the car as the message object. Editing opens
 * bianjiActivity with the car serialized under "userchar" and an extra "baoyang" of 1. The shuaxin
 * value given to the constructor decides whether "dagoudan" is added as well. The owner must set
 * parentHandler before any row is clicked.
 */
package com.braneza.ecmobile.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seltalio.dpt.R;
import com.braneza.BeeFramework.Utils.ImageDownloader;
import com.braneza.ecmobile.EcmobileApp;
import com.braneza.ecmobile.activity.bianjiActivity;
import com.braneza.ecmobile.protocol.USERCAR;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;
import java.util.Map;

public class aichebujuxiaAdapter1 extends BaseAdapter{
	private Context context;
	private List<USERCAR> list;
	private int flag;
	public Handler parentHandler;	
	private LayoutInflater inflater;
	private ImageDownloader imageDownloader;
	private ListView carBrandListView;
	public static Map<Integer, Boolean> isSelected;
	public int selected = 0;
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	/**
	 * Fixed at construction and read only by the edit listener, where 8 is the only value it is
	 * compared with.
	 */
	private int shuaxin;
	
	/**
	 * Stores the caller's list reference, so the caller's later edits to that list appear after
	 * notifyDataSetChanged.
	 */
	public aichebujuxiaAdapter1(Context ctx, List<USERCAR> list,int shuaxin){
		this.context = ctx;
		this.list = list;
		this.flag = flag;
		this.shuaxin=shuaxin;
		inflater = LayoutInflater.from(ctx);
	}
	
	@Override
	public int getCount() {
		
		// A null list throws here, since the count is taken straight from it.
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		
		// The position is used as the id, so an item's id changes when items before it are
		// removed.
		return position;
	}
	@Override
	public View getView(final int position, View contentView, ViewGroup arg2) {
		ViewHolder holder = null;
		context.getResources();
	        // With no row to recycle, a new row is inflated and its views are cached in a
	        // ViewHolder on the tag. Recycled rows fetch the holder from the tag instead.
	        if(contentView ==null){
	        	holder = new ViewHolder();
	        	contentView= inflater.inflate(R.layout.aichebujuxiangqin, null);
	          holder.names = (TextView) contentView.findViewById(R.id.mingcheng);
	          holder.pailiang = (TextView) contentView.findViewById(R.id.paiqilaingsss);
	          holder.niankuan = (TextView) contentView.findViewById(R.id.niankuanss);
	          holder.gongliss = (TextView) contentView.findViewById(R.id.mingcheng_wanshan);
	          holder.tupian = (ImageView) contentView.findViewById(R.id.dsdsa);
	          holder.shanchu = (RelativeLayout) contentView.findViewById(R.id.shanchu_myaiche);
	          holder.bianji = (RelativeLayout) contentView.findViewById(R.id.bianji);
	          holder.moren = (RelativeLayout) contentView.findViewById(R.id.sheweimoren);
	          holder.morentupian = (ImageView) contentView.findViewById(R.id.ismoren);
	          holder.gongli_show = (FrameLayout) contentView.findViewById(R.id.gongnegxianshi);
	          holder.gongli_null = (FrameLayout) contentView.findViewById(R.id.meiyoushangpingxianshi);
	          contentView.setTag(holder);  
	          
	        }else{
	        	holder = (ViewHolder) contentView.getTag();
	        	
	        } 
	      
	        // All row content is reassigned below, because a recycled row still carries the last
	        // car's texts, visibility and marker.
	        final USERCAR userchar = this.list.get(position);
	
	        // Loads the brand icon asynchronously from a fixed host prefix plus the relative
	        // brandIcon path.
	        imageLoader.displayImage("http://www.carshop.example/"+ userchar.brandIcon, holder.tupian,EcmobileApp.options);
	        
	        holder.names.setText(userchar.brandName);//车品牌
	        holder.pailiang.setText(userchar.carGas+"L");//车排量
	        holder.niankuan.setText(userchar.carYear+"款");//车年款
	        
	        // Mileage "0" swaps in the placeholder frame; a value such as "85000" shows the
	        // mileage frame with "85000公里". A null drivingDistance throws on equals.
	        if (userchar.drivingDistance.equals("0")) {
	        	holder.gongli_show.setVisibility(View.GONE);
	        	holder.gongli_null.setVisibility(View.VISIBLE);
			}else{
				holder.gongli_show.setVisibility(View.VISIBLE);
	        	holder.gongli_null.setVisibility(View.GONE);
	        	holder.gongliss.setText(userchar.drivingDistance + "公里");//公里数
				
			}
	       // Only isDefault equal to 1 selects the default drawable; every other value selects the
	       // non-default one.
	       if (userchar.isDefault == 1) {
	    	   holder.morentupian.setBackgroundResource(R.drawable.morens);
	       } else
	       {
	    	   holder.morentupian.setBackgroundResource(R.drawable.weimoren);
	       }
   
	      
	     
	        // The listeners are attached again on every bind so each one captures the car of the
	        // current position.
	        holder.bianji.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					  // With shuaxin 8 the intent also carries "dagoudan" set to 8. Any other
					  // value, e.g. 0, sends the same intent without that extra. Both branches set
					  // "baoyang" to 1 and send the two string extras empty.
					  if (shuaxin==8) {
						  Intent mintent = new Intent(context,bianjiActivity.class);
						  Bundle bundle = new Bundle();  
					        bundle.putSerializable("userchar", userchar);    
		                	mintent.putExtra("niankuan_xiugai", "");//车发送最初始的年款
		                	mintent.putExtra("paiqiliang", "");//车发送最最初始的排量
		                	mintent.putExtra("baoyang", 1);
		                	mintent.putExtra("dagoudan", shuaxin);
							mintent.putExtras(bundle);
				         context.startActivity(mintent);
						  
					}else {
						Intent mintent = new Intent(context,bianjiActivity.class);
						  Bundle bundle = new Bundle();  
					        bundle.putSerializable("userchar", userchar);    
		                	mintent.putExtra("niankuan_xiugai", "");//车发送最初始的年款
		                	mintent.putExtra("paiqiliang", "");//车发送最最初始的排量
		                	mintent.putExtra("baoyang", 1);
		                	
		                	mintent.putExtras(bundle);
						
						context.startActivity(mintent);
					}
					
					
				}
			});
	       holder.moren.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Message msg = new Message();
                msg.what = 1;//设为默认
                msg.obj = userchar;
                // Calling handleMessage directly runs the owner's code synchronously on the
                // click's thread instead of queuing the message; parentHandler must not be null.
                parentHandler.handleMessage(msg);
				
			}
		});
	       holder.shanchu.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					// Delete waits for confirmation. The positive button's listener does nothing,
					// and the dialog still closes, as AlertDialog buttons dismiss by default. Only
					// the negative button sends what 2 with the car.
					AlertDialog.Builder builder = new AlertDialog.Builder(context);  
			        builder.setTitle("温馨提示你确认要删除你的爱车？");         
			        builder.setPositiveButton("取消", 
			          new DialogInterface.OnClickListener() {
			            public void onClick(DialogInterface dialog, int which) {   
			            }
			          });
			        builder.setNegativeButton("确认删除",
			          new DialogInterface.OnClickListener() {
			            public void onClick(DialogInterface dialog, int which) {   
			            	Message msg = new Message();
			                msg.what = 2;//删除
			                msg.obj = userchar;
			                parentHandler.handleMessage(msg);
			            }
			          });
			        AlertDialog dlg = builder.create();
			        dlg.show();
				
			        
				}
			});
	       
	        return contentView;
	      
	}

	protected void startActivity(Intent mintent) {
	}

	/**
	 * Caches the child views looked up when the row was first inflated.
	 */
	class ViewHolder{
		private TextView names;//车名
		private TextView pailiang;//车排量
		private TextView niankuan;//车年款
		private TextView gongliss;//汽车公里
		private ImageView tupian;//汽车图片
		private RelativeLayout shanchu;//删除按钮
		private RelativeLayout bianji;//编辑按钮
		private RelativeLayout moren;//默认按钮
		private ImageView morentupian;//默认图片
		private FrameLayout gongli_show;
		private FrameLayout gongli_null;
	}
}
