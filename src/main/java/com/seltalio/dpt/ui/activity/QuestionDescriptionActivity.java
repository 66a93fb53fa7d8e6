/*
 * Shows the details of one question picked from a list, plus the technicians' answers to it, in a
 * ListView. The launching Intent carries an int "id" and three strings. The id picks the vehicle
 * image and mileage from two 10-entry arrays, and it picks which of the ten hard-coded answer
 * groups to show. onCreate inflates the layout, then wires the top bar, then looks up the views,
 * then fills them. That order matters, because initData writes into the fields that initView
 * assigns.
 */
package com.seltalio.dpt.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.seltalio.dpt.R;
import com.seltalio.dpt.ui.base.BaseActivity;
import com.seltalio.dpt.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Activity built on BaseActivity. It reads all of its input from the starting Intent in one pass
 * inside onCreate and keeps no other state between calls.
 */
public class QuestionDescriptionActivity extends BaseActivity {
    /**
     * The view fields start as null and are assigned only in initView. Any code that touches them
     * must run after that call.
     */
    private TextView chexing;
    private TextView gongli;
    private TextView wenti;
    private ImageView tubiao;
    private TextView pinglun;
    private ListView xianshi;

    /**
     * Vehicle image for each question, indexed directly by the Intent id. Valid ids are 0 to 9,
     * and this array must keep the same length and order as the mileage array below.
     */
    private int[] ListViewImageArray = {
            R.mipmap.kwzj_bieke1,R.mipmap.kwzj_aodi1,
            R.mipmap.kwzj_dazhong1,R.mipmap.kwzj_baoma1,
            R.mipmap.kwzj_xiandai1,R.mipmap.kwzj_dazhong1,
            R.mipmap.kwzj_jeep1,R.mipmap.kwzj_dazhong1,
            R.mipmap.kwzj_xiandai1,R.mipmap.kwzj_aodi1,};

    /**
     * Mileage text for each question, indexed by the same id as the image array. For example, id 3
     * shows the fourth entry here next to the fourth image above.
     */
    private String[] ListViewArraygongli = {
            "2600公里","5500公里",
            "8330公里","20300公里",
            "16500公里","8900公里",
            "16500公里","7800公里",
            "4530公里","13630公里",};
    //回答问题的技师信息
    private int[] touxiang1 = {R.mipmap.kwzj_guchuntao1,R.mipmap.kwzj_zhangzhao2};
    /**
     * Each numbered group is six parallel arrays: avatar, name, level, skill, answer text and
     * time. The loop in initData runs to the length of the name array, so every array in a group
     * must be at least that long or the loop throws ArrayIndexOutOfBoundsException. Group N is
     * shown for id N-1, so group 1 serves id 0.
     */
    private String[] name1 = {"赵立平","钱永安"};
    private String[] jibie1 = {"中级技工","高级技工"};
    private String[] jineng1 = {"从业10年，主修德系，日系，美系车型","从业14年，日系，美系车型"};
    private String[] huida1 = {"你好，羊角变形会跑偏，开去四轮定位即可检查出来。","羊角不好会影响方向，轮胎会吃胎！"};
    private String[] shijiangaibian1 = {"09-05 19:39","09-07 21:39"};

    /**
     * Group 2, shown when id is 1.
     */
    private int[] touxiang2 = {R.mipmap.kwzj_wangrufneg3,R.mipmap.kwzj_gubo4};
    private String[] name2 = {"孙建国","周文"};
    private String[] jibie2 = {"中级技工","高级技工"};
    private String[] jineng2 = {"从业5年，主修德系，韩系，美系车型","从业13年，德系，日系，美系，欧系车型"};
    private String[] huida2 = {"是雾水吧，开大灯跑跑，要是还有检查一下大灯后盖有没有装好，以及有没有裂纹","你好，这个是大灯漏水，可以去维修一下，如果水不多的话没关系的如果多了会容易导致灯泡损坏"};
    private String[] shijiangaibian2 = {"09-02 15:34","09-02 19:39"};

