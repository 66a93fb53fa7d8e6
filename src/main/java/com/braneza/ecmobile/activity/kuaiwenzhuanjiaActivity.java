/*
 * Shows a fixed list of car-repair questions and opens a detail screen for the tapped one.
 * onCreate zips five parallel arrays into one map per row, binds those maps to the row layout
 * through a SimpleAdapter, and wires the back arrow to finish(). A row click reads the same arrays
 * at the clicked position and passes the question, comment count and car model to
 * wentixiangqingActivity.
 */
package com.braneza.ecmobile.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.seltalio.dpt.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class kuaiwenzhuanjiaActivity extends Activity {
	
	ListView xianshi;
	ImageView huanhui;
	/**
	 * The length of this array sets the row count. onCreate reads index i from every other array,
	 * so each must hold at least as many entries, or building the list throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private String[] ListViewArray = {
			"汽车羊角应该被撞过，老款凯越，换平衡杆连接的的那个小拉杆时候，一个变形了，羊角轻微变形会怎么样，有哪些症状？",
			"08年的车，飞轮是一个圆圈，有一个平面和圆的边面，应该是哪个面对波箱，怎么安装？？",
			"12年的宝马X5 N55的发动机 我发动机现在高温，但是只要不开空调就好了，开空调一会就会高温这是什么情况？",
			"车加油后不能启动了，要踩油门能启动，松油门就熄火，加油发闷怎么破？",
			"车放一段时间不开，大概20天左右，启动的时候噗拉噗拉的响，但一周左右开一次或者经常开酒没问题，第二次启动也没事，请问是什么原因？",
			"  车怠速有明显抖动，行车一个小时以上抖动就没有了，怠速只有700转，请问这是什么问题？",
			"你好，请问我的车行驶回来，怠速的时候听到呼啦呼啦的响，有点像洗衣机甩干快甩完时候的声音，是什么问题啊？是哪里导致的呢？",
			"车开出去二十分钟有烧焦的味道是什么情况？",
			"车子刚大修过，下午怠速走了一下午，发现水温过高，都110了，空气也排了，请问各位师傅是什么原因啊？"
			};
	private String[] ListViewArraydianhua = {
			"130****0001",
			"130****0002",
			"130****0003",
			"130****0004",
			"130****0005",
			"130****0006",
			"130****0007",
			"130****0008",
			"130****0009",
			"130****0010"
			};
	private String[] ListViewArraychexing = {
			"别克凯越",
			"奥迪A4",
			"大众迈腾",
			"宝马x5",
			"现代悦动",
			"大众POLO",
			"Jeep牧马人",
			"大众高尔夫",
			"现代瑞纳",
			"奥迪A6",
			};
	private String[] pinglun = {
			"8",
			"2",
			"2",
			"2",
			"3",
			"2",
			"2",
			"1",
			"2",
			"1",
			};
	
	 /**
	  * These drawable resource ids go into the "image" key; SimpleAdapter sets an integer value on
	  * an ImageView as an image resource.
	  */
	 private int[] ListViewImageArray={
			 R.drawable.users1,
			 R.drawable.users2,
			 R.drawable.users3,
			 R.drawable.users4,
			 R.drawable.users5,
			 R.drawable.users6,
			 R.drawable.users7,
			 R.drawable.users8,
			 R.drawable.users9,
			 R.drawable.users10
	         };
	 /**
	  * Holds one map per row in array order, so list position n corresponds to index n of every
	  * array.
	  */
	 ArrayList<Map<String,Object>> mData = new ArrayList<Map<String,Object>>(); 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.kuaiwenzhuanjia);
		xianshi = (ListView) findViewById(R.id.kuaiwenzhuanjia_list);
		
		huanhui=(ImageView) findViewById(R.id.top_view_backsss_kuaiwen);
		huanhui.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		int lengh = ListViewArray.length;
        for(int i=0;i<lengh;i++){
            Map<String,Object> map = new HashMap<String,Object>();
            //将图片id与Map关联起来
            map.put("image", ListViewImageArray[i]);
            map.put("title", ListViewArray[i]);
            map.put("phone", ListViewArraydianhua[i]);
            map.put("chexing", ListViewArraychexing[i]);
            map.put("pinglun", pinglun[i]);
            mData.add(map); 
        }
        
         // The key array and the view-id array pair up by position: "chexing" fills kuaiwen_us and
         // "pinglun" fills kuaiwen_zihao, so reordering one array without the other swaps the
         // fields shown.
         SimpleAdapter mAadapter = new SimpleAdapter(this, mData, R.layout.kuaiwenzhaunjiabuju, 
        		new String[]{"image","title","phone","chexing","pinglun"}, 
        		new int[]{R.id.kuaiwen_tupian,R.id.kuaiwen_biaoti,R.id.kuaiwen_phone,R.id.kuaiwen_us,R.id.kuaiwen_zihao});
         
         xianshi.setAdapter(mAadapter);
         xianshi.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position,
					long id) {
				// The arrays are indexed directly by position because mData was built in the same
				// order. The phone number and image are not passed on.
				Intent mintent=new Intent(kuaiwenzhuanjiaActivity.this,wentixiangqingActivity.class);
				mintent.putExtra("id", position);
				mintent.putExtra("wenti", ListViewArray[position]);
				mintent.putExtra("pinglun", pinglun[position]);
				mintent.putExtra("chexing", ListViewArraychexing[position]);
				startActivity(mintent);
			}
          });
	}

}
