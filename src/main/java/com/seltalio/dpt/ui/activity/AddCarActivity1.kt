/*
 * Shows the car factories and models of one brand and passes the chosen model on to PaiLActivity.
 * onCreate reads the brand name and logo from the intent, posts the brand through
 * get_myaiche1_netdata, shows the logo and title, and starts a separate GET with a loading dialog.
 * When the reply to the post arrives, onNetWorkResponseSuccess parses it into mProductBrandList,
 * binds it to the expandable list and expands it. onChildClick then indexes that same list, so a
 * tap only resolves once the reply has been parsed.
 */
package com.seltalio.dpt.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ExpandableListView

import com.bumptech.glide.Glide
import com.seltalio.dpt.R
import com.seltalio.dpt.adapter.ExpandableListviewAdapter
import com.seltalio.dpt.adapter.GroupClickListener
import com.seltalio.dpt.adapter.MyAdapter
import com.seltalio.dpt.adapter.ProductBrandAdapter
import com.seltalio.dpt.bean.ExpandableListviewBean
import com.seltalio.dpt.bean.ProductBrandList
import com.seltalio.dpt.dao.entity.BehaviorName
import com.seltalio.dpt.dao.util.saveBehavior
import com.seltalio.dpt.network.NetWorker
import com.seltalio.dpt.ui.base.BaseActivity
import com.seltalio.dpt.ui.base.BaseData
import com.seltalio.dpt.ui.view.LoadingDialog
import com.seltalio.dpt.utils.ActivityManager
import com.seltalio.dpt.utils.StatusBarUtil
import kotlinx.android.synthetic.main.activity_add_car1.*
import org.json.JSONObject

class AddCarActivity1 : BaseActivity(), NetWorker.OnNetWorkListener, ExpandableListView.OnChildClickListener {
    lateinit var expandableListviewAdapter: ExpandableListviewAdapter
    lateinit var myAdapter: MyAdapter
    private var brandName: String? = null
    private var chexing = ""
    private var carsd: Array<Array<String>> = arrayOf()
    private var pinpai = ""

    /**
     * Starts empty and is replaced on every successful reply; productBrandAdapter is built from
     * its data list, so the group and child positions the list view reports index the same entries
     * here.
     */
    private var mProductBrandList: ProductBrandList = ProductBrandList() // 品牌, 车型实体类
    var stringLogo: String? = null
    private var name: String? = null

    override fun onChildClick(parent: ExpandableListView?, v: View?, groupPosition: Int, childPosition: Int, l: Long): Boolean {
        // Both positions come from the list view, so they stay within data and cars as long as the
        // adapter still wraps this list.
        chexing = mProductBrandList.data[groupPosition].cars[childPosition].cheXing

        name = mProductBrandList.data[groupPosition].factory

        // factory holds the same value as name, so PaiLActivity receives it under both "brandName"
        // and "factory".
        var factory = mProductBrandList.data[groupPosition].factory
        val intent = Intent(this, PaiLActivity::class.java)
        intent.putExtra("chexing", chexing)
        intent.putExtra("brandName", name)
        intent.putExtra("image", stringLogo)
        intent.putExtra("factory", factory)

        // Forwards mode (0 when the launching intent has none) and carData unchanged, so the next
        // screen keeps this screen's launch context.
        intent.putExtra("mode", getIntent().getIntExtra("mode", 0))
        intent.putExtra("carData", getIntent().getStringExtra("carData"))

        startActivity(intent)
        // Returning true marks the click as handled.
        return true
    }

    override fun onNetWorkFailure(url: String?, e: String?, bundle: Bundle?) {

    }

    override fun onNetWorkResponse(url: String?, response: String?, bundle: Bundle?): Boolean {
        return true
    }

    override fun onNetWorkResponseSuccess(url: String?, response: String?, bundle: Bundle?) {
        when (url) {
            "https://app.autoparts.example/productBrand/getPLS.shtml" -> {
                // name is only set by onChildClick, so it is null here until a child has been
                // tapped; it goes out under both "name" and "brandName".
                val intent = Intent(this, PaiLActivity::class.java)
                intent.putExtra("name", name)

                intent.putExtra("brandName", name)

                intent.putExtra("mode", getIntent().getIntExtra("mode", 0))
                intent.putExtra("carData", getIntent().getStringExtra("carData"))
                startActivity(intent)
            }

            "https://app.autoparts.example/productBrand/getFAndC.shtml" -> {
                val arrayList = ArrayList<ExpandableListviewBean.HuManBean>()

                val arrayList2 = ArrayList<Array<String>>()

                // Gson parses the whole reply body, and the result replaces any earlier list
                // before the adapter is rebuilt from it.
                mProductBrandList = BaseData.gson.fromJson(response, ProductBrandList::class.java)

                productBrandAdapter = ProductBrandAdapter(mProductBrandList.data)

                expand_list_id.apply {
                    setAdapter(productBrandAdapter)
                }

                // Expands every group, so all models show without tapping their headers.
                for (i in 0 until productBrandAdapter.groupCount) {
                    expand_list_id.expandGroup(i)
                }
                expand_list_id.expandGroup(0)
                expand_list_id.setOnGroupClickListener(GroupClickListener())
                // Registered after the adapter is set, so child taps resolve against the newly
                // parsed data.
                expand_list_id.setOnChildClickListener(this)
            }
        }
    }

    lateinit var productBrandAdapter: ProductBrandAdapter

    private fun get_myaiche1_netdata(brand_name: String) {
        // Keeps the brand in pinpai, then posts it as the JSON body {"brand": brand_name}; the
        // last argument is the URL joined with this activity's toString().
        pinpai = brand_name

        NetWorker.getInstance(this).doPost("https://app.autoparts.example/productBrand/getFAndC.shtml", JSONObject().put("brand", brand_name).toString(), null, "https://app.autoparts.example/productBrand/getFAndC.shtml" + toString())

        var page = BaseData.path.toString()
        // Logs a CLICK behavior labelled "品牌-" plus the brand, with the page taken from
        // BaseData.path.
        saveBehavior(BehaviorName.CLICK, page, "品牌-" + brand_name, true, javaClass.simpleName)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_car1)

        StatusBarUtil.setTranslucentStatus(this, true)

        ActivityManager.carActivityList.add(this)

        init()

        // brandName and brandName1 read the same extra; brandName1 drives the request and the
        // title.
        brandName = intent.getStringExtra("brandName")
        stringLogo = intent.getStringExtra("brandImg")
        var brandName1 = intent.getStringExtra("brandName")

        // The request is sent before the views are filled; the list stays empty until its reply
        // reaches onNetWorkResponseSuccess.
        get_myaiche1_netdata(brandName1)

        // The logo URL comes from the "brandImg" extra and is also kept in stringLogo for
        // onChildClick.
        Glide.with(this).load(stringLogo).into(iv_img)

        tv_tit.text = brandName1

        rl_tit.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })


// 请求网络
        NetWorker.getInstance(this).setDialog(LoadingDialog(this)).doGet(
            "https://app.autoparts.example/carBrand/getCarBrand.shtml", null,
                "https://app.autoparts.example/carBrand/getCarBrand.shtml" + toString()
        )

    }

    fun init() {

    }

}