    private int[] touxiang3 = {R.mipmap.kwzj_guhongbing5,R.mipmap.kwzj_dufei6};
    private String[] name3 = {"吴志强","郑凯"};
    private String[] jibie3 = {"中级技工","高级技工"};
    private String[] jineng3 = {"从业6年，主修德系，美系车型","从业12年，德系，日系，美系车型"};
    private String[] huida3 = {"你好！反过来你的波箱装不了，至少螺母你装不了","圆边对着变速箱"};
    private String[] shijiangaibian3 = {"09-07 10:30","09-07 18:30"};

    private int[] touxiang4 = {R.mipmap.kwzj_zhhaiai,R.mipmap.kwzj_xuhonghao14};
    private String[] name4 = {"冯德林","陈晓宇"};
    private String[] jibie4 = {"中级技工","高级技工"};
    private String[] jineng4 = {"从业7年，主修德系，日系，美系车型","从业11年，日系，美系车型"};
    private String[] huida4 = {"是否有故障你检查一下电子风扇，水泵和节温器功能是否良好！","冷凝器散热不好或则空调管路有堵的地方"};
    private String[] shijiangaibian4 = {"09-05 19:39","09-07 21:39"};

    private int[] touxiang5 = {R.mipmap.kwzj_liuhai8,R.mipmap.kwzj_shendong9};
    private String[] name5 = {"褚明","卫斌"};
    private String[] jibie5 = {"中级技工","高级技工"};
    private String[] jineng5 = {"从业10年，主修德系，日系，美系车型","从业14年，日系，美系车型"};
    private String[] huida5 = {"车主你好，这种情况是由于电量不是太够了导致的，像你这样停车这么长时间，建议断开电池头或者是每个星期启动一次，20分钟左右让电池的电量恢复恢复","羊角不好会影响方向，轮胎会吃胎！"};
    private String[] shijiangaibian5 = {"09-05 19:39","09-07 21:39"};

    private int[] touxiang6 = {R.mipmap.kwzj_guhongbing5,R.mipmap.kwzj_dufei6};
    private String[] name6 = {"赵立平","钱永安"};
    private String[] jibie6 = {"中级技工","高级技工"};
    private String[] jineng6 = {"从业10年，主修德系，日系，美系车型","从业14年，日系，美系车型"};
    private String[] huida6 = {"手刹没有松到底或者一直半离合状态，再有的话就看看轮胎有没有吃胎严重。","羊角不好会影响方向，轮胎会吃胎！"};
    private String[] shijiangaibian6 = {"09-05 19:39","09-07 21:39"};

    /**
     * Groups 7, 9 and 10 have one entry each, so their lists show a single answer row.
     */
    private int[] touxiang7 = {R.mipmap.kwzj_guhongbing5};
    private String[] name7 = {"赵立平"};
    private String[] jibie7 = {"中级技工"};
    private String[] jineng7 = {"从业10年，主修德系，日系，美系车型"};
    private String[] huida7 = {"你好，如果是2.0T的那么废气阀坏了，如果是2.5的那么就是水泵坏了，真空泄漏，着车是可变进气歧管卡在开启位置，导致抖动！"};
    private String[] shijiangaibian7 = {"09-05 19:39"};

    private int[] touxiang8 = {R.mipmap.kwzj_guhongbing5,R.mipmap.kwzj_dufei6};
    private String[] name8 = {"吴志强","郑凯"};
    private String[] jibie8 = {"中级技工","高级技工"};
    private String[] jineng8 = {"从业10年，主修德系，日系，美系车型","从业14年，日系，美系车型"};
    private String[] huida8 = {"你好，羊角变形会跑偏，开去四轮定位即可检查出来。","羊角不好会影响方向，轮胎会吃胎！"};
    private String[] shijiangaibian8 = {"09-05 19:39","09-07 21:39"};

    private int[] touxiang9 = {R.mipmap.kwzj_dufei6};
    private String[] name9 = {"钱永安"};
    private String[] jibie9 = {"高级技工"};
    private String[] jineng9 = {"从业14年，日系，美系车型"};
    private String[] huida9 = {" 需要具体听一下在哪里的声音，有没有水温高，可能是副水壶里的开锅声音，具体需要看声音从哪里发出来的才能判断"};
    private String[] shijiangaibian9 = {"09-05 19:39"};

