/*
 * Shows the production years for one vehicle model and engine size, which arrive as intent extras,
 * and opens AddCarActivity when a year is picked. onCreate posts two requests carrying the model
 * and engine size. Replies come back to onNetWorkResponseSuccess, which dispatches on the request
 * tag. The getlevelId reply fills yearArr, and the getYears reply builds the clickable list. A
 * click then looks up the chosen year in yearArr and forwards everything to AddCarActivity.
 */
package com.seltalio.dpt.xiu

import android.content.Intent
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.seltalio.dpt.R
import com.seltalio.dpt.bean.ProductBrandOtherList3
import com.seltalio.dpt.network.NetWorker
import com.seltalio.dpt.ui.activity.mycar.AddCarActivity
import com.seltalio.dpt.ui.base.BaseActivity
import com.seltalio.dpt.ui.base.BaseData
import com.seltalio.dpt.ui.view.LoadingDialog
import com.seltalio.dpt.utils.Logger
import com.seltalio.dpt.utils.StatusBarUtil

import kotlinx.android.synthetic.main.activity_year.*

class YearActivity : BaseActivity(), NetWorker.OnNetWorkListener{
    private var chexing: String? = null
    private var pl: String? = null
    lateinit var images: String
    private var brandName: String? = null
    private var factory: String = ""

    lateinit var myAdapter: MyAdapterY

    private var img: String? = null
    // Filled only from the getlevelId reply and read only at click time, so the two replies may
    // arrive in either order. If a year is clicked before that reply arrives, the lookup finds
    // nothing.
    private val yearArr = ArrayList<ProductBrandOtherList3.DataBean>()

    override fun onNetWorkResponseSuccess(tag: String?, response: String?, bundle: Bundle?) {
        when(tag){
            "https://app.carparts.example/productBrand/getlevelId.shtml" ->{
                Logger.e("strings",response)
                val gson=BaseData.gson.fromJson(response,ProductBrandOtherList3::class.java)
                // Clearing first makes a repeated reply replace, not append to, the earlier
                // entries.
                yearArr.clear()
                yearArr.addAll(gson.data)
            }
            "https://app.carparts.example/productBrand/getYears.shtml" -> {
                // Each getYears reply builds a new adapter and listener and attaches them to
                // rl_pl.
                myAdapter = MyAdapterY(this)
                val rl = BaseData.gson.fromJson(response, Year::class.java)

                myAdapter.setData(rl.data)
                rl_pl.layoutManager = LinearLayoutManager(this)
                rl_pl.adapter = myAdapter
                myAdapter.setOnclickListener(object : MyAdapterY.ItemOnclickListener {
                    override fun onItemOnClick(position: Int, year: String) {
                        val intent = Intent(this@YearActivity, AddCarActivity::class.java)
                        with(intent) {
                            putExtra("onResult", true)
                            putExtra("chexing", chexing)
                            putExtra("images", images)
                            putExtra("pailiang", pl)
                            putExtra("brandName", brandName)
                            putExtra("images", images)
                            putExtra("niankuan", year)
                            putExtra("factory", factory)
                            // Passes on the caller's mode, or 0 when it is absent, and carData
                            // unchanged.
                            putExtra("mode", getIntent().getIntExtra("mode", 0))
                            putExtra("carData", getIntent().getStringExtra("carData"))
                            // levelId of the entry whose year matches the chosen one
                            var levelId = ""
                            // The first match wins. With entries 2018/A and 2018/B, choosing 2018
                            // sends A; with no match the empty string is sent.
                            for (bean in yearArr){
                                if (bean.scYear == year){
                                    levelId = bean.levelId
                                    break
                                }
                            }
                            putExtra("levelId", levelId)
                        }
                        startActivity(intent)
                    }

                })
            }
        }
    }

    override fun onNetWorkResponse(url: String?, response: String?, bundle: Bundle?): Boolean {
        return true
    }

    override fun onNetWorkFailure(url: String?, error: String?, bundle: Bundle?) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_year)
        StatusBarUtil.setTranslucentStatus(this, true)
        com.seltalio.dpt.utils.ActivityManager.carActivityList.add(this)

        rl_tit.setOnClickListener { finish() }

        chexing = intent.getStringExtra("chexing")
        // Engine size is read from the realpl extra and later forwarded to AddCarActivity as
        // pailiang.
        pl = intent.getStringExtra("realpl")
        images = intent.getStringExtra("image")
        brandName = intent.getStringExtra("brandName")
        factory = intent.getStringExtra("factory")
        // A null extra appears as the text null in this string template.
        tv_tit.text = "$brandName $chexing $pl"
        Glide.with(this).load(images).into(iv_img)

        Logger.i("sss", "sss" + images)
        // Both bodies put chexing and pl straight into the JSON text. Each tag is the URL followed
        // by this activity's toString().
        NetWorker.getInstance(this)
                .doPost("https://app.carparts.example/productBrand/getYears.shtml", "{\n" + "  \"cheXing\" : \"$chexing\",\n" + "  \"pl\" : \"$pl\"\n" + "}", Bundle.EMPTY, "https://app.carparts.example/productBrand/getYears.shtml" + toString())
        // Only this second request sets a LoadingDialog on the NetWorker instance.
        NetWorker.getInstance(this).setDialog(LoadingDialog(this))
                .doPost("https://app.carparts.example/productBrand/getlevelId.shtml", "{\"cheXing\":\"$chexing\",\"pl\":\"$pl\"}", null, "https://app.carparts.example/productBrand/getlevelId.shtml" + toString())
    }

}
