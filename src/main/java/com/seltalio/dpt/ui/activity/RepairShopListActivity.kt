/*
 * Shows a list of repair shops, a live name-suggestion dropdown over a search box, and a
 * province/city picker popup that narrows the region. onCreate sets up the views, asks for the
 * region lists from the located coordinates (or fixed fallback coordinates), and fetches the shop
 * page for the current city. Both replies arrive in onNetWorkResponse, which dispatches on the
 * request URL. The shop reply fills the shared name and default lists and installs the multi-type
 * adapter. That adapter's tab callback opens the region popup and its tag callback opens a dimmed
 * tag popup. The region popup reads the province and city lists filled by the region reply, so it
 * opens only after that reply has arrived.
 */
package com.seltalio.dpt.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.Button
import android.widget.GridLayout
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.seltalio.dpt.R
import com.seltalio.dpt.adapter.CityAdapter
import com.seltalio.dpt.adapter.ProvinceAdapter
import com.seltalio.dpt.adapter.RepairShopMultiTypeAdapter
import com.seltalio.dpt.adapter.RepairShopSearchAdapter
import com.seltalio.dpt.bean.CityAllListInfo
import com.seltalio.dpt.bean.CityAllListInfo.CityListBean
import com.seltalio.dpt.bean.CityAllListInfo.ProvinceListBean
import com.seltalio.dpt.bean.CityListInfo
import com.seltalio.dpt.bean.RepairShopListBean
import com.seltalio.dpt.bean.RepairShopNameBean
import com.seltalio.dpt.bean.RepairShopPageInfo
import com.seltalio.dpt.bean.SESSION
import com.seltalio.dpt.network.NetWorker
import com.seltalio.dpt.newpackage.utils.BaiduLBSUtil
import com.seltalio.dpt.ui.base.BaseActivity
import com.seltalio.dpt.ui.view.FixedPopupWindow
import com.seltalio.dpt.ui.view.LoadingDialog
import com.seltalio.dpt.ui.view.RepairShopView
import com.seltalio.dpt.utils.Logger
import com.seltalio.dpt.utils.Utils

import java.nio.charset.Charset

import kotlinx.android.synthetic.main.activity_new_repair_shop_list.*
import kotlinx.android.synthetic.main.activity_new_repair_shop_list.top_view_back as iv_back

import org.json.JSONObject

class RepairShopListActivity : BaseActivity(), NetWorker.OnNetWorkListener {
    private val TAG: String = "NewRepairShopListActivi"

    var mProvinceAdapter: ProvinceAdapter? = null
    var mCityAdapter: CityAdapter? = null
    /**
     * Once filled, index 0 holds null as the all-areas entry, so province rows start at position 1
     * and elements are nullable.
     */
    private val mProvinceArraylist = ArrayList<ProvinceListBean?>()
    /**
     * Cities in the popup's right list; first filled from the region reply, later replaced by the
     * selected province's cities.
     */
    private val mCityArraylist = ArrayList<CityListBean>()
    /**
     * Caches city lists by left-list position rather than by province id, so selecting the same
     * province again skips the request.
     */
    private val cityMap = HashMap<Int, ArrayList<CityListBean>>()
    var cityPopWindow: FixedPopupWindow? = null
    private var button: Button? = null
    /**
     * True while the all-areas row (left position 0) is chosen; the confirm button then sends type
     * 0 and region 0 instead of mid and midType.
     */
    var allArea: Boolean = false

    /**
     * Region id and type used by the confirm button when allArea is false; set from the first city
     * of a loaded province or from a tapped city.
     */
    var mid = 0
    var midType = 2
    /**
     * Selected rows in the province and city lists; -1 until showCityPop resolves them, falling
     * back to 0 when no name matches.
     */
    var leftIndex = -1
    var rightIndex = -1
    private var nameAdapter: RepairShopSearchAdapter? = null
    var repairShopMultiTypeAdapter:RepairShopMultiTypeAdapter?=null
    /**
     * Names from the region reply, taken only while still empty; used to preselect popup rows. The
     * city in onCreate is a separate local.
     */
    var province = ""
    var city = ""