    private int[] touxiang10 = {R.mipmap.kwzj_guhongbing5};
    private String[] name10 = {"赵立平"};
    private String[] jibie10 = {"中级技工"};
    private String[] jineng10 = {"从业10年，主修德系，日系，美系车型"};
    private String[] huida10 = {"手刹没有松到底或者一直半离合状态，再有的话就看看轮胎有没有吃胎严重。"};
    private String[] shijiangaibian10 = {"09-05 19:39"};

    /**
     * Row data for the SimpleAdapter, one map per answer row. Each map's keys must match the
     * from-array passed to the adapter. The list is only added to, never cleared, and initData
     * runs once per onCreate.
     */
    private ArrayList<Map<String,Object>> mData = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView has to run before any findViewById call, or those lookups return null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_description);
        // The false argument is passed straight to StatusBarUtil. Its effect lives in that helper
        // and is not defined here.
        StatusBarUtil.setTranslucentStatus(this,false);
        // The top bar, the views and then the data are set up in this order. initData depends on
        // the fields that initView fills.
        initTopView();
        initView();
        initData();
    }

    /**
     * Caches the six views that initData writes to. The ids must exist in
     * activity_question_description, or the fields stay null and initData fails on its first use.
     */
    private void initView() {
        chexing = findViewById(R.id.chepai);
        gongli = findViewById(R.id.gongli);
        wenti = findViewById(R.id.title);
        tubiao = findViewById(R.id.wenti_tupian);
        pinglun = findViewById(R.id.pinglunzi);
        xianshi = findViewById(R.id.kuaiwenxiangqing_list);
    }

    /**
     * Fills the header from the Intent and builds the answer list. The id picks both the header
     * image and mileage and one answer group. A row is built per answer, and the adapter binds
     * each row to answer_item.
     */
    private void initData() {
        Intent intent = getIntent();
        // If no "id" extra is present, the default is 1. The screen then shows the second
        // question's image, mileage and answer group.
        int id = intent.getIntExtra("id",1);

        // An id outside 0 to 9 throws ArrayIndexOutOfBoundsException here, before any of the
        // branches below is reached.
        tubiao.setImageResource(ListViewImageArray[id]);
        gongli.setText(ListViewArraygongli[id]);

        // getStringExtra returns null when a key is missing. TextView.setText then shows empty
        // text rather than failing.
        String wenti1 = intent.getStringExtra("wenti");
        String pinglun1 = intent.getStringExtra("pinglun");
        String chpai = intent.getStringExtra("chexing");

        chexing.setText(chpai);
        wenti.setText(wenti1);
        pinglun.setText(pinglun1);

        // Each branch handles one id from 0 to 9, and each one differs only in which group it
        // reads. For example, id 4 reads group 5 and adds two rows. A new question needs a new
        // branch here and a new entry in both header arrays.
        if(id == 0){
            // A new HashMap is built for each answer, so the rows never share state.
            for (int i = 0; i < name1.length; i++) {
                Map<String, Object> map = new HashMap<>();
                // The avatar is stored as an int resource id. SimpleAdapter binds an Integer to an
                // ImageView by setting that drawable resource. The remaining values are Strings,
                // which it sets as TextView text.
                map.put("touxiang", touxiang1[i]);
                map.put("mingzi", name1[i]);
                map.put("jibie", jibie1[i]);
                map.put("jineng", jineng1[i]);
                map.put("huida", huida1[i]);
                map.put("shijian", shijiangaibian1[i]);
                mData.add(map);
            }
            // The key order in the from-array lines up position by position with the view ids in
            // answer_item. For example, "huida" lands in huidaneirong. Reordering one array
            // without the other puts the data into the wrong views.
            SimpleAdapter adapter = new SimpleAdapter(this, mData,R.layout.answer_item,new String[]{"touxiang","mingzi","jibie","jineng","huida","shijian"},new int[]{R.id.jishutouxiang,R.id.jishumingzi,R.id.zhiwei,R.id.jineng,R.id.huidaneirong,R.id.huifushijian});
            xianshi.setAdapter(adapter);
        }else if(id == 1){
            for (int i = 0; i < name2.length; i++) {
                Map<String, Object> map = new HashMap<>();
                map.put("touxiang", touxiang2[i]);
                map.put("mingzi", name2[i]);
                map.put("jibie", jibie2[i]);
                map.put("jineng", jineng2[i]);
                map.put("huida", huida2[i]);
                map.put("shijian", shijiangaibian2[i]);
                mData.add(map);
            }
            SimpleAdapter adapter = new SimpleAdapter(this, mData,R.layout.answer_item,new String[]{"touxiang","mingzi","jibie","jineng","huida","shijian"},new int[]{R.id.jishutouxiang,R.id.jishumingzi,R.id.zhiwei,R.id.jineng,R.id.huidaneirong,R.id.huifushijian});
            xianshi.setAdapter(adapter);
        }else if(id ==2){
            for (int i = 0; i < name3.length; i++) {
                Map<String, Object> map = new HashMap<>();
                map.put("touxiang", touxiang3[i]);
                map.put("mingzi", name3[i]);
                map.put("jibie", jibie3[i]);
                map.put("jineng", jineng3[i]);
                map.put("huida", huida3[i]);
                map.put("shijian", shijiangaibian3[i]);
                mData.add(map);
            }
            SimpleAdapter adapter = new SimpleAdapter(this, mData,R.layout.answer_item,new String[]{"touxiang","mingzi","jibie","jineng","huida","shijian"},new int[]{R.id.jishutouxiang,R.id.jishumingzi,R.id.zhiwei,R.id.jineng,R.id.huidaneirong,R.id.huifushijian});
            xianshi.setAdapter(adapter);
        }else if(id ==3){
            for (int i = 0; i < name4.length; i++) {
                Map<String, Object> map = new HashMap<>();
                map.put("touxiang", touxiang4[i]);
                map.put("mingzi", name4[i]);
                map.put("jibie", jibie4[i]);
                map.put("jineng", jineng4[i]);
                map.put("huida", huida4[i]);
                map.put("shijian", shijiangaibian4[i]);
                mData.add(map);
            }
            SimpleAdapter adapter = new SimpleAdapter(this, mData,R.layout.answer_item,new String[]{"touxiang","mingzi","jibie","jineng","huida","shijian"},new int[]{R.id.jishutouxiang,R.id.jishumingzi,R.id.zhiwei,R.id.jineng,R.id.huidaneirong,R.id.huifushijian});
            xianshi.setAdapter(adapter);
        }else if(id ==4){
            for (int i = 0; i < name5.length; i++) {
                Map<String, Object> map = new HashMap<>();
                map.put("touxiang", touxiang5[i]);
                map.put("mingzi", name5[i]);
                map.put("jibie", jibie5[i]);
                map.put("jineng", jineng5[i]);
                map.put("huida", huida5[i]);
                map.put("shijian", shijiangaibian5[i]);
                mData.add(map);
            }
            SimpleAdapter adapter = new SimpleAdapter(this, mData,R.layout.answer_item,new String[]{"touxiang","mingzi","jibie","jineng","huida","shijian"},new int[]{R.id.jishutouxiang,R.id.jishumingzi,R.id.zhiwei,R.id.jineng,R.id.huidaneirong,R.id.huifushijian});
            xianshi.setAdapter(adapter);
        }else if(id ==5){
            for (int i = 0; i < name6.length; i++) {
                Map<String, Object> map = new HashMap<>();
                map.put("touxiang", touxiang6[i]);
                map.put("mingzi", name6[i]);
                map.put("jibie", jibie6[i]);
                map.put("jineng", jineng6[i]);
                map.put("huida", huida6[i]);
                map.put("shijian", shijiangaibian6[i]);
                mData.add(map);
            }
            SimpleAdapter adapter = new SimpleAdapter(this, mData,R.layout.answer_item,new String[]{"touxiang","mingzi","jibie","jineng","huida","shijian"},new int[]{R.id.jishutouxiang,R.id.jishumingzi,R.id.zhiwei,R.id.jineng,R.id.huidaneirong,R.id.huifushijian});
            xianshi.setAdapter(adapter);
        }else if(id ==6){
            // Group 7 has a single entry, so this loop runs once and the list shows one row.
            for (int i = 0; i < name7.length; i++) {
                Map<String, Object> map = new HashMap<>();
                map.put("touxiang", touxiang7[i]);
                map.put("mingzi", name7[i]);
                map.put("jibie", jibie7[i]);
                map.put("jineng", jineng7[i]);
                map.put("huida", huida7[i]);
                map.put("shijian", shijiangaibian7[i]);
                mData.add(map);
            }
            SimpleAdapter adapter = new SimpleAdapter(this, mData,R.layout.answer_item,new String[]{"touxiang","mingzi","jibie","jineng","huida","shijian"},new int[]{R.id.jishutouxiang,R.id.jishumingzi,R.id.zhiwei,R.id.jineng,R.id.huidaneirong,R.id.huifushijian});
            xianshi.setAdapter(adapter);
        }else if(id ==7){
            for (int i = 0; i < name8.length; i++) {
                Map<String, Object> map = new HashMap<>();
                map.put("touxiang", touxiang8[i]);
                map.put("mingzi", name8[i]);
                map.put("jibie", jibie8[i]);
                map.put("jineng", jineng8[i]);
                map.put("huida", huida8[i]);
                map.put("shijian", shijiangaibian8[i]);
                mData.add(map);
            }
            SimpleAdapter adapter = new SimpleAdapter(this, mData,R.layout.answer_item,new String[]{"touxiang","mingzi","jibie","jineng","huida","shijian"},new int[]{R.id.jishutouxiang,R.id.jishumingzi,R.id.zhiwei,R.id.jineng,R.id.huidaneirong,R.id.huifushijian});
            xianshi.setAdapter(adapter);
        }else if(id ==8){
            // Group 9 also has one entry. Its answer text begins with a space, which shows up as
            // leading blank space in the row.
            for (int i = 0; i < name9.length; i++) {
                Map<String, Object> map = new HashMap<>();
                map.put("touxiang", touxiang9[i]);
                map.put("mingzi", name9[i]);
                map.put("jibie", jibie9[i]);
                map.put("jineng", jineng9[i]);
                map.put("huida", huida9[i]);
                map.put("shijian", shijiangaibian9[i]);
                mData.add(map);
            }
            SimpleAdapter adapter = new SimpleAdapter(this, mData,R.layout.answer_item,new String[]{"touxiang","mingzi","jibie","jineng","huida","shijian"},new int[]{R.id.jishutouxiang,R.id.jishumingzi,R.id.zhiwei,R.id.jineng,R.id.huidaneirong,R.id.huifushijian});
            xianshi.setAdapter(adapter);
        }else if(id ==9){
            // Id 9 is the last handled case. It reads group 10 and adds one row.
            for (int i = 0; i < name10.length; i++) {
                Map<String, Object> map = new HashMap<>();
                map.put("touxiang", touxiang10[i]);
                map.put("mingzi", name10[i]);
                map.put("jibie", jibie10[i]);
                map.put("jineng", jineng10[i]);
                map.put("huida", huida10[i]);
                map.put("shijian", shijiangaibian10[i]);
                mData.add(map);
            }
            SimpleAdapter adapter = new SimpleAdapter(this, mData,R.layout.answer_item,new String[]{"touxiang","mingzi","jibie","jineng","huida","shijian"},new int[]{R.id.jishutouxiang,R.id.jishumingzi,R.id.zhiwei,R.id.jineng,R.id.huidaneirong,R.id.huifushijian});
            // The adapter is attached only inside a branch. Any id that reaches the end of the
            // chain without matching leaves the list with no adapter.
            xianshi.setAdapter(adapter);
        }
    }

    /**
     * Sets the shared top bar's title and makes its back control close this screen.
     */
    private void initTopView() {
        TextView topView = findViewById(R.id.top_view_text);
        topView.setText("问题描述");
        findViewById(R.id.top_view_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finish() ends this activity, which returns the user to whatever screen started
                // it in the back stack.
                finish();
            }
        });
    }
}
