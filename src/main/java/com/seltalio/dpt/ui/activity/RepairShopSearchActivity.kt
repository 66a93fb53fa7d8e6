/*
 * Searches repair shops by keyword and lists the results in pages, and while the user types it
 * shows a suggestion list filtered from `RepairShopListActivity.nameList`. Typing only refreshes
 * the suggestions; the search key, the button or `onCreate` start a fresh request, and each
 * further page is asked for when the bottom adapter binds its last item. All requests go through
 * `NetWorker` with this activity as listener, and `onNetWorkResponse` appends results to
 * `mDataList` and advances `page`. The `loading` and `hasMoreData` flags decide whether a
 * next-page request may be sent.
 */
package com.seltalio.dpt.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.seltalio.dpt.R
import com.seltalio.dpt.adapter.RepairShopBottomAdapter
import com.seltalio.dpt.adapter.RepairShopSearchAdapter
import com.seltalio.dpt.bean.RepairShopListBean
import com.seltalio.dpt.bean.RepairShopNameBean
import com.seltalio.dpt.network.NetWorker
import com.seltalio.dpt.ui.base.BaseActivity
import com.seltalio.dpt.ui.view.LoadingDialog
import com.seltalio.dpt.utils.Logger
import com.seltalio.dpt.utils.Utils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.nio.charset.Charset

import org.json.JSONObject

class RepairShopSearchActivity : BaseActivity(), NetWorker.OnNetWorkListener {

  /**
   * Set to true before every request and cleared in both the response and the failure callback, so
   * `bindLastItem` cannot send a second page request while one is pending.
   */
  var loading: Boolean = false
  var repairShopBottomAdapter: RepairShopBottomAdapter? = null
  /**
   * Set from each successful response: a full page of `size` rows means more may follow.
   */
  var hasMoreData: Boolean = false
  var page = 1
  var size = 10
  /**
   * The keyword last submitted, which later page requests reuse, so text typed afterwards but not
   * submitted does not change the paged results.
   */
  var keyBoard = ""