    /**
     * Held in the companion, so the lists outlive this activity instance; replaced on each
     * successful shop reply.
     */
    companion object {
        var nameList: List<RepairShopNameBean>? = null
        var defaultList: List<RepairShopListBean>? = null

    }


     override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_repair_shop_list)

        assignViews()

        // Local that shadows the city field; it only feeds the shop request below.
        var city =
            BaiduLBSUtil.city
        // Falls back to a fixed city name when location has not produced one.
        if (city == null) {
            city = "上海"
        }
        // Keeps only the text before the first 市 character, e.g. a name ending in it is sent
        // without it; a name without that character is left whole.
        if ((city as CharSequence).split("市").size > 1) {
            city = city.split("市")[0]
        }
        // Coordinates of exactly 0.0 count as no fix, so the fixed fallback pair is sent instead;
        // jindu goes out as log and weidu as lat.
        if (BaiduLBSUtil.jindu!=0.0&&BaiduLBSUtil.weidu!=0.0){
            getProvinceList(BaiduLBSUtil.jindu,BaiduLBSUtil.weidu)
        }else{
            getProvinceList(121.29,31.14)
        }


        // userId is appended only when the session has a non-empty uid.
        var params = if (TextUtils.isEmpty(SESSION.getInstance().uid)) {
            "city=" + city
        } else {
            "city=" + city + "&userId=" + SESSION.getInstance().uid
        }
        params += "&channel=2"
        // Re-reads the UTF-8 bytes as ISO-8859-1, so each byte becomes one char; a three-byte
        // character turns into three chars.
        params = String(params.toByteArray(Charset.forName("utf-8")), Charset.forName("iso-8859-1"))

        // The reply comes back to this activity's onNetWorkResponse, matched by the URL given as
        // the first argument.
        NetWorker.getInstance(this).setDialog(LoadingDialog(this))
            .doGet(
                "https://app.repairshop.example/repairShop/getXmShopList.shtml?", params, null,
                "https://app.repairshop.example/repairShop/getXmShopList.shtml?" + toString()
            )
    }

    /**
     * Must run after setContentView, because the synthetic view references need the inflated
     * layout.
     */
    private fun assignViews() {
        Utils.setBlackFront(this)
        iv_back.setOnClickListener {
            finish()
        }
        // Every edit refreshes the suggestion dropdown from nameList without leaving this screen.
        et_repair_shop_search.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                search(s.toString(), false)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        et_repair_shop_search.imeOptions = EditorInfo.IME_ACTION_SEARCH
        // The keyboard's search action and the search button both open the search screen; any
        // other action returns false so the default handling runs.
        et_repair_shop_search.setOnEditorActionListener { v, actionId, event ->

            if(actionId == EditorInfo.IME_ACTION_SEARCH){
                search(et_repair_shop_search.text.toString(), true)
                return@setOnEditorActionListener true

            }
            false
        }
        bt_repair_shop_search.setOnClickListener {
            search(et_repair_shop_search.text.toString(), true)
        }
        prv_repair_shop.initLayoutManager(this)
        //点击空白处收起软键盘
        ll_root.setOnClickListener {
            // Making the root focusable lets it take focus away from the search box before the
            // keyboard is hidden.
            ll_root.isFocusable = true
            ll_root.isFocusableInTouchMode = true
            ll_root.requestFocus()
            val inputMethodManager =
                it.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(it.windowToken, 0)
        }

        // rv holds the suggestion rows shown inside fl_search.
        rv.layoutManager = LinearLayoutManager(this)

    }

    /**
     * With search true, the text goes to RepairShopSearchActivity and the dropdown hides; with
     * false, it only filters locally, and nothing happens until the shop reply has set nameList.
     */
    private fun search(text: String, search: Boolean) {
        if (search) {
            fl_search.visibility = View.GONE
            Intent(this, RepairShopSearchActivity::class.java).apply {
                this.putExtra("text", text)
            }.let {
                startActivity(it)
            }
        } else if (nameList != null) {
            initSearchPop(text)
        }
    }

    /**
     * Rebuilds the match list on each call; blank or whitespace-only text yields no matches, which
     * hides the dropdown. Matching is a case-sensitive substring test, e.g. "Auto" matches "Best
     * Auto" but not "best auto".
     */
    private fun initSearchPop(text: String) {
        var l = ArrayList<RepairShopNameBean>()
        if (text.trim() != "") {
            for (bean in nameList!!) {
                val name = bean.name
                if (name.contains(text)) {
                    l.add(bean)
                }
            }
        }

        if (l.size == 0) {
            fl_search.visibility = View.GONE
        } else {
            // The adapter and its click listener are created once; later calls pass the new text
            // and list to the existing adapter.
            if (nameAdapter == null) {
                nameAdapter = RepairShopSearchAdapter(l, this, text)
                nameAdapter!!.setListener(object : RepairShopSearchAdapter.RepairShopSearchListener {
                    override fun click(bean: RepairShopNameBean) {
                        fl_search.visibility = View.GONE
                        startDetailActivity(bean.id.toString())
                    }
                })
                rv.adapter = nameAdapter
            } else {
                nameAdapter!!.setSearch(text, l)
                nameAdapter!!.notifyDataSetChanged()
            }


            // Posted so it runs after the rows are laid out. With more than 5 items the height is
            // capped at five times the first row, e.g. 8 items of 40px give 200px. The height is
            // never reset, so an earlier cap stays when fewer items follow.
            rv.post(Runnable {
                Logger.i("sssssssss", "initSearchPop: ")
                val itemCount = rv.adapter!!.itemCount
                if (itemCount > 5) {
                    // With no child laid out there is no row height to measure, so the cap is
                    // skipped for this pass.
                    if (rv.getChildAt(0) != null) {
                        val height = rv.getChildAt(0).height * 5
                        val layoutParams = rv.layoutParams
                        layoutParams.height = height
                        rv.layoutParams = layoutParams
                    }

                }

                fl_search.visibility = View.VISIBLE
            })


        }

    }

    /**
     * With no provinces loaded it requests them and returns, so the user must tap again after the
     * reply. The popup is built once and reused, so later calls show it again with its previous
     * selection.
     */
    private fun showCityPop() {
        if (mProvinceArraylist.size == 0) {
            if (BaiduLBSUtil.jindu!=0.0&&BaiduLBSUtil.weidu!=0.0){
                getProvinceList(BaiduLBSUtil.jindu,BaiduLBSUtil.weidu)
            }else{
                getProvinceList(121.29,31.14)
            }
            return
        }
        if (cityPopWindow == null) {
            var i = 0

            // Finds the row whose name equals province; the last match wins and the null all-areas
            // row is skipped.
            for (provinceListBean in mProvinceArraylist) {
                if (provinceListBean != null && province == provinceListBean.name) {
                    leftIndex = i
                }
                i++
            }
            if (leftIndex == -1) {
                leftIndex = 0
            }

            i = 0
            // Same lookup for city, run against the cities from the region reply before the list
            // is cleared below.
            for (cityListBean in mCityArraylist) {
                if (city == cityListBean.name) {
                    rightIndex = i
                }
                i++
            }
            if (rightIndex == -1) {
                rightIndex = 0
            }
            val mContext: Context = this
            val contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_repair_shop_city, null)

            button = contentView.findViewById<Button>(R.id.bt_city)
            // A fresh popup starts on all areas, with an empty city list until a province is
            // tapped.
            allArea = true
            mProvinceAdapter = ProvinceAdapter(mContext, mProvinceArraylist, 0)
            contentView.findViewById<ListView>(R.id.ct_listview_left).adapter = mProvinceAdapter
            mCityArraylist.clear()
            mCityAdapter = CityAdapter(mContext, mCityArraylist, 0)
            contentView.findViewById<ListView>(R.id.ct_listview_right).adapter = mCityAdapter


            contentView.findViewById<ListView>(R.id.ct_listview_left).smoothScrollToPositionFromTop(leftIndex, 0, 800)
            contentView.findViewById<ListView>(R.id.ct_listview_right).smoothScrollToPositionFromTop(rightIndex, 0, 800)

            // Position 0 clears the cities and marks all areas. Any other position shows that
            // province's cities, from cityMap or from a request, and resets the city selection to
            // row 0.
            contentView.findViewById<ListView>(R.id.ct_listview_left).onItemClickListener = object : AdapterView.OnItemClickListener {
                override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    mProvinceAdapter!!.setSelectItem(position)
                    mProvinceAdapter!!.notifyDataSetChanged()
                    rightIndex = 0
                    leftIndex = position

                    if (position == 0) {
                        allArea = true
                        mCityArraylist.clear()
                        mCityAdapter!!.notifyDataSetChanged()
                    } else {
                        allArea = false
                        if (cityMap[position] == null) {
                            // The tapped position travels in the bundle so the reply can be
                            // matched against the current selection.
                            val bundle = Bundle()
                            bundle.putInt("position", position)
                            val jsonObject = JSONObject()
                            // The element is non-null here because only index 0 holds null and
                            // position 0 takes the other branch.
                            jsonObject.put("regionId", mProvinceArraylist[position]!!.id)
                            jsonObject.put("type", mProvinceArraylist[position]!!.type)
                            jsonObject.put("channel",2)
                            NetWorker.getInstance(object : NetWorker.OnNetWorkListener {
                                override fun onNetWorkResponse(url: String?, responseString: String?, bundle: Bundle?): Boolean {
                                    when (url) {
                                        "https://app.repairshop.example/myCar/getCityByParentId.shtml" -> {
                                            val cityListInfo = gson.fromJson(responseString, CityListInfo::class.java)
                                            val status1 = cityListInfo.status
                                            if (status1.succeed == 1) {
                                                // Cached before the position check, so a reply for a
                                                // province the user has since left is still kept for
                                                // later taps.
                                                cityMap[position] = cityListInfo.data as ArrayList<CityListBean>
                                                // Applies the cities only if that province is still
                                                // selected; otherwise a slower reply for an earlier
                                                // tap would overwrite the current list.
                                                if (bundle!!.getInt("position") == leftIndex) {
                                                    mCityArraylist.clear()
                                                    mCityArraylist.addAll(cityMap[position]!!)
                                                    mCityAdapter!!.setSelectItem(0)
                                                    rightIndex = 0
                                                    // Selects the first city by default, when the list
                                                    // holds at least one city.
                                                    mCityArraylist.firstOrNull()?.let { mid = it.id; midType = it.type }
                                                    mCityAdapter!!.notifyDataSetChanged()
                                                }
                                            }
                                        }
                                    }
                                    return true
                                }

                                override fun onNetWorkResponseSuccess(url: String?, responseString: String?, bundle: Bundle?) {

                                }

                                // Nothing is cached on failure, so the next tap on that province
                                // requests again.
                                override fun onNetWorkFailure(url: String?, e: String?, bundle: Bundle?) {


                                }
                            })
                                    .setDialog(LoadingDialog(this@RepairShopListActivity, true))
                                    .doPost(
                                            "https://app.repairshop.example/myCar/getCityByParentId.shtml", jsonObject.toString(), bundle,
                                            "https://app.repairshop.example/myCar/getCityByParentId.shtml" + this@RepairShopListActivity.toString()
                                    )
                        } else {
                            // Cached path, with the same outcome as a fresh reply for the selected
                            // province.
                            mCityArraylist.clear()
                            mCityArraylist.addAll(cityMap[position]!!)
                            mCityAdapter!!.setSelectItem(0)
                            rightIndex = 0
                            mCityArraylist.firstOrNull()?.let { mid = it.id; midType = it.type }
                            mCityAdapter!!.notifyDataSetChanged()
                        }
                    }
                }
            }

            // Records the tapped city as the region to apply; rightIndex keeps its row.
            contentView.findViewById<ListView>(R.id.ct_listview_right).onItemClickListener = object : AdapterView.OnItemClickListener {
                override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {


                    mCityAdapter!!.setSelectItem(position)
                    mCityAdapter!!.notifyDataSetChanged()
                    rightIndex = position
                    midType = mCityArraylist[position].type
                    mid = mCityArraylist[position].id
                }
            }
            button!!.setOnClickListener {
                // Publishes the choice through RepairShopView's type and regionId, clears the
                // shared default list and redraws the shop list. The adapter exists here because
                // the popup is opened from its tab callback.
                if (allArea) {
                    RepairShopView.type = 0
                    RepairShopView.regionId = 0
                } else {
                    RepairShopView.type = midType
                    RepairShopView.regionId = mid
                }
                cityPopWindow!!.dismiss()
                RepairShopListActivity.defaultList = null
                repairShopMultiTypeAdapter!!.notifyDataSetChanged()
            }

            // Two thirds of the screen width, e.g. 720px on a 1080px screen; the height spans
            // fl_content as laid out when the popup is first built.
            val width = Utils.getScreenWidth(mContext) * 2 / 3
            val height = fl_content.bottom - fl_content.top
            cityPopWindow = FixedPopupWindow(contentView, width, height)
            cityPopWindow!!.setOnDismissListener(object : PopupWindow.OnDismissListener {
                override fun onDismiss() {
                    // content_view is shown while the popup is open and hidden again here on
                    // dismiss.
                    findViewById<View>(R.id.content_view).visibility = View.GONE
                }
            })
            cityPopWindow!!.setFocusable(true)
            cityPopWindow!!.animationStyle = R.style.AnimBottom_zyyz
        }
        findViewById<View>(R.id.content_view).visibility = View.VISIBLE
        // The gravity form of showAsDropDown needs API 19; older versions place the popup at the
        // end edge instead.
        if (Build.VERSION.SDK_INT >= 19) {
            cityPopWindow!!.showAsDropDown(rl_title, 0, 0, 5)
        } else {
            cityPopWindow!!.showAtLocation(rl_title, Gravity.END, 0, 0)
        }
    }

    private fun startDetailActivity(id: String) {
        Intent(this, RepairShopDetailActivity::class.java).apply {
            this.putExtra("id", id)
        }.let {
            startActivity(it)
        }
    }

    /**
     * Dispatches replies by exact URL. A successful shop reply returns false; every other path, a
     * failed shop reply included, returns true.
     */
    override fun onNetWorkResponse(url: String?, responseString: String?, bundle: Bundle?): Boolean {
        Logger.i(javaClass.simpleName, "onNetWorkResponse: $url$responseString")
        when (url) {
            "https://app.repairshop.example/repairShop/getXmShopList.shtml?" -> {
                val repairShopPageInfo = gson.fromJson(responseString, RepairShopPageInfo::class.java)
                if (repairShopPageInfo.success == 1) {
                    nameList = repairShopPageInfo.allShopList
                    defaultList = repairShopPageInfo.nationwideShopList
                    // Each success builds a new adapter, so repairShopMultiTypeAdapter always
                    // refers to the latest one.
                    repairShopMultiTypeAdapter = RepairShopMultiTypeAdapter(repairShopPageInfo, this,prv_repair_shop, object : RepairShopMultiTypeAdapter.TabClickListener {
                        override fun tabClick() {
                            showCityPop()
                        }

                        override fun tagClick(tag: Array<String?>?) {
                            val view = View.inflate(this@RepairShopListActivity, R.layout.pop_service_tag, null)
                            val gl = view.findViewById<GridLayout>(R.id.gl)
                            // tag must be non-null; each entry becomes one gray text item in the
                            // grid.
                            for (s in tag!!) {
                                val itemView = LayoutInflater.from(this@RepairShopListActivity)
                                    .inflate(R.layout.item_gray_circle_text_16sp, gl, false)
                                val textView = itemView.findViewById<TextView>(R.id.tv)
                                textView.text = s
                                gl.addView(itemView)
                            }
                            view.findViewById<View>(R.id.bt).setOnClickListener { if (tagPopWindow!!.isShowing) tagPopWindow!!.dismiss() }
                            // A new popup is built on each tag tap; the field keeps only the
                            // latest, which the close button dismisses.
                            tagPopWindow = FixedPopupWindow(view, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
                            tagPopWindow!!.isFocusable = true
                            tagPopWindow!!.setOnDismissListener(object : PopupWindow.OnDismissListener {
                                override fun onDismiss() {
                                    val lp = window.attributes
                                    lp.width = RelativeLayout.LayoutParams.MATCH_PARENT
                                    lp.height = RelativeLayout.LayoutParams.MATCH_PARENT
                                    lp.alpha = 1f
                                    window.attributes = lp
                                }
                            })
                            // Dims the activity window to 0.7 alpha while the tag popup shows; the
                            // dismiss listener restores 1.
                            val lp = window.attributes
                            lp.width = RelativeLayout.LayoutParams.MATCH_PARENT
                            lp.height = RelativeLayout.LayoutParams.MATCH_PARENT
                            lp.alpha = 0.7f
                            window.attributes = lp
                            tagPopWindow!!.showAtLocation(et_repair_shop_search, Gravity.BOTTOM, 0, 0)
                        }
                    })
                    prv_repair_shop.adapter = repairShopMultiTypeAdapter
                    return false
                }

            }
            "https://app.repairshop.example/myCar/getCityByDW.shtml",
            "https://app.repairshop.example/myCar/getCityListById.shtml" -> {

                // Both region requests share this branch, so the by-id request fills the same
                // lists as the located one.
                val info = gson.fromJson(responseString, CityAllListInfo::class.java)
                val status = info.status
                if (status.succeed == 1) {
                    // Names are set only while empty, so the first successful reply decides the
                    // preselection.
                    if (city == "") {
                        city = info.cityIndex
                    }
                    if (province == "") {
                        province = info.provinceIndex
                    }


                    // Lists are filled only when empty, so repeated region replies add no
                    // duplicate rows; the null goes in first so provinces start at position 1.
                    if (mProvinceArraylist.size == 0) {
                        // 第0项代表全部地区
                        mProvinceArraylist.add(0,null)
                        mProvinceArraylist.addAll(info.provinceList)
                    }
                    if (mCityArraylist.size == 0) {
                        mCityArraylist.addAll(info.cityList)
                    }
                }
            }
        }
        return true
    }

    /**
     * Sends latitude as lat and longitude as log; the reply fills the region lists through
     * onNetWorkResponse. Any exception while building the request is dropped.
     */
    private fun getProvinceList(jindu:Double,weidu:Double) {
        try {
            val jsonObject = JSONObject()

            jsonObject.put("lat", weidu)
            jsonObject.put("log", jindu)
            jsonObject.put("channel",2)
            NetWorker.getInstance(this).setDialog(LoadingDialog(this, true))
                    .doPost(
                            "https://app.repairshop.example/myCar/getCityByDW.shtml", jsonObject.toString(), null,
                            "https://app.repairshop.example/myCar/getCityByDW.shtml" + toString()
                    )
        } catch (e: Exception) {

        }

    }

    /**
     * Requests the region lists for one region id with type fixed at 2; its reply goes through the
     * same branch as the located request.
     */
    private fun getProvinceListById(regionId:Int) {
        try {
            val jsonObject = JSONObject()

            jsonObject.put("regionId", regionId)
            jsonObject.put("type", 2)
            jsonObject.put("channel",2)


            NetWorker.getInstance(this).setDialog(LoadingDialog(this, true))
                    .doPost(
                            "https://app.repairshop.example/myCar/getCityListById.shtml", jsonObject.toString(), null,
                            "https://app.repairshop.example/myCar/getCityListById.shtml" + toString()
                    )
        } catch (e: Exception) {

        }

    }

    override fun onNetWorkResponseSuccess(url: String?, responseString: String?, bundle: Bundle?) {

    }

    /**
     * Failures leave the lists unchanged, so showCityPop keeps requesting until a region reply
     * succeeds.
     */
    override fun onNetWorkFailure(url: String?, e: String?, bundle: Bundle?) {

    }

    /**
     * Used by the tag popup callback above; null until the first tag tap.
     */
    private var tagPopWindow: PopupWindow? = null

}
