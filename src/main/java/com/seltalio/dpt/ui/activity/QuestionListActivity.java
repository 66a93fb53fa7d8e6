/*
 * Shows a fixed list of expert questions built from parallel in-memory arrays, with no network
 * call. onCreate combines the entries at each index into one map, binds the maps to row views
 * through a SimpleAdapter, and opens QuestionDescriptionActivity with that row's data when a row
 * is tapped.
 */
package com.seltalio.dpt.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.seltalio.dpt.R;
import com.seltalio.dpt.ui.base.BaseActivity;
import com.seltalio.dpt.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

@SuppressLint("InflateParams")
public class QuestionListActivity extends BaseActivity {

    /**
     * The five arrays are parallel: index i of each describes the same question. The loop runs
     * over this array's 9 entries, so every other array must have at least as many entries as this
     * one.
     */
    private String ListViewArray[] = {"汽车羊角应该被撞过，老款凯越，换平衡杆连接的的那个小拉杆时候，一个变形了，羊角轻微变形会怎么样，有哪些症状？",
            "08年的车，飞轮是一个圆圈，有一个平面和圆的边面，应该是哪个面对波箱，怎么安装？？",
            "12年的宝马X5 N55的发动机 我发动机现在高温，但是只要不开空调就好了，开空调一会就会高温这是什么情况？",
            "车加油后不能启动了，要踩油门能启动，松油门就熄火，加油发闷怎么破？",
            "车放一段时间不开，大概20天左右，启动的时候噗拉噗拉的响，但一周左右开一次或者经常开酒没问题，第二次启动也没事，请问是什么原因？",
            "  车怠速有明显抖动，行车一个小时以上抖动就没有了，怠速只有700转，请问这是什么问题？",
            "你好，请问我的车行驶回来，怠速的时候听到呼啦呼啦的响，有点像洗衣机甩干快甩完时候的声音，是什么问题啊？是哪里导致的呢？",
            "车开出去二十分钟有烧焦的味道是什么情况？", "车子刚大修过，下午怠速走了一下午，发现水温过高，都110了，空气也排了，请问各位师傅是什么原因啊？"};
    private String ListViewArraydianhua[] = {"130****0001", "130****0002", "130****0003",
            "130****0004", "130****0005", "130****0006", "130****0007",
            "130****0008", "130****0009", "130****0010"};
    private String ListViewArraychexing[] = {"别克凯越", "奥迪A4", "大众迈腾", "宝马x5", "现代悦动", "大众POLO", "Jeep牧马人", "大众高尔夫", "现代瑞纳", "奥迪A6"};
    private int[] ListViewImageArray = {R.mipmap.kwzj_users1, R.mipmap.kwzj_users2, R.mipmap.kwzj_users3, R.mipmap.kwzj_users4, R.mipmap.kwzj_users5,
            R.mipmap.kwzj_users6, R.mipmap.kwzj_users7, R.mipmap.kwzj_users8, R.mipmap.kwzj_users9, R.mipmap.kwzj_users10};
    private String pinglun[] = {"8", "2", "2", "2", "3", "2", "2", "1", "2", "1"};

    /**
     * One map per question, keyed by the names the SimpleAdapter binds below.
     */
    private ArrayList<Map<String, Object>> mData = new ArrayList<Map<String, Object>>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_list);

        StatusBarUtil.setTranslucentStatus(this, false);

        // Back simply finishes this screen, without a custom animation.
        findViewById(R.id.top_view_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //头部控件
        TextView top_view_text = findViewById(R.id.top_view_text);
        top_view_text.setText("快问专家");
        ListView mListView = findViewById(R.id.listview);
        // For example, for i = 0 the map holds the first avatar resource, question, phone, car
        // model and comment count "8".
        for (int i = 0; i < ListViewArray.length; i++) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("image", ListViewImageArray[i]);
            map.put("title", ListViewArray[i]);
            map.put("phone", ListViewArraydianhua[i]);
            map.put("chexing", ListViewArraychexing[i]);
            map.put("pinglun", pinglun[i]);
            mData.add(map);
        }
        // The keys and view ids pair up by position: image goes to kuaiwen_tupian, where
        // SimpleAdapter sets the int as an image resource, and each string goes to the matching
        // TextView.
        SimpleAdapter adapter = new SimpleAdapter(this, mData, R.layout.question_list_item,
                new String[]{"image", "title", "phone", "chexing", "pinglun"},
                new int[]{R.id.kuaiwen_tupian, R.id.kuaiwen_biaoti, R.id.kuaiwen_phone, R.id.kuaiwen_us, R.id.kuaiwen_zihao});
        mListView.setAdapter(adapter);
        // position indexes the same arrays as the rows, so the detail screen gets that row's
        // question, comment count and car model, plus the index as "id"; the phone and avatar are
        // not passed.
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(QuestionListActivity.this, QuestionDescriptionActivity.class);
                intent.putExtra("id", position);
                intent.putExtra("wenti", ListViewArray[position]);
                intent.putExtra("pinglun", pinglun[position]);
                intent.putExtra("chexing", ListViewArraychexing[position]);
                startActivity(intent);
            }
        });
    }
}
