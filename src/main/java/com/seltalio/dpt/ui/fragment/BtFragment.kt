/*
 * Lists records fetched for the session uid: once the host activity is created it requests the
 * txRecord endpoint through NetWorker, and pull-to-refresh repeats the request. NetWorker calls
 * back into this fragment, whose success handler matches the plain URL, parses the body into BT
 * and either shows the empty state or binds a new BtAdapter. Failures leave the screen as it was.
 */
package com.seltalio.dpt.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.seltalio.dpt.R
import com.seltalio.dpt.adapter.BtAdapter
import com.seltalio.dpt.bean.BT
import com.seltalio.dpt.bean.SESSION
import com.seltalio.dpt.network.NetWorker
import com.seltalio.dpt.ui.base.BaseData
import com.seltalio.dpt.ui.base.BaseFragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

class BtFragment : BaseFragment(), NetWorker.OnNetWorkListener {
    /**
     * Assigned only after a non-empty response with code 1; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var btAdapter: BtAdapter
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val inflate = inflater.inflate(R.layout.fragment_bt, container, false)

        return inflate
    }

    /**
     * Built once per fragment and used for every request; connection failures are retried, and
     * connect, read and write each time out after 60 seconds.
     */
    val mOkHttpClient: OkHttpClient = OkHttpClient.Builder()
        .retryOnConnectionFailure(true)
        .connectTimeout(60, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .writeTimeout(60, TimeUnit.SECONDS)
        .build()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // In both requests the fifth argument appends this fragment's toString to the URL, so it
        // differs per instance.
        super.onActivityCreated(savedInstanceState)
        //进入成功后的拉取
        NetWorker.getInstance(this).newGet2(
            mOkHttpClient,
            "https://service.example/pdd/rp/sxOrderBt/txRecord",
            arrayOf(SESSION.getInstance().uid),
            null,
            "https://service.example/pdd/rp/sxOrderBt/txRecord$this"
        )
        val srl1 =
            requireView().findViewById(R.id.srl1) as SmartRefreshLayout
        // finishRefresh(2000) is called before the request is sent, so the animation ends after
        // 2000 ms whatever the outcome.
        srl1.setOnRefreshListener { refreshlayout ->
            refreshlayout.finishRefresh(2000)
            NetWorker.getInstance(this).newGet2(
                mOkHttpClient,
                "https://service.example/pdd/rp/sxOrderBt/txRecord",
                arrayOf(SESSION.getInstance().uid),
                null,
                "https://service.example/pdd/rp/sxOrderBt/txRecord$this"
            )
        }

    }

    override fun onNetWorkFailure(url: String?, e: String?, bundle: Bundle?) {
    }

    override fun onNetWorkResponse(url: String?, string: String?, bundle: Bundle?) = true


    override fun onNetWorkResponseSuccess(url: String?, string: String?, bundle: Bundle?) {
        when (url) {
            "https://service.example/pdd/rp/sxOrderBt/txRecord" -> {
                val gson = BaseData.gson
                // Emptiness is checked before the code, so an empty list shows ll_no and hides
                // srl1 whatever code arrives.
                if (gson.fromJson(string, BT::class.java).data.size == 0) {
                    val ll_no: LinearLayout =
                        requireView().findViewById<View>(R.id.ll_no) as LinearLayout
                    ll_no.visibility = View.VISIBLE
                    val srl1: SmartRefreshLayout =
                        requireView().findViewById<SmartRefreshLayout>(R.id.srl1) as SmartRefreshLayout
                    srl1.visibility = View.GONE
                    return
                }
                val fromJson = BaseData.gson.fromJson(string, BT::class.java)
                if (fromJson.code == 1) {
                    // activity!! throws if the fragment is detached; each success builds a fresh
                    // adapter from a body parsed again.
                    btAdapter = BtAdapter(activity!!)
                    val data = BaseData.gson.fromJson(string, BT::class.java).data
                    btAdapter.setData(
                        data.toList()
                    )

                    val rl_tx =
                        requireView().findViewById(R.id.rl_tx) as RecyclerView
                    rl_tx.layoutManager = LinearLayoutManager(activity)
                    // This is the same rl_tx view, so the manager and adapter land on one
                    // RecyclerView.
                    val rl_tx2 =
                        requireView().findViewById(R.id.rl_tx) as RecyclerView
                    rl_tx2.adapter = btAdapter
                }
            }
        }
    }
}
