/*
 * Loads the signed-in user's order list from a fixed endpoint and shows it in a RecyclerView, or
 * shows an empty-state layout when the list is empty. onActivityCreated sends a GET through
 * NetWorker with this fragment as listener, and every pull-to-refresh sends the same request
 * again. The reply arrives in onNetWorkResponseSuccess, which matches on the URL, parses the JSON
 * with the shared Gson in BaseData and fills the views. That callback reads the fragment's view
 * with !!, so the view must still exist when a reply arrives.
 */
package com.seltalio.dpt.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.seltalio.dpt.R
import com.seltalio.dpt.adapter.CashAdapter
import com.seltalio.dpt.bean.OrderList
import com.seltalio.dpt.bean.SESSION
import com.seltalio.dpt.network.NetWorker
import com.seltalio.dpt.ui.base.BaseData
import com.seltalio.dpt.ui.base.BaseFragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

class CashFragment : BaseFragment(), NetWorker.OnNetWorkListener {
    lateinit var cashAdapter: CashAdapter
    lateinit var mSwipeRefreshLayout: SwipeRefreshLayout

    /**
     * A single client per fragment instance is passed into every newGet2 call. It uses 60-second
     * connect, read and write timeouts and retries on connection failure.
     */
    val mOkHttpClient: okhttp3.OkHttpClient = okhttp3.OkHttpClient.Builder()
        .retryOnConnectionFailure(true)
        .connectTimeout(60L, java.util.concurrent.TimeUnit.SECONDS)
        .readTimeout(60L, java.util.concurrent.TimeUnit.SECONDS)
        .writeTimeout(60L, java.util.concurrent.TimeUnit.SECONDS)
        .build()

    override fun onNetWorkResponseSuccess(url: String?, result: String?, info: Bundle?) {

        // Only the order-list URL is handled here, and any other URL passes through with no
        // effect.
        when (url) {
            "https://repair.example/pdd/rp/sxOrderBt/getBtOrderList" -> {
                val packageBean = BaseData.gson.fromJson(
                    result,
                    OrderList::class.java
                )

                // An empty data list shows ll_no and hides the refresh layout srl, so no adapter
                // is built.
                if (packageBean.data.size == 0) {
                    view!!.findViewById<LinearLayout>(R.id.ll_no).visibility = View.VISIBLE
                    view!!.findViewById<SmartRefreshLayout>(R.id.srl).visibility = View.GONE

                } else {
                    val packageBean = BaseData.gson.fromJson(result, OrderList::class.java)
                    val status = packageBean.code
                    // A new CashAdapter is built on every non-empty reply. With no attached
                    // activity the let yields null and the !! throws.
                    cashAdapter =
                        activity?.let { CashAdapter(it) }!!
                    val package1 =
                        BaseData.gson.fromJson(result, OrderList::class.java).data
                    cashAdapter.setData(package1)
                    // The layout manager and adapter are both set again on each reply, so the list
                    // always shows the latest parsed data.
                    view!!.findViewById<RecyclerView>(R.id.rl_view).layoutManager =
                        LinearLayoutManager(getActivity() as Context?)
                    view!!.findViewById<RecyclerView>(R.id.rl_view).adapter = cashAdapter
                }

            }

        }

    }

    override fun onNetWorkFailure(url: String?, msg: String?, info: Bundle?) {
    }

    override fun onNetWorkResponse(url: String?, result: String?, info: Bundle?): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_cash, container, false)

        return view
    }

    override
    fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The arguments are the shared client, the URL, an array holding only the session uid,
        // null, and a string that joins the URL with this fragment's toString().
        NetWorker.getInstance(this).newGet2(
            mOkHttpClient, "https://repair.example/pdd/rp/sxOrderBt/getBtOrderList"
            , arrayOf(SESSION.getInstance().uid)
            , null, "https://repair.example/pdd/rp/sxOrderBt/getBtOrderList" + this.toString()
        )


        view!!.findViewById<SmartRefreshLayout>(R.id.srl).setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshlayout: RefreshLayout) {
                // The refresh animation is closed after a 2000 ms delay whatever the request's
                // outcome, because the reply path never calls finishRefresh itself.
                refreshlayout.finishRefresh(2000)

                // Inside the anonymous listener, bare this is the listener object, so the fragment
                // must be named with this@CashFragment.
                NetWorker.getInstance(this@CashFragment).newGet2(
                    mOkHttpClient, "https://repair.example/pdd/rp/sxOrderBt/getBtOrderList"
                    , arrayOf(SESSION.getInstance().uid)
                    , null, "https://repair.example/pdd/rp/sxOrderBt/getBtOrderList" + this@CashFragment.toString()
                )

            }

        })

    }


}
