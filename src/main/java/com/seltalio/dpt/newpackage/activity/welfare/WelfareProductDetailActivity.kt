/*
 * Shows one welfare product's detail screen. onCreate posts the product id and user id to
 * productItem, and a successful reply fills the image pager, prices, stock and HTML description,
 * then chains a productBuyRecord request whose records drive a looping recent-buyer banner.
 * Activity date ranges in a note are filled from WelfareUtil, either from data it already holds or
 * from an asynchronous query. onStop disables the buy button; once the product has loaded, onStart
 * asks checkBuyCount, which either re-enables the button or closes the screen. The pager adapter
 * holds the same imageList instance, so refilling that list and notifying the adapter updates the
 * pages.
 */
package com.seltalio.dpt.newpackage.activity.welfare

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.ImageView

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.seltalio.dpt.SeltalioOwnApp
import com.seltalio.dpt.R
import com.seltalio.dpt.bean.AbstractBean
import com.seltalio.dpt.bean.SESSION
import com.seltalio.dpt.bean.welfare.WelfareActivityBean
import com.seltalio.dpt.bean.welfare.WelfareProductBean
import com.seltalio.dpt.bean.welfare.WelfareUserRecord
import com.seltalio.dpt.network.NetWorker
import com.seltalio.dpt.newpackage.utils.MyImageGetter
import com.seltalio.dpt.newpackage.utils.UrlTagHandler
import com.seltalio.dpt.ui.activity.CheckOutActivity
import com.seltalio.dpt.ui.base.BaseActivity
import com.seltalio.dpt.ui.view.LoadingDialog
import com.seltalio.dpt.utils.Logger
import com.seltalio.dpt.utils.StatusBarUtil
import com.seltalio.dpt.utils.ToastUtil
import com.seltalio.dpt.utils.Utils
import com.seltalio.dpt.utils.WelfareUtil
import com.google.gson.reflect.TypeToken

import java.text.SimpleDateFormat

import kotlinx.android.synthetic.main.activity_welfare_product_detail.*

import org.json.JSONException
import org.json.JSONObject

class WelfareProductDetailActivity : BaseActivity(), NetWorker.OnNetWorkListener{

