/*
 * Lists the displacement options for one car model and forwards the chosen one to YearActivity.
 * onCreate reads chexing, image, brandName and factory from the intent, shows the title and image,
 * and posts the model name to getPLS. When the reply arrives, it is parsed into
 * ProductBrandOtherList and its data is bound to the RecyclerView through MyAdapter. A tap on an
 * item starts YearActivity with the tapped realpl, the four stored extras, and this intent's mode
 * and carData.
 */
package com.seltalio.dpt.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.seltalio.dpt.R
import com.seltalio.dpt.adapter.MyAdapter
import com.seltalio.dpt.bean.ProductBrandOtherList
import com.seltalio.dpt.network.NetWorker
import com.seltalio.dpt.ui.base.BaseActivity
import com.seltalio.dpt.ui.base.BaseData
import com.seltalio.dpt.utils.ActivityManager
import com.seltalio.dpt.utils.Logger
import com.seltalio.dpt.utils.StatusBarUtil
import com.seltalio.dpt.xiu.YearActivity
import kotlinx.android.synthetic.main.activity_pai_l.*

class PaiLActivity : BaseActivity(), NetWorker.OnNetWorkListener {
    // This is built only when the getPLS reply arrives, so it must not be read before then.
    lateinit var myAdapter: MyAdapter
    lateinit var recyclerView: RecyclerView
    // These empty defaults are replaced in onCreate by the launching intent's extras, then
    // forwarded to YearActivity on item tap.
    var factory = ""
    var chexing = ""
    var image = ""
    var brandName = ""
    override fun onNetWorkFailure(url: String?, e: String?, bundle: Bundle?) {  }

    override fun onNetWorkResponse(url: String?, string: String?, bundle: Bundle?): Boolean {
        return true
    }

    override fun onNetWorkResponseSuccess(url: String?, string: String?, bundle: Bundle?) {
        if (url != null) {
            when (url) {
                "https://app.carparts.example/productBrand/getPLS.shtml" -> {
                    //解析json得到列表
                    myAdapter = MyAdapter(this)
                    // Parsed with the shared Gson instance; data is handed to the adapter as is.
                    val sdUser =
                        BaseData.gson.fromJson(string, ProductBrandOtherList::class.java)
                    val lists = sdUser.data
                    myAdapter.setData(lists)
                    // The layout manager and adapter are set on each reply, so a repeated reply
                    // replaces the list.
                    recyclerView.layoutManager = LinearLayoutManager(this)
                    recyclerView.adapter = myAdapter
                    myAdapter.setOnclickListener(object : MyAdapter.ItemOnclickListener {
                        override fun onItemOnClick(position: Int, realpl: String) {
                            Logger.e("ewqe", "$realpl" + "12")
                            val intent = Intent(this@PaiLActivity, YearActivity::class.java)
                            intent.putExtra("chexing", chexing)            //车型名称
                            intent.putExtra("realpl", realpl)            //排量
                            intent.putExtra("image", image)            //图片地址
                            intent.putExtra("brandName", brandName)            //品牌名称
                            intent.putExtra("factory", factory)            //生产厂家
                            // mode falls back to 0 when the intent has none; carData is passed on
                            // exactly as received.
                            intent.putExtra("mode", getIntent().getIntExtra("mode", 0))
                            intent.putExtra("carData", getIntent().getStringExtra("carData"))
                            startActivity(intent)
                        }
                    })
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pai_l)

        StatusBarUtil.setTranslucentStatus(this, true)
        // Adds this activity to the shared carActivityList.
        ActivityManager.carActivityList.add(this)
        // This is assigned before the request is sent, because the reply handler writes to it.
        recyclerView = findViewById(R.id.rl_pl)
        chexing = intent.getStringExtra("chexing")
        image = intent.getStringExtra("image")
        brandName = intent.getStringExtra("brandName")
        factory = intent.getStringExtra("factory")
        rl_tit.setOnClickListener {
            finish()
        }
        //填充数据
        NetWorker.getInstance(this).doPost(
            "https://app.carparts.example/productBrand/getPLS.shtml",
            "{\"cheXing\":\"" + chexing + "\"}",
            null,
            "https://app.carparts.example/productBrand/getPLS.shtml" + this.toString()
        )

        // The title joins the brand and model with one space, for example "Audi A4".
        tv_tit.text = "${brandName} ${chexing}"
        Glide.with(this).load(image).into(iv_img)

        Logger.i("sss", "sss" + "$image")

    }
}