  private fun assignViews() {
    Utils.setBlackFront(this)
    findViewById<View>(R.id.top_view_back).setOnClickListener(View.OnClickListener { finish() })
    // Each edit only refreshes the local suggestion popup and never sends a request.
    findViewById<EditText>(R.id.et_repair_shop_search).addTextChangedListener(object : TextWatcher {
      override fun afterTextChanged(s: Editable?) {
        search(s.toString(), false)

      }

      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
      }

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

      }

    })
    findViewById<EditText>(R.id.et_repair_shop_search).imeOptions = EditorInfo.IME_ACTION_SEARCH
    findViewById<EditText>(R.id.et_repair_shop_search).setOnEditorActionListener(object : TextView.OnEditorActionListener {
      override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        return if (actionId == EditorInfo.IME_ACTION_SEARCH) {
          search(findViewById<EditText>(R.id.et_repair_shop_search).text.toString(), true)
          true
        } else {
          false
        }
      }


    })
    findViewById<Button>(R.id.bt_repair_shop_search).setOnClickListener(View.OnClickListener {
      search(findViewById<EditText>(R.id.et_repair_shop_search).text.toString(), true)
    })
    // Tapping the background makes the root layout focusable and gives it focus, taking focus away
    // from the search field, then hides the soft keyboard.
    findViewById<LinearLayout>(R.id.ll_root).setOnClickListener {

      findViewById<LinearLayout>(R.id.ll_root).isFocusable = true
      findViewById<LinearLayout>(R.id.ll_root).isFocusableInTouchMode = true
      findViewById<LinearLayout>(R.id.ll_root).requestFocus()
      val imm = it.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
      imm.hideSoftInputFromWindow(it.windowToken, 0)
      //隐藏弹出
    }
    findViewById<RecyclerView>(R.id.rv).layoutManager = LinearLayoutManager(this)
    findViewById<RecyclerView>(R.id.rv1).layoutManager = LinearLayoutManager(this)
    // The adapter holds `mDataList` itself, so later changes to that list show up after
    // `notifyDataSetChanged`.
    repairShopBottomAdapter = RepairShopBottomAdapter(mDataList, this, size)
    repairShopBottomAdapter!!.setListener(object : RepairShopBottomAdapter.BinderListener {
      override fun bindLastItem() {
        if (hasMoreData && !loading) {
          loading = true
          // The current page number is sent as `limit`; the first request sends no page
          // parameters, and its response moves `page` from 1 to 2.
          para = "limit=${page}&pageSize=${size}&keyword=" + keyBoard + "&channel=" + 2
          // Encodes the query as UTF-8 bytes, then reads those bytes back as ISO-8859-1 so that
          // each byte becomes exactly one char in the string passed on.
          para = String(para.toByteArray(Charset.forName("utf-8")), Charset.forName("iso-8859-1"))
          NetWorker.getInstance(this@RepairShopSearchActivity).setDialog(LoadingDialog(this@RepairShopSearchActivity)).doGet("https://app.shopfinder.example/repairShop/getServiceShopList.shtml?", para, null, "https://app.shopfinder.example/repairShop/getServiceShopList.shtml?" + this@RepairShopSearchActivity.toString())
        }
      }
    })

    findViewById<RecyclerView>(R.id.rv1).adapter = repairShopBottomAdapter


  }

  private fun search(text: String, click: Boolean) {
    // A submitted search starts over: page 1, an empty result list, and the suggestion popup
    // hidden, so the first response fills a fresh list.
    if (click) {
      keyBoard = text
      page = 1
      loading = true
      mDataList.clear()
      repairShopBottomAdapter?.notifyDataSetChanged()
      findViewById<FrameLayout>(R.id.fl_search).visibility = View.GONE
      para = "keyword=" + keyBoard + "&channel=" + 2
      para = String(para.toByteArray(Charset.forName("utf-8")), Charset.forName("iso-8859-1"))
      NetWorker.getInstance(this).setDialog(LoadingDialog(this)).doGet("https://app.shopfinder.example/repairShop/getServiceShopList.shtml?", para, null, "https://app.shopfinder.example/repairShop/getServiceShopList.shtml?" + toString())
    } else {
      // Suggestions need the name list that `RepairShopListActivity` holds; while it is null,
      // typing does nothing.
      if (RepairShopListActivity.nameList != null) {
        initSearchPop(text)
      }
    }
  }

  private var nameAdapter: RepairShopSearchAdapter? = null
  private var rvDefaultHeight: Int? = null
  /**
   * Filters the known shop names by the typed text and shows them in `rv`, capping its height at
   * five rows.
   */
  private fun initSearchPop(text: String) {
    val showList = ArrayList<RepairShopNameBean>()
    // Blank or whitespace-only text leaves the list empty, which hides the popup; matching is a
    // case-sensitive substring test on `name`.
    if (text.trim().isNotEmpty()) {
      RepairShopListActivity.nameList!!.forEach {
        if (it.name.contains(text)) {
          showList.add(it)
        }
      }
    }
    if (showList.size == 0) {
      findViewById<FrameLayout>(R.id.fl_search).visibility = View.GONE


    } else {
      // The adapter is created on first use and afterwards only given the new text and list.
      if (nameAdapter == null) {
        nameAdapter = RepairShopSearchAdapter(showList, this, text)
        nameAdapter!!.setListener(object : RepairShopSearchAdapter.RepairShopSearchListener {
          override fun click(repairShopNameBean: RepairShopNameBean) {
            findViewById<FrameLayout>(R.id.fl_search).visibility = View.GONE
            val intent = Intent(this@RepairShopSearchActivity, RepairShopDetailActivity::class.java)
            intent.putExtra("id", repairShopNameBean.id.toString())
            startActivity(intent)
          }
        })
        findViewById<RecyclerView>(R.id.rv).adapter = nameAdapter
      } else {
        nameAdapter!!.setSearch(text, showList)
        nameAdapter!!.notifyDataSetChanged()
      }
      // Posted so that it runs after `rv` has been laid out, when its first child has a real
      // height to measure.
      findViewById<RecyclerView>(R.id.rv).post(object : Runnable {
        override fun run() {
          Logger.i("sssssssss", "initSearchPop: ")

          if (findViewById<RecyclerView>(R.id.rv).adapter!!.itemCount > 5) {
            val view1 = findViewById<RecyclerView>(R.id.rv).getChildAt(0)
            if (view1 != null) {
              // With rows 120 px high, the list is held to 600 px; the first row is taken as the
              // height of every row.
              val maxHeight = view1.height * 5
              val layoutParams = findViewById<RecyclerView>(R.id.rv).layoutParams
              // The layout height from before the first cap is stored once, so it can be put back
              // when five or fewer matches remain.
              if (rvDefaultHeight == null) {
                rvDefaultHeight = layoutParams.height
              }
              layoutParams.height = maxHeight
              findViewById<RecyclerView>(R.id.rv).layoutParams = layoutParams
            }

          } else if (rvDefaultHeight != null) {
            val layoutParams = findViewById<RecyclerView>(R.id.rv).layoutParams
            layoutParams.height = rvDefaultHeight!!
            findViewById<RecyclerView>(R.id.rv).layoutParams = layoutParams
          }
          findViewById<FrameLayout>(R.id.fl_search).visibility = View.VISIBLE
        }
      })

    }
  }

  /**
   * The query string of the latest request, rebuilt before each call.
   */
  var para = ""
  private var mDataList = ArrayList<RepairShopListBean>()
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_repair_shop_search)
    // The text is set before `assignViews` adds the `TextWatcher`, so filling in the incoming
    // keyword does not open the suggestion popup. The `text` extra must be present, or the `!!` on
    // the next line throws.
    findViewById<EditText>(R.id.et_repair_shop_search).setText(intent.getStringExtra("text"))
    keyBoard = intent.getStringExtra("text")!!
    assignViews()
    loading = true
    para = "keyword=" + keyBoard + "&channel=" + 2
    para = String(para.toByteArray(Charset.forName("utf-8")), Charset.forName("iso-8859-1"))
    NetWorker.getInstance(this).setDialog(LoadingDialog(this)).doGet("https://app.shopfinder.example/repairShop/getServiceShopList.shtml?", para, null, "https://app.shopfinder.example/repairShop/getServiceShopList.shtml?" + toString())
  }

  override fun onNetWorkFailure(url: String?, e: String?, keyObj: Bundle?) {
    // Only failures of the shop-list request clear `loading`, which lets a later scroll to the
    // last item try again.
    if (url.equals("https://app.shopfinder.example/repairShop/getServiceShopList.shtml?")) {
      loading = false
    }
  }

  override fun onNetWorkResponse(url: String?, response: String?, keyObj: Bundle?): Boolean {
    when {
      url.equals("https://app.shopfinder.example/repairShop/getServiceShopList.shtml?") -> {
        loading = false
        // The response is parsed again for each check; a body with no `success` field, or with any
        // value other than 1, counts as unsuccessful.
        if (JSONObject(response).has("success") && JSONObject(response).getInt("success") == 1) {
          val type = object : TypeToken<ArrayList<RepairShopListBean>>() {}.type
          val dataList = Gson().fromJson<ArrayList<RepairShopListBean>>(JSONObject(response).get("data").toString(), type)
          mDataList.addAll(dataList)
          page++
          if (repairShopBottomAdapter != null) {
            // For example, with `size` 10, a page of 7 rows marks the end: the adapter is told
            // `noMore` and paging stops, while a full page of 10 keeps it open.
            if (dataList.size < size) {
              repairShopBottomAdapter!!.noMore()
              hasMoreData = false
            } else {
              hasMoreData = true
            }
            repairShopBottomAdapter!!.notifyDataSetChanged()
          }
          // Returns false only after a successful shop-list response has been applied, and returns
          // true for unsuccessful responses and for any other URL.
          return false
        } else {
          return true
        }
      }

    }
    return true

  }

  override fun onNetWorkResponseSuccess(url: String?, response: String?, keyObj: Bundle?) {
  }
}