    /**
     * Handed to the pager adapter by reference in assignViews, so setProductData must clear and
     * refill this list rather than replace it.
     */
    var imageList = ArrayList<String>()
    /**
     * Total page count for the "current/total" indicator; stays 0 until product data arrives.
     */
    var imageSize = 0
    /**
     * Filled by productBuyRecord replies with addAll, so a repeated reply appends rather than
     * replaces; nicknames are masked in place.
     */
    var recordList = ArrayList<WelfareUserRecord>()
    /**
     * Position of the buyer currently shown in the banner.
     */
    var index = 0
    /**
     * Assigned only by setRecordData, and only when recordList is non-empty.
     */
    lateinit var animationListener:Animation.AnimationListener
    /**
     * Set only by a productItem reply with code 1; the buy button and onStart check isInitialized
     * before touching it.
     */
    lateinit var welfareProductBean: WelfareProductBean
    /**
     * Read from the "id" extra and sent as prizeId to checkBuyCount.
     */
    var prizeId = "0"
    /**
     * When true, the screen closes right after it starts checkout.
     */
    var isPrize = false
    /**
     * Sent as activityId to checkBuyCount.
     */
    var activityId = "0"
    /**
     * Sent as activityType to checkBuyCount; it starts as "0".
     */
    var activityType = "0"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_welfare_product_detail)
        StatusBarUtil.setTranslucentStatus(this, true)
        // Runs before the request so the adapter exists by the time setProductData calls
        // notifyDataSetChanged on it.
        assignViews()
        isPrize = intent.getBooleanExtra("isPrize", false)
        prizeId = intent.getStringExtra("id")
        activityId = intent.getStringExtra("activityId")
        // Request body carries the session user id and the product id from the "id" extra.
        val jsonObject = JSONObject()
        jsonObject.put("userId", SESSION.getInstance().uid)
        jsonObject.put("id", intent.getStringExtra("id"))
        // The reply reaches onNetWorkResponse, which branches on this same URL string.
        NetWorker.getInstance(this)
            .setDialog(LoadingDialog(this))
            .doPostWithObject("https://mall.example/pdd/rp/welfare/productItem", jsonObject.toString(), null, "https://mall.example/pdd/rp/welfare/productItem")
        // Runs independently of the product request; its result goes only to the note text.
        setActivityInfo()
    }

    /**
     * 初始化图片轮播、原价删除线和购买按钮
     */
    fun assignViews() {
        vp.adapter = WelfareProductPagerAdapter(this, imageList)
        // Posted so it runs after layout, when layoutParams exist; setting the height to the
        // screen width makes the pager square.
        vp.post {
            val layoutParams = vp.layoutParams
            layoutParams.height = Utils.getScreenWidth(this@WelfareProductDetailActivity)
            vp.layoutParams = layoutParams
        }
        vp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                // position is zero-based, so the second page of three shows "2/3".
                tv_product_index.text = "${position + 1}/${imageSize}"
            }
        })
        // Assigns the flags outright, replacing whatever paint flags the view had.
        tv_original_price_value.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        bt_buy.setOnClickListener{
            // Taps before the product has loaded do nothing.
            if(::welfareProductBean.isInitialized){
                val intent = Intent(this, CheckOutActivity::class.java)
                val icintent = this.getIntent()
                val jsonObject = JSONObject()
                jsonObject.put("factorySn", welfareProductBean.getFactorySn())
                // Keeps the main image path from its first "images" onward, so a path like
                // x/images/a.jpg becomes images/a.jpg.
                val startIndex = welfareProductBean.getMainImage().indexOf("images")
                val substring = welfareProductBean.getMainImage().substring(startIndex)
                jsonObject.put("mainImage", substring)
                // Checkout always starts with a quantity of 1.
                jsonObject.put("number", 1)
                jsonObject.put("price", welfareProductBean.getCostPrice())
                jsonObject.put("productId", welfareProductBean.getProductId())
                jsonObject.put("productName", welfareProductBean.getProductName())
                jsonObject.put("spid", welfareProductBean.getSpid())
                jsonObject.put("pnid", "")
                jsonObject.put("stock", welfareProductBean.getStorage())
                jsonObject.put("supplierCode", welfareProductBean.getSupplierCode())
                jsonObject.put("tmpPrice", welfareProductBean.getTmpPrice())
                jsonObject.put("gpPrice", welfareProductBean.getGpPrice())
                intent.putExtra("goods", jsonObject.toString())
                intent.putExtra("productId", welfareProductBean.getProductId())
                intent.putExtra("categoryId", welfareProductBean.getCategoryId())
                intent.putExtra("prizeId", welfareProductBean.getPrizeId())
                // The goods JSON and the ids ride as extras; request code 1.
                startActivityForResult(intent, 1)
                // For a prize, checkout replaces this screen instead of sitting on top of it.
                if (isPrize) {
                    finish()
                }
            }
        }
    }

    /**
     * 设置活动时间信息
     */
    @SuppressLint("SetTextI18n")
    private fun setActivityInfo(){
        // Dates are shown as year-month-day without a time.
        val format = SimpleDateFormat("yyyy-MM-dd")
        val note : String
        // When WelfareUtil reports usable data, its stored map is read directly, and the !! calls
        // require all three keys to be present.
        if(WelfareUtil.checkData()){
            val welfareInfo: HashMap<String, WelfareActivityBean> = WelfareUtil.getWelfareInfo()
            // The layout note holds placeholder lines such as "label： 至" with blank dates; each
            // replace fills only an exact match, so changing the layout wording would leave that
            // line blank.
            val notePrefix = tv_welfare_product_note.text.toString()
            val replaceText1 = notePrefix.replace("抽奖活动时间： 至",
                "抽奖活动时间：${format.format(welfareInfo["drawInfo"]!!.startTime)} 至 ${format.format(welfareInfo["drawInfo"]!!.endTime)}")
            val replaceText2 = replaceText1.replace("限时折扣时间： 至",
                "限时折扣时间：${format.format(welfareInfo["discountInfo"]!!.startTime)} 至 ${format.format(welfareInfo["discountInfo"]!!.endTime)}")
            note = replaceText2.replace("1元抢好物时间： 至",
                "1元抢好物时间：${format.format(welfareInfo["snapInfo"]!!.startTime)} 至 ${format.format(welfareInfo["snapInfo"]!!.endTime)}")
            tv_welfare_product_note.text = note
            ll_activity_info.visibility = View.VISIBLE
        }else{
            // Asynchronous path: the views update only when the listener fires.
            WelfareUtil.queryWelfareInfo(object : WelfareUtil.WelfareInfoListener{
                override fun onResponse(map: HashMap<String, WelfareActivityBean>) {
                    var note = tv_welfare_product_note.text.toString()
                    // Checked again inside the callback; if the data is now usable, all three
                    // entries are required, otherwise each missing entry gets the "not yet
                    // started" wording.
                    if(WelfareUtil.checkData()){
                        val replaceText1 = note.replace("抽奖活动时间： 至",
                            "抽奖活动时间：${format.format(map["drawInfo"]!!.startTime)} 至 ${format.format(map["drawInfo"]!!.endTime)}")
                        val replaceText2 = replaceText1.replace("限时折扣时间： 至",
                            "限时折扣时间：${format.format(map["discountInfo"]!!.startTime)} 至 ${format.format(map["discountInfo"]!!.endTime)}")
                        note = replaceText2.replace("1元抢好物时间： 至",
                            "1元抢好物时间：${format.format(map["snapInfo"]!!.startTime)} 至 ${format.format(map["snapInfo"]!!.endTime)}")
                    }else{
                        val welfareActivityBeanDraw = map["drawInfo"]
                        val welfareActivityBeanDiscount = map["discountInfo"]
                        val welfareActivityBeanSnap = map["snapInfo"]
                        val replaceText1 = welfareActivityBeanDraw?.run {
                            note.replace("抽奖活动时间： 至",
                                "抽奖活动时间：${format.format(startTime)} 至 ${format.format(endTime)}")
                        } ?: note.replace("抽奖活动时间： 至","抽奖活动时间：活动暂未开启")
                        val replaceText2 = welfareActivityBeanDiscount?.run {
                            replaceText1.replace("限时折扣时间： 至",
                                "限时折扣时间：${format.format(startTime)} 至 ${format.format(endTime)}")
                        } ?: replaceText1.replace("限时折扣时间： 至","限时折扣时间：活动暂未开启")
                        note = welfareActivityBeanSnap?.run {
                            replaceText2.replace("1元抢好物时间： 至",
                                "1元抢好物时间：${format.format(startTime)} 至 ${format.format(endTime)}")
                        } ?: replaceText2.replace("1元抢好物时间： 至","1元抢好物时间：活动暂未开启")
                    }
                    tv_welfare_product_note.text = note
                    ll_activity_info.visibility = View.VISIBLE
                }
            })
        }
    }

    /**
     * 获取到商品信息后调用此方法设置商品信息
     */
    @SuppressLint("SetTextI18n")
    private fun setProductData(){
        //检测图片列表
        imageList.clear()
        // Detail images are separated by ";", so "a.jpg;b.jpg" gives two pages.
        if(!TextUtils.isEmpty(welfareProductBean.getDetailImage())){
            imageList.addAll(welfareProductBean.getDetailImage().split(";"))
        }else{
            // A single empty entry keeps one page in the pager, so the indicator reads 1/1.
            imageList.add("")
        }
        imageSize = imageList.size
        tv_product_index.text = "1/${imageSize}"
        // Works only because the adapter shares imageList; the adapter's getCount now returns the
        // new size.
        vp.adapter?.notifyDataSetChanged()
        // The large price shows gpPrice; the struck-through line shows originalPrice.
        tv_discount_price_value.text = welfareProductBean.getGpPrice().toString()
        tv_original_price_value.text = "原价：¥${welfareProductBean.getOriginalPrice()}"
        // Stock shows prizeNumber, whereas checkout's stock field uses getStorage.
        tv_stock.text = "库存:" + welfareProductBean.getPrizeNumber()
        tv_single_welfare_product_name.text = welfareProductBean.getProductName()
        if(TextUtils.isEmpty(welfareProductBean.getDescription())){
            tv_welfare_product_detail.text = "暂无商品详情"
        }else{
            // API 24 and above needs the overload with a mode flag; older versions use the older
            // two-handler overload.
            tv_welfare_product_detail.text = if (Build.VERSION.SDK_INT >= 24) {
                Html.fromHtml(welfareProductBean.getDescription(), Html.FROM_HTML_MODE_LEGACY, MyImageGetter(this, tv_welfare_product_detail, 15), UrlTagHandler(this))
            } else {
                Html.fromHtml(welfareProductBean.getDescription(), MyImageGetter(this, tv_welfare_product_detail, 15, false), UrlTagHandler(this))
            }
            // Needed for link spans from the HTML to respond to taps.
            tv_welfare_product_detail.movementMethod = LinkMovementMethod.getInstance()
        }
        // The scroll content stays hidden until every field above has been filled.
        sv_content.visibility = View.VISIBLE
    }

    /**
     * 获取到最新购买记录信息后调用此方法设置最新购买信息
     */
    private fun setRecordData(){
        // An empty list leaves the banner hidden and animationListener unassigned.
        if(!recordList.isEmpty()){
            //手机号脱敏处理
            for(welfareBuyRecord in recordList){
                val nickName = welfareBuyRecord.getNickName()
                // An 11-character all-digit nickname is treated as a phone number, and characters
                // 3 to 6 are masked, e.g. 12345678901 becomes 123****8901.
                if(nickName != null &&  nickName.length == 11  && TextUtils.isDigitsOnly(nickName)){
                    val sb = StringBuilder(nickName)
                    sb.replace(3, 7, "****")
                    welfareBuyRecord.setNickName(sb.toString())
                }
            }
            animationListener = object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {

                }

                // Each finished pass advances to the next buyer, wrapping after the last, so three
                // records cycle 0, 1, 2, 0. The next pass is then started with the same listener,
                // so the banner loops until the screen goes away.
                override fun onAnimationEnd(animation: Animation) {
                    if (index >= recordList.size - 1) {
                        index = 0
                    } else {
                        index++
                    }
                    // Uses the application context, so the load is not tied to this activity's
                    // lifecycle; the default head image covers loading and failure.
                    Glide.with(SeltalioOwnApp.sContent).load(recordList[index].getImage())
                            .error(R.mipmap.mine_pic_head_portrait)
                            .placeholder(R.mipmap.mine_pic_head_portrait)
                            .into(iv_user_icon)
                    tv_user_name.text = recordList[index].getNickName()
                    sv_user.post {
                        sv_user.width = sv_user.width
                        sv_user.startAnimation(animationListener)
                    }
                }

                override fun onAnimationRepeat(animation: Animation) {

                }

            }
            // Shows the record at the current index before the first pass starts.
            Glide.with(SeltalioOwnApp.sContent).load(recordList[index].getImage())
                    .error(R.mipmap.mine_pic_head_portrait)
                    .placeholder(R.mipmap.mine_pic_head_portrait)
                    .into(iv_user_icon)
            tv_user_name.text = recordList[index].getNickName()
            sv_user.post {
                sv_user.width = sv_user.width
                sv_user.startAnimation(animationListener)
                // Shifts the banner by its own width before making it visible.
                sv_user.translationX = sv_user.width.toFloat()
                sv_user.visibility = View.VISIBLE
                sv_user.startAnimation(animationListener)
            }
        }
    }

    /**
     * Builds one center-cropped ImageView per page and returns that view as the page key, which is
     * why isViewFromObject compares by identity and destroyItem casts the key back to a View.
     */
    class WelfareProductPagerAdapter(var context: Context, var list: ArrayList<String>) : PagerAdapter() {

        override fun getCount(): Int {
            return list.size
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view == `object`
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val img = ImageView(context)
            img.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            img.scaleType = ImageView.ScaleType.CENTER_CROP
            container.addView(img)
            // An image that fails to load or is still loading shows img_default.
            Glide.with(SeltalioOwnApp.sContent).load(list[position]).error(R.drawable.img_default)
                .placeholder(R.drawable.img_default)
                .into(img)
            return img
        }
    }

    override fun onStop() {
        super.onStop()
        // Together with onStart, this forces a fresh buy-count check before the button works again
        // after the screen was hidden.
        bt_buy.isEnabled = false
    }
    override fun onStart() {
        super.onStart()
        //校验购买次数
        if(::welfareProductBean.isInitialized){
            val jsonObject = JSONObject()
            try {
                jsonObject.put("userId", SESSION.getInstance().uid)
                jsonObject.put("activityId", activityId)
                jsonObject.put("prizeId", prizeId)
                jsonObject.put("activityType", activityType)
            }catch (e: JSONException){
                e.printStackTrace()
            }
            // Uses its own listener, so this reply never goes through the activity's
            // onNetWorkResponse.
            NetWorker.getInstance(object : NetWorker.OnNetWorkListener {
                override fun onNetWorkFailure(url: String, e: String, bundle: Bundle) {

                }

                override fun onNetWorkResponse(url: String, string: String, bundle: Bundle?): Boolean {
                    val abstractBean: AbstractBean<Boolean> = gson.fromJson(string, object : TypeToken<AbstractBean<Boolean>>(){}.type)
                    // data true shows the server message and closes the screen; false re-enables
                    // buying.
                    if(abstractBean.data){
                        ToastUtil.showToast(this@WelfareProductDetailActivity, abstractBean.message)
                        finish()
                    }else{
                        bt_buy.isEnabled = true
                    }
                    return false
                }

                override fun onNetWorkResponseSuccess(url: String, string: String, bundle: Bundle) {

                }

            }).setDialog(LoadingDialog(this@WelfareProductDetailActivity))
                .doPostWithObject("https://mall.example/pdd/rp/welfare/checkBuyCount", jsonObject.toString(), null, "https://mall.example/pdd/rp/welfare/checkBuyCount")
        }
    }

    override fun onNetWorkFailure(url: String?, e: String?, bundle: Bundle?) {

    }

    override fun onNetWorkResponse(url: String?, string: String?, bundle: Bundle?): Boolean {
        // Replies are routed by the URL they were requested with; any other URL is ignored.
        when(url){
            "https://mall.example/pdd/rp/welfare/productItem" ->{
                try {
                    val abstractBean: AbstractBean<WelfareProductBean> = gson.fromJson(string, object : TypeToken<AbstractBean<WelfareProductBean>>(){}.type)
                    // Code 1 means success; any other code shows the server message and closes the
                    // screen.
                    if(abstractBean.code == 1){
                        welfareProductBean = abstractBean.data
                        setProductData()
                        val jsonObject = JSONObject()
                        jsonObject.put("id", intent.getStringExtra("id"))
                        // The buy-record request is chained only after a successful product reply,
                        // and it is sent without a loading dialog.
                        NetWorker.getInstance(this)
                                .doPostWithObject("https://mall.example/pdd/rp/welfare/productBuyRecord", jsonObject.toString(), null, "https://mall.example/pdd/rp/welfare/productBuyRecord")
                    }else{
                        ToastUtil.showToast(this@WelfareProductDetailActivity, abstractBean.message)
                        finish()
                    }
                }catch (e: Exception){
                    // If the typed parse or setProductData throws, the reply is parsed again as a
                    // plain bean, and the screen closes if its code is not 1.
                    val abstractBean1: AbstractBean<*> = gson.fromJson(string, AbstractBean::class.java)
                    if(abstractBean1.code != 1){
                        ToastUtil.showToast(this, abstractBean1.message)
                        finish()
                    }
                    Logger.e("TAG", "onNetWorkResponse: ", e)
                }
            }
            "https://mall.example/pdd/rp/welfare/productBuyRecord" ->{
                // Not wrapped in try, unlike the product branch.
                val abstractBean: AbstractBean<ArrayList<WelfareUserRecord>> = gson.fromJson(string, object : TypeToken<AbstractBean<ArrayList<WelfareUserRecord>>>(){}.type)
                if(abstractBean.code == 1){
                    recordList.addAll(abstractBean.data)
                    setRecordData()
                }
            }
        }
        return false
    }

    override fun onNetWorkResponseSuccess(url: String?, string: String?, bundle: Bundle?) {

    }

}
