/*
 * Shows the detail screen for one of ten fixed questions, picked by the int "id" extra in the
 * launching Intent. onCreate loads the layout, finds its views and wires the back image to
 * finish(). It fills the header from two ten-entry arrays indexed by that id and from three string
 * extras. It then picks one of ten hardcoded groups of parallel arrays, turns each position into a
 * six-key map in mData, and binds the rows to the ListView through a SimpleAdapter. Nothing is
 * fetched at runtime; every row comes from the field arrays.
 */
package com.braneza.ecmobile.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.seltalio.dpt.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class wentixiangqingActivity  extends Activity{
	/**
	 * Header views. They are looked up in onCreate after setContentView and written only there.
	 */
	private TextView chexing,gongli,wenti,shijian,pinglun;
	/**
	 * tubiao takes the question image chosen by ids; huanhui is the back control whose click
	 * closes this screen.
	 */
	private ImageView tubiao,huanhui;
	private ListView xianshi;
	/**
	 * Adapter rows, one map per reply, keyed touxiang, mingzi, jibie, jineng, huida and shijian.
	 * It starts empty with each new instance, so a single onCreate yields exactly the rows of one
	 * group.
	 */
	ArrayList<Map<String, Object>> mData=new ArrayList<Map<String, Object>>();
	/**
	 * Copy of the "id" extra. It indexes ListViewImageArray and ListViewArraygongli, and its value
	 * k selects the array group numbered k+1.
	 */
	int ids;
	int dada;
	/**
	 * Ten drawables aligned by position with ListViewArraygongli, so the id extra has to fall in 0
	 * to 9 to index both.
	 */
	private int[] ListViewImageArray={R.drawable.bieke1,R.drawable.aodi1,R.drawable.dazhong1,R.drawable.baoma1,R.drawable.xiandai1
	        ,R.drawable.dazhong1,R.drawable.jeep1,R.drawable.dazhong1,R.drawable.xiandai1,R.drawable.aodi1};
	/**
	 * Text shown in gongli. It is read at the same index as ListViewImageArray; for example, id 3
	 * gives baoma1 and the fourth string.
	 */
	private String[] ListViewArraygongli={"2600公里","5500公里","8330公里","20300公里","16500公里","8900公里",
			"16500公里","7800公里","4530公里","13630公里"};
	
	//广场1
	private int[] touxiang1={R.drawable.guchuntao1,R.drawable.zhangzhao2};
	/**
	 * Group 1 is read when ids is 0. The loop takes its row count from name1.length, so touxiang1,
	 * jibie1, jineng1, huida1 and shijiangaibian1 need at least that many entries, and position i
	 * across all six arrays forms row i.
	 */
	private String[] name1={"李明远","赵文"};
	private String[] jibie1={"中级技工","高级技工"};
	private String[] jineng1={"从业10年，主修德系，日系，美系车型","从业14年，日系，美系车型"};
	private String[] huida1={"你好，羊角变形会跑偏，开去四轮定位即可检查出来。","羊角不好会影响方向，轮胎会吃胎！"};
	private String[] shijiangaibian1={"09-05 19:39","09-07 21:39"};
	//广场2
	private int[] touxiang2={R.drawable.wangrufneg3,R.drawable.gubo4};
	/**
	 * Group 2 is read when ids is 1 and gives two rows. All six arrays must stay aligned by
	 * position, just as in group 1.
	 */
	private String[] name2={"孙志刚","周立"};
	private String[] jibie2={"中级技工","高级技工"};
	private String[] jineng2={"从业5年，主修德系，韩系，美系车型","从业13年，德系，日系，美系，欧系车型"};
	private String[] huida2={"是雾水吧，开大灯跑跑，要是还有检查一下大灯后盖有没有装好，以及有没有裂纹",
			"你好，这个是大灯漏水，可以去维修一下，如果水不多的话没关系的如果多了会容易导致灯泡损坏"};
	private String[] shijiangaibian2={"09-02 15:34","09-02 19:39"};
	//广场3
	private int[] touxiang3={R.drawable.guhongbing5,R.drawable.dufei6};
	/**
	 * Group 3 is read when ids is 2; its two entries per array become two rows.
	 */
	private String[] name3={"吴建国","郑凯"};
	private String[] jibie3={"中级技工","高级技工"};
	private String[] jineng3={"从业6年，主修德系，美系车型","从业12年，德系，日系，美系车型"};
	private String[] huida3={"你好！反过来你的波箱装不了，至少螺母你装不了","圆边对着变速箱"};
	private String[] shijiangaibian3={"09-07 10:30","09-07 18:30"};
	
	//广场4

	private int[] touxiang4={R.drawable.zhhaiai,R.drawable.xuhonghao14};
	/**
	 * Group 4 is read when ids is 3; both rows take their avatars from touxiang4 on the line
	 * above.
	 */
	private String[] name4={"钱卫平","冯晓光"};
	private String[] jibie4={"中级技工","高级技工"};
	private String[] jineng4={"从业7年，主修德系，日系，美系车型","从业11年，日系，美系车型"};
	private String[] huida4={"是否有故障你检查一下电子风扇，水泵和节温器功能是否良好！","冷凝器散热不好或则空调管路有堵的地方"};
	private String[] shijiangaibian4={"09-05 19:39","09-07 21:39"};
	
	//广场5
	private int[] touxiang5={R.drawable.liuhai8,R.drawable.shendong9};
	/**
	 * Group 5 is read when ids is 4. The second huida5 entry matches text used in other groups,
	 * but each group is held in its own arrays.
	 */
	private String[] name5={"陈亮","何斌"};
	private String[] jibie5={"中级技工","高级技工"};
	private String[] jineng5={"从业10年，主修德系，日系，美系车型","从业14年，日系，美系车型"};
	private String[] huida5={"车主你好，这种情况是由于电量不是太够了导致的，像你这样停车这么长时间，建议断开电池头或者是每个星期启动一次，20分钟左右让电池的电量恢复恢复",
			"羊角不好会影响方向，轮胎会吃胎！"};
	private String[] shijiangaibian5={"09-05 19:39","09-07 21:39"};
	
	//广场6
	private int[] touxiang6={R.drawable.guhongbing5,R.drawable.dufei6};
	/**
	 * Group 6 is read when ids is 5. It reuses the same avatar drawables as group 3, so editing
	 * one group's arrays leaves the other unchanged.
	 */
	private String[] name6={"李明远","赵文"};
	private String[] jibie6={"中级技工","高级技工"};
	private String[] jineng6={"从业10年，主修德系，日系，美系车型","从业14年，日系，美系车型"};
	private String[] huida6={"手刹没有松到底或者一直半离合状态，再有的话就看看轮胎有没有吃胎严重。","羊角不好会影响方向，轮胎会吃胎！"};
	private String[] shijiangaibian6={"09-05 19:39","09-07 21:39"};
	
	//广场7
	private int[] touxiang7={R.drawable.guhongbing5};
	/**
	 * Group 7 is read when ids is 6. Every array here holds one entry, so the list shows one row.
	 */
	private String[] name7={"李明远"};
	private String[] jibie7={"中级技工"};
	private String[] jineng7={"从业10年，主修德系，日系，美系车型"};
	private String[] huida7={"你好，如果是2.0T的那么废气阀坏了，如果是2.5的那么就是水泵坏了，真空泄漏，着车是可变进气歧管卡在开启位置，导致抖动！"};
	private String[] shijiangaibian7={"09-05 19:39"};
	
	//广场8
	private int[] touxiang8={R.drawable.guhongbing5,R.drawable.dufei6};
	/**
	 * Group 8 is read when ids is 7 and gives two rows.
	 */
	private String[] name8={"吴建国","郑凯"};
	private String[] jibie8={"中级技工","高级技工"};
	private String[] jineng8={"从业10年，主修德系，日系，美系车型","从业14年，日系，美系车型"};
	private String[] huida8={"你好，羊角变形会跑偏，开去四轮定位即可检查出来。","羊角不好会影响方向，轮胎会吃胎！"};
	private String[] shijiangaibian8={"09-05 19:39","09-07 21:39"};
	
	//广场9
	private int[] touxiang9={R.drawable.dufei6};
	/**
	 * Group 9 is read when ids is 8; it has a single entry, so one row.
	 */
	private String[] name9={"赵文"};
	private String[] jibie9={"高级技工"};
	private String[] jineng9={"从业14年，日系，美系车型"};
	private String[] huida9={" 需要具体听一下在哪里的声音，有没有水温高，可能是副水壶里的开锅声音，具体需要看声音从哪里发出来的才能判断"};
	private String[] shijiangaibian9={"09-05 19:39"};
	
	//广场10
	private int[] touxiang10={R.drawable.guhongbing5};
	/**
	 * Group 10 is read when ids is 9, the last index the ten-entry header arrays allow; it gives
	 * one row.
	 */
	private String[] name10={"李明远"};
	private String[] jibie10={"中级技工"};
	private String[] jineng10={"从业10年，主修德系，日系，美系车型"};
	private String[] huida10={"手刹没有松到底或者一直半离合状态，再有的话就看看轮胎有没有吃胎严重。"};
	private String[] shijiangaibian10={"09-05 19:39"};


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be inflated before the findViewById calls below, because those ids are
		// looked up inside it.
		setContentView(R.layout.wentixiangqing);
		//id
		chexing=(TextView) findViewById(R.id.chepai);
		gongli=(TextView) findViewById(R.id.gongli);
		wenti=(TextView) findViewById(R.id.title);
		shijian=(TextView) findViewById(R.id.fabushijian);
		tubiao=(ImageView) findViewById(R.id.wenti_tupian);
		pinglun=(TextView) findViewById(R.id.pinglunzi);
		xianshi=(ListView) findViewById(R.id.kuaiwenxiangqing_list);
		huanhui=(ImageView) findViewById(R.id.top_view_backsss_wenti);
		// Tapping the back image calls finish(), which removes this activity and shows the one
		// beneath it.
		huanhui.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		//getintent
		Intent minten=getIntent();
		// Reads the int extra "id" from the Bundle. Everything after this depends on it: the
		// header image, the gongli text and the list branch.
		ids=minten.getExtras().getInt("id");
		tubiao.setImageResource(ListViewImageArray[ids]);
		System.out.println(">>>>>>>>>>>>"+ListViewImageArray[ids]);
		System.out.println(">>>>>>>>>>>>"+ids);
		gongli.setText(ListViewArraygongli[ids]);
		// The three texts are copied from the Intent as they are. This screen does not look them
		// up by ids, so the caller has to send them together with the matching id.
		String wentis=minten.getStringExtra("wenti");
		String pingluns=minten.getStringExtra("pinglun");
		String chexings=minten.getStringExtra("chexing");
		
		chexing.setText(chexings);
		wenti.setText(wentis);
		pinglun.setText(pingluns);
		// One branch per id value. Each branch fills mData from group ids+1 and then builds an
		// identical adapter. Example: id 6 reads the arrays suffixed 7, adds one map and shows one
		// row.
		if(ids==0){
			int lengh=name1.length;
			// Builds one map per index i, pulling element i from each of the group's six arrays.
			// The keys must match the from-array passed to the adapter.
			for(int i=0;i<lengh;i++){
				Map<String, Object> item=new HashMap<String, Object>();
				item.put("touxiang", touxiang1[i]);
				item.put("mingzi", name1[i]);
				item.put("jibie", jibie1[i]);
				item.put("jineng", jineng1[i]);
				item.put("huida", huida1[i]);
				item.put("shijian", shijiangaibian1[i]);
				mData.add(item);
			}
	        // SimpleAdapter pairs from[i] with to[i] inside each wentixiangqingbuju row. The
	        // Integer under touxiang goes to the ImageView jishutouxiang as a drawable resource,
	        // and each String goes to its TextView.
	        SimpleAdapter adapter=new SimpleAdapter(wentixiangqingActivity.this, 
	        		mData,
	        		R.layout.wentixiangqingbuju,
	        		new String[] { "touxiang", "mingzi", "jibie", "jineng", "huida", "shijian" },
	        		new int[] { R.id.jishutouxiang, R.id.jishumingzi, R.id.zhiwei, R.id.jineng, R.id.huidaneirong, R.id.huifushijian });
	
	        // Attaching the adapter is the last step in the branch, after mData holds all rows of
	        // the group.
	        xianshi.setAdapter(adapter);
		}
		else if(ids==1){
			// Same steps as the ids 0 branch, reading the arrays suffixed 2.
			int lengh=name2.length;
			for(int i=0;i<lengh;i++){
				Map<String, Object> item=new HashMap<String, Object>();
				item.put("touxiang", touxiang2[i]);
				item.put("mingzi", name2[i]);
				item.put("jibie", jibie2[i]);
				item.put("jineng", jineng2[i]);
				item.put("huida", huida2[i]);
				item.put("shijian", shijiangaibian2[i]);
				mData.add(item);
			}
	        SimpleAdapter adapter=new SimpleAdapter(wentixiangqingActivity.this, 
	        		mData,
	        		R.layout.wentixiangqingbuju,
	        		new String[] { "touxiang", "mingzi", "jibie", "jineng", "huida", "shijian" },
	        		new int[] { R.id.jishutouxiang, R.id.jishumingzi, R.id.zhiwei, R.id.jineng, R.id.huidaneirong, R.id.huifushijian });
	        		xianshi.setAdapter(adapter);
		}
		else if(ids==2){
			// Reads the arrays suffixed 3. The key and view-id lists stay the same, so every group
			// uses one row layout.
			int lengh=name3.length;
			for(int i=0;i<lengh;i++){
				Map<String, Object> item=new HashMap<String, Object>();
				item.put("touxiang", touxiang3[i]);
				item.put("mingzi", name3[i]);
				item.put("jibie", jibie3[i]);
				item.put("jineng", jineng3[i]);
				item.put("huida", huida3[i]);
				item.put("shijian", shijiangaibian3[i]);
				mData.add(item);
			}
	        SimpleAdapter adapter=new SimpleAdapter(wentixiangqingActivity.this, 
	        		mData,
	        		R.layout.wentixiangqingbuju,
	        		new String[] { "touxiang", "mingzi", "jibie", "jineng", "huida", "shijian" },
	        		new int[] { R.id.jishutouxiang, R.id.jishumingzi, R.id.zhiwei, R.id.jineng, R.id.huidaneirong, R.id.huifushijian });
	        		xianshi.setAdapter(adapter);
		}
		else if(ids==3){
			// Reads the arrays suffixed 4 and gives two rows.
			int lengh=name4.length;
			for(int i=0;i<lengh;i++){
				Map<String, Object> item=new HashMap<String, Object>();
				item.put("touxiang", touxiang4[i]);
				item.put("mingzi", name4[i]);
				item.put("jibie", jibie4[i]);
				item.put("jineng", jineng4[i]);
				item.put("huida", huida4[i]);
				item.put("shijian", shijiangaibian4[i]);
				mData.add(item);
			}
	        SimpleAdapter adapter=new SimpleAdapter(wentixiangqingActivity.this, 
	        		mData,
	        		R.layout.wentixiangqingbuju,
	        		new String[] { "touxiang", "mingzi", "jibie", "jineng", "huida", "shijian" },
	        		new int[] { R.id.jishutouxiang, R.id.jishumingzi, R.id.zhiwei, R.id.jineng, R.id.huidaneirong, R.id.huifushijian });
	        		xianshi.setAdapter(adapter);
		}          
		else if(ids==4){
			// Reads the arrays suffixed 5 and gives two rows.
			int lengh=name5.length;
			for(int i=0;i<lengh;i++){
				Map<String, Object> item=new HashMap<String, Object>();
				item.put("touxiang", touxiang5[i]);
				item.put("mingzi", name5[i]);
				item.put("jibie", jibie5[i]);
				item.put("jineng", jineng5[i]);
				item.put("huida", huida5[i]);
				item.put("shijian", shijiangaibian5[i]);
				mData.add(item);
			}
	        SimpleAdapter adapter=new SimpleAdapter(wentixiangqingActivity.this, 
	        		mData,
	        		R.layout.wentixiangqingbuju,
	        		new String[] { "touxiang", "mingzi", "jibie", "jineng", "huida", "shijian" },
	        		new int[] { R.id.jishutouxiang, R.id.jishumingzi, R.id.zhiwei, R.id.jineng, R.id.huidaneirong, R.id.huifushijian });
	        		xianshi.setAdapter(adapter);
		}
		else if(ids==5){
			// Reads the arrays suffixed 6 and gives two rows.
			int lengh=name6.length;
			for(int i=0;i<lengh;i++){
				Map<String, Object> item=new HashMap<String, Object>();
				item.put("touxiang", touxiang6[i]);
				item.put("mingzi", name6[i]);
				item.put("jibie", jibie6[i]);
				item.put("jineng", jineng6[i]);
				item.put("huida", huida6[i]);
				item.put("shijian", shijiangaibian6[i]);
				mData.add(item);
			}
	        SimpleAdapter adapter=new SimpleAdapter(wentixiangqingActivity.this, 
	        		mData,
	        		R.layout.wentixiangqingbuju,
	        		new String[] { "touxiang", "mingzi", "jibie", "jineng", "huida", "shijian" },
	        		new int[] { R.id.jishutouxiang, R.id.jishumingzi, R.id.zhiwei, R.id.jineng, R.id.huidaneirong, R.id.huifushijian });
	        		xianshi.setAdapter(adapter);
		}
		else if(ids==6){
			// Reads the arrays suffixed 7; lengh is 1, so the loop runs once.
			int lengh=name7.length;
			for(int i=0;i<lengh;i++){
				Map<String, Object> item=new HashMap<String, Object>();
				item.put("touxiang", touxiang7[i]);
				item.put("mingzi", name7[i]);
				item.put("jibie", jibie7[i]);
				item.put("jineng", jineng7[i]);
				item.put("huida", huida7[i]);
				item.put("shijian", shijiangaibian7[i]);
				mData.add(item);
			}
	        SimpleAdapter adapter=new SimpleAdapter(wentixiangqingActivity.this, 
	        		mData,
	        		R.layout.wentixiangqingbuju,
	        		new String[] { "touxiang", "mingzi", "jibie", "jineng", "huida", "shijian" },
	        		new int[] { R.id.jishutouxiang, R.id.jishumingzi, R.id.zhiwei, R.id.jineng, R.id.huidaneirong, R.id.huifushijian });
	        		xianshi.setAdapter(adapter);
		}
		else if(ids==7){
			// Reads the arrays suffixed 8 and gives two rows.
			int lengh=name8.length;
			for(int i=0;i<lengh;i++){
				Map<String, Object> item=new HashMap<String, Object>();
				item.put("touxiang", touxiang8[i]);
				item.put("mingzi", name8[i]);
				item.put("jibie", jibie8[i]);
				item.put("jineng", jineng8[i]);
				item.put("huida", huida8[i]);
				item.put("shijian", shijiangaibian8[i]);
				mData.add(item);
			}
	        SimpleAdapter adapter=new SimpleAdapter(wentixiangqingActivity.this, 
	        		mData,
	        		R.layout.wentixiangqingbuju,
	        		new String[] { "touxiang", "mingzi", "jibie", "jineng", "huida", "shijian" },
	        		new int[] { R.id.jishutouxiang, R.id.jishumingzi, R.id.zhiwei, R.id.jineng, R.id.huidaneirong, R.id.huifushijian });
	        		xianshi.setAdapter(adapter);
		}
		else if(ids==8){
			// Reads the arrays suffixed 9; one pass of the loop, one row.
			int lengh=name9.length;
			for(int i=0;i<lengh;i++){
				Map<String, Object> item=new HashMap<String, Object>();
				item.put("touxiang", touxiang9[i]);
				item.put("mingzi", name9[i]);
				item.put("jibie", jibie9[i]);
				item.put("jineng", jineng9[i]);
				item.put("huida", huida9[i]);
				item.put("shijian", shijiangaibian9[i]);
				mData.add(item);
			}
	        SimpleAdapter adapter=new SimpleAdapter(wentixiangqingActivity.this, 
	        		mData,
	        		R.layout.wentixiangqingbuju,
	        		new String[] { "touxiang", "mingzi", "jibie", "jineng", "huida", "shijian" },
	        		new int[] { R.id.jishutouxiang, R.id.jishumingzi, R.id.zhiwei, R.id.jineng, R.id.huidaneirong, R.id.huifushijian });
	        		xianshi.setAdapter(adapter);
		}
		else if(ids==9){
			// Reads the arrays suffixed 10, the last group; one row.
			int lengh=name10.length;
			for(int i=0;i<lengh;i++){
				Map<String, Object> item=new HashMap<String, Object>();
				item.put("touxiang", touxiang10[i]);
				item.put("mingzi", name10[i]);
				item.put("jibie", jibie10[i]);
				item.put("jineng", jineng10[i]);
				item.put("huida", huida10[i]);
				item.put("shijian", shijiangaibian10[i]);
				mData.add(item);
			}
	        SimpleAdapter adapter=new SimpleAdapter(wentixiangqingActivity.this, 
	        		mData,
	        		R.layout.wentixiangqingbuju,
	        		new String[] { "touxiang", "mingzi", "jibie", "jineng", "huida", "shijian" },
	        		new int[] { R.id.jishutouxiang, R.id.jishumingzi, R.id.zhiwei, R.id.jineng, R.id.huidaneirong, R.id.huifushijian });
	        		// mData is handed to the adapter, not copied here, so later changes to it
	        		// would need the adapter to be told before the list shows them.
	        		xianshi.setAdapter(adapter);
		}
	}

}
