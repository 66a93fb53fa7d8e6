/*
 * Binds shopping-cart rows into a list: each row is a horizontally scrollable cell whose main
 * panel is as wide as the screen, so a leftward swipe pages it over to show the delete and move
 * buttons. The quantity, delete, move and checkbox controls all report through parentHandler as
 * Message objects whose what is a CART_CHANGE code and whose arg1 holds the row's rec_id or
 * goods_id, or a selection flag. Selection state lives in two static collections, ct_isSelected
 * keyed by position and delContactsIdSet holding rec_id values, which getView and the checkbox
 * listener keep in step. parentHandler must be assigned before the first getView, because every
 * bind sends a message through it. One touch listener shared by all rows remembers the single open
 * row in mScrollView and closes it on the next press.
 */
package com.braneza.ecmobile.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seltalio.dpt.R;
import com.braneza.BeeFramework.view.MyDialog;
import com.braneza.BeeFramework.view.ToastView;
import com.braneza.ecmobile.EcmobileApp;
import com.braneza.ecmobile.activity.B2_ProductDetailActivity;
import com.braneza.ecmobile.model.GoodDetailModel;
import com.braneza.ecmobile.protocol.GOODS_LIST;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class C0_ShoppingCartAdapter extends BaseAdapter{

	private Context context;
	private LinearLayout.LayoutParams mParams ;
	/**
	 * The one touch listener instance attached to every row's scroll view, so swipe state is
	 * shared across rows.
	 */
	private ScrollViewScrollImpl mScrollImpl;
	/**
	 * Screen width in pixels; the main panel of each row takes exactly this width, which leaves
	 * the action buttons off-screen to its right.
	 */
	private int mScreenWidth;  
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	/**
	 * The row currently swiped open, or null; set on a swipe-out in ScrollViewScrollImpl and
	 * cleared on the next press anywhere.
	 */
	public HorizontalScrollView mScrollView ;
	public boolean mLockOnTouch = false; 
	public List<GOODS_LIST> list;
	private LayoutInflater inflater;
	/**
	 * Keyed by list position, true when that row is checked; it is static and reassigned by the
	 * constructor, so a new adapter replaces the map for the whole class.
	 */
	public static HashMap<Integer, Boolean> ct_isSelected;
	/**
	 * rec_id of each checked row, kept alongside ct_isSelected.
	 */
	public static HashSet<String> delContactsIdSet;	
	public Handler parentHandler;
	private SharedPreferences shared;
	private SharedPreferences.Editor editor;
	private GoodDetailModel dataModel;
	private MyDialog mDialog;
	String subtotal;
	/**
	 * Quantity scratch value shared by every row's plus and minus listeners; each click reloads it
	 * from that row's quantity text before using it.
	 */
	private int i;
	/**
	 * Unit price parsed from the goods_price of the row most recently bound.
	 */
	private double danjia;
	public static int CART_CHANGE_CHANGE4 = 0x006;
	public static int CART_CHANGE_CHANGE3 = 0x005;
	public static int CART_CHANGE_CHANGE3_1 = 0x007;
	public static int CART_CHANGE_CHANGE2 = 0x004;
	public static int CART_CHANGE_CHANGE1 = 0x003;
	public static int CART_CHANGE_MODIFY = 0x002;// 修改
	public static int CART_CHANGE_REMOVE = 0x001;// 删除
	/**
	 * Every row starts checked: a list of three goods yields entries 0, 1 and 2, all true. The
	 * context must be an Activity, or the cast below throws ClassCastException.
	 */
	public C0_ShoppingCartAdapter(Context context, List<GOODS_LIST> mlist){
		this.context = context;
		this.list = mlist;
		inflater = LayoutInflater.from(context);  
		ct_isSelected = new HashMap<Integer, Boolean>();
		delContactsIdSet = new HashSet<String>();
		for (int i = 0; i < mlist.size(); i++) {
			ct_isSelected.put(i, true);
		}
		WindowManager manager = ((Activity) context).getWindowManager();
		Display display = manager.getDefaultDisplay();  
		DisplayMetrics outMetrics = new DisplayMetrics();  
		display.getMetrics(outMetrics);  
		mScreenWidth = outMetrics.widthPixels;  
		// Width equals the screen width, height fills the row.
		mParams = new LinearLayout.LayoutParams(mScreenWidth, LinearLayout.LayoutParams.MATCH_PARENT);
		mScrollImpl = new ScrollViewScrollImpl();
	}
	public int getCount(){
		return list.size();
	}
	
	public Object getItem(int position){
		return list.get(position);
	}
	
	public long getItemId(int position){
		return position;
	}

	/**
	 * All rows share one view type. Every bind resets the row's content, listeners and scroll
	 * position.
	 */
	@Override
	public int getItemViewType(int position) {
		return 0;
    }
	/**
	 * This must cover every value getItemViewType can return.
	 */
	public int getViewTypeCount() {  
        return 1;  
    }  
	
	@SuppressWarnings("deprecation")
	public View getView(final int position, View convertView, ViewGroup parent){
		Resources resource = context.getResources();
		i=0;
		final ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			// The cell's root view is the HorizontalScrollView itself, which is why convertView is
			// cast directly.
			convertView = inflater.inflate(R.layout.c0_shopping_cart_cell, null);
			holder.scrollView = (HorizontalScrollView) convertView;
			holder.scrollView.setOnTouchListener(mScrollImpl);
			holder.shop_car_item_checkb_unselect = (CheckBox) convertView.findViewById(R.id.shop_car_item_checkb_unselect);
			holder.totel = (TextView) convertView.findViewById(R.id.shop_car_item_total);
			holder.jiujia = (TextView) convertView.findViewById(R.id.shop_car_item_shihcangjia);
			holder.view1  = (LinearLayout) convertView.findViewById(R.id.shop_car_item_view1);
			holder.view1.setLayoutParams(mParams);
			holder.item_delete = (Button) convertView.findViewById(R.id.item_delete);
			holder.item_yirushoucang = (Button) convertView.findViewById(R.id.item_yirushoucang);
			holder.image = (ImageView)convertView.findViewById(R.id.shop_car_item_image);
			holder.text = (TextView)convertView.findViewById(R.id.shop_car_item_text);
			holder.property = (TextView)convertView.findViewById(R.id.shop_car_item_property);
			holder.ct_shopping_ccell_img_jian = (ImageView) convertView.findViewById(R.id.ct_shopping_ccell_img_jian);
			holder.ct_shopping_ccell_img_jia = (ImageView) convertView.findViewById(R.id.ct_shopping_ccell_img_jia);
			holder.item_delete = (Button) convertView.findViewById(R.id.item_delete);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();			
		}
		
		// 设置内容
		final  GOODS_LIST goods = list.get(position);
		// Preferences are read on each bind, so a changed image setting takes effect as rows are
		// rebound.
		shared = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
		editor = shared.edit();
		String imageType = shared.getString("imageType", "mind");
		// "high" loads img.thumb and "low" loads img.small; any other value, including the default
		// when unset, chooses thumb when netType is "wifi" and small otherwise.
		if(imageType.equals("high")){
			imageLoader.displayImage(goods.img.thumb, holder.image, EcmobileApp.options);
		}else if(imageType.equals("low")){
			imageLoader.displayImage(goods.img.small, holder.image, EcmobileApp.options);
		}else{
			String netType = shared.getString("netType", "wifi");
			if(netType.equals("wifi")){
				imageLoader.displayImage(goods.img.thumb, holder.image, EcmobileApp.options);
			}else{
				imageLoader.displayImage(goods.img.small, holder.image, EcmobileApp.options);
			}
		}
		subtotal = goods.subtotal;
		String goods_name = goods.goods_name;
		holder.totel.setText(goods.goods_price);
		holder.text.setText(goods_name);
		String market_price = goods.market_price;
		holder.jiujia.getPaint().setAntiAlias(true);//抗锯齿
		// OR-ing keeps the paint's existing flags and adds strike-through, so the market price
		// shows crossed out.
		holder.jiujia.getPaint().setFlags(holder.jiujia.getPaint().getFlags() | Paint. STRIKE_THRU_TEXT_FLAG);//设置中划线
		holder.jiujia.setText(market_price);
		
		
		
		// Builds "name：value | " for each attribute, then the amount label and count; one
		// attribute color=red with quantity 2 gives "color：red | " followed by the label and "2".
		StringBuffer sbf = new StringBuffer();
		for (int i = 0; i < goods.goods_attr.size(); i++) {
			sbf.append(goods.goods_attr.get(i).name + "："); //$NON-NLS-1$
			sbf.append(goods.goods_attr.get(i).value + " | "); //$NON-NLS-1$
		}
		sbf.append(resource.getString(R.string.amount));
		sbf.append(goods.goods_number);
		
		String attr = sbf.toString();
		
		String rec_id = goods.rec_id;
		final String goods_id = goods.goods_id;
		
		// The quantity text view also acts as the row's quantity state; the plus and minus
		// listeners read it and write it back.
		holder.property.setText(goods.goods_number);
		
		// Drops the first character of goods_price, so a price of one prefix character followed by
		// "12.50" parses as 12.5; any other non-numeric remainder throws NumberFormatException.
		String   numss   =   goods.goods_price.substring(1);
		danjia = Double.valueOf(numss);
		final ViewHolder holder1 = holder;
		
		// Minus only acts while the shown quantity is above 1, so it never goes below 1; at 3 it
		// shows 2 and sends MODIFY with rec_id in arg1 and 2 in arg2.
		holder.ct_shopping_ccell_img_jian.setOnClickListener( new View.OnClickListener() {
					public void onClick(View v) {
						i=Integer.valueOf(holder1.property.getText().toString());
						if( i > 1)
						{
							holder1.property.setText(new StringBuilder(String.valueOf(--i)).toString());
							int  xioajinum = Integer.valueOf((String) holder1.property.getText());
							DecimalFormat   df1 = new DecimalFormat( ".##"); 
							String   a1 = df1.format(danjia*xioajinum);
							
							// A message goes out only when the new quantity differs from the
							// goods_number this row was bound with.
							if (!Integer.valueOf(goods.goods_number).equals(Integer.valueOf(holder1.property.getText().toString()))){
								Message msg = new Message();
								msg.what = CART_CHANGE_MODIFY;
								final int bian_num = Integer.valueOf(holder1.property.getText().toString());
								msg.arg1 = Integer.valueOf(goods.rec_id);
								msg.arg2 = bian_num;
								// handleMessage is called directly instead of sendMessage, so the
								// parent's handling runs synchronously inside the click.
								parentHandler.handleMessage(msg);
							}
						}
					}

		});
		
		// Plus compares against stock minus one: with stock "5", a shown 5 passes 5 > 4 and shows
		// the understock toast, while a shown 4 becomes 5 and sends MODIFY.
		holder.ct_shopping_ccell_img_jia.setOnClickListener( new View.OnClickListener() {
					public void onClick(View v) {
						i=Integer.valueOf(holder1.property.getText().toString());
						if (i > (Integer.valueOf(goods.stock))-1){
							String und =  context.getResources().getString(R.string.understock);
							ToastView toast = new ToastView(context, und);
							toast.setGravity(Gravity.CENTER, 0, 0);
							toast.show();
						}else{

							holder1.property.setText(new StringBuilder(String.valueOf(++i)).toString());
							
							int  xioajinum = Integer.valueOf((String) holder1.property.getText());
							DecimalFormat   df1 = new DecimalFormat( ".##"); 
							String   a1 = df1.format(danjia*xioajinum);
							
							if (!Integer.valueOf(goods.goods_number).equals(Integer.valueOf(holder1.property.getText().toString()))){
								Message msg = new Message();
								msg.what = CART_CHANGE_MODIFY;
								msg.arg1 = Integer.valueOf(goods.rec_id);
								msg.arg2 = Integer.valueOf(holder1.property.getText().toString());
								parentHandler.handleMessage(msg);
							}
						}
					}

		});
		// Sends REMOVE with rec_id in arg1; the list itself is left unchanged here.
		holder.item_delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
		        	Message msg = new Message();
	                msg.what = CART_CHANGE_REMOVE;
	                msg.arg1 = Integer.valueOf(goods.rec_id);
	                parentHandler.handleMessage(msg);
			}
		});
		
	
		// Unlike the other buttons, this sends goods_id rather than rec_id in arg1, so goods_id
		// must parse as an int.
		holder.item_yirushoucang.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Message msg = new Message();
				 msg.what = CART_CHANGE_CHANGE4;
				 msg.arg1 = Integer.valueOf(goods.goods_id);
				  parentHandler.handleMessage(msg);
			}
		});
		
		// Updates both selection stores, then sends CHANGE3 with arg1 1 if any row is unchecked or
		// 2 if every row is checked.
		holder.shop_car_item_checkb_unselect.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				if (((CheckBox) v).isChecked()) {
					ct_isSelected.put(position, true);
					delContactsIdSet.add(goods.rec_id);
				} else {
					ct_isSelected.put(position, false);
					delContactsIdSet.remove(goods.rec_id);
				}
				if (ct_isSelected.containsValue(false)) {
					Message msg = new Message();
					msg.what = CART_CHANGE_CHANGE3;
	                msg.arg1 = 1;
	                parentHandler.handleMessage(msg);
				} else {
					Message msg = new Message();
					msg.what = CART_CHANGE_CHANGE3;
	                msg.arg1 = 2;
	                parentHandler.handleMessage(msg);
				}
				 
			}
		});
		
		// setChecked does not fire the click listener set above, so restoring the stored state
		// sends no CHANGE3 message.
		holder.shop_car_item_checkb_unselect.setChecked(ct_isSelected.get(position));
		// Re-syncs delContactsIdSet with this row's stored check state on each bind.
		if (holder.shop_car_item_checkb_unselect.isChecked()) {
			if (!delContactsIdSet.contains(goods.rec_id)) {
				delContactsIdSet.add(goods.rec_id);
			}
		} else {
			if (delContactsIdSet.contains(goods.rec_id)) {
				delContactsIdSet.remove(goods.rec_id);
			}
		}
		// Each bind reports the overall state as CHANGE3_1, arg1 1 when some row is unchecked and
		// 2 when all are checked.
		if (ct_isSelected.containsValue(false)) {
			Message msg = new Message();
			msg.what = CART_CHANGE_CHANGE3_1;
            msg.arg1 = 1;
            parentHandler.handleMessage(msg);
		} else {
			Message msg = new Message();
			msg.what = CART_CHANGE_CHANGE3_1;
            msg.arg1 = 2;
            parentHandler.handleMessage(msg);

		}
		holder.shop_car_item_checkb_unselect.setButtonDrawable(R.drawable.ct_selector_checkbox1);
		
		// Both the image and the name open the product detail screen, passing goods_id under the
		// "good_id" extra.
		holder.image.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent it = new Intent(context, B2_ProductDetailActivity.class);
				it.putExtra("good_id", goods.goods_id);
				context.startActivity(it);         
			}
		});
		
		holder.text.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent it = new Intent(context, B2_ProductDetailActivity.class);
				it.putExtra("good_id", goods.goods_id);
				context.startActivity(it);         
			}
		});
		
		holder.position = position;  
		holder.item_delete.setTag(holder);  
        // Resets the scroll so a recycled cell that was swiped open comes back showing its main
        // panel.
        holder.scrollView.scrollTo(0, 0); 
		return convertView;
	}
	/**
	 * Child views of one cell, found once at inflation and stored as the cell's tag.
	 */
	class ViewHolder {
		private Button item_delete;
		private TextView text,property,jiujia,xiaoji;
		private HorizontalScrollView scrollView;
		private ImageView image,ct_shopping_ccell_img_jia,ct_shopping_ccell_img_jian;
		private CheckBox shop_car_item_checkb_unselect;
		private TextView totel;
		private Button item_yirushoucang;
		private LinearLayout view1;
		private int position; 
	}
	
	/**
	 * On ACTION_DOWN, if a row is open it is closed and the press is consumed; otherwise the start
	 * x is recorded. On ACTION_UP, a leftward drag of more than 20 pixels pages the row right and
	 * records it as open, and anything shorter pages it back left.
	 */
	private class ScrollViewScrollImpl implements View.OnTouchListener {
		private float startX = 0.0f;
		@SuppressLint("ClickableViewAccessibility")
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {  
		        // 按下  
		        case MotionEvent.ACTION_DOWN:  
		            if (null != mScrollView) {  
		            	// 如果上一个滚动视图存在，则恢复原位  
		                scrollView(mScrollView, View.FOCUS_LEFT);  
		                mScrollView = null;  
		                mLockOnTouch = true;  
		                return true;  
		            }  
		            startX = event.getX();  
		            break;  
		        // 抬起  
		        case MotionEvent.ACTION_UP:  
		            HorizontalScrollView curScrollView = (HorizontalScrollView) v;  
		            // 滑出  
		            if (startX > event.getX() + 20.0f) {  
		                startX = 0.0f;  
		                scrollView(curScrollView, View.FOCUS_RIGHT);  
		                mScrollView = curScrollView;  
		            // 恢复  
		            } else {  
		                scrollView(curScrollView, View.FOCUS_LEFT);  
		            }  
		            break;  
		        default:  
		            break;  
		    }  
		    // Returning false leaves the scroll view's own touch handling in place for this event.
		    return false;  
		}  
	}
	
	// 把翻页滚动投递到视图的消息队列中执行  
	public void scrollView(final HorizontalScrollView view,  
	        final int parameter) {  
		view.post(new Runnable() {  
	        @Override  
	        public void run() {  
	            // FOCUS_RIGHT pages to the action buttons, FOCUS_LEFT back to the main panel.
	            view.pageScroll(parameter);  
	        }  
	    });  
	}
	
}
