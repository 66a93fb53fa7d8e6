/*
 * Shows the user's account balance and links to the cash and detail screens. The balance is
 * fetched with the session uid on every onResume, so it refreshes whenever the screen returns to
 * the front. The reply is parsed as Balance and written to tv_mon. A null balance leaves the
 * previous text as it was. init wires the back button and the three navigation taps once in
 * onCreate.
 */
package com.seltalio.dpt.ui.activity

import android.os.Bundle
import com.seltalio.dpt.R
import com.seltalio.dpt.bean.Balance
import com.seltalio.dpt.bean.SESSION
import com.seltalio.dpt.network.NetWorker
import com.seltalio.dpt.ui.base.BaseActivity
import com.seltalio.dpt.ui.base.BaseData
import com.seltalio.dpt.ui.view.LoadingDialog
import com.seltalio.dpt.utils.StatusBarUtil
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.activity_property.*
import okhttp3.OkHttpClient
import org.jetbrains.anko.startActivity

class PropertyActivity : BaseActivity(), NetWorker.OnNetWorkListener {
    /**
     * This client is passed to newGet2 for the balance request.
     */
    val mOkHttpClient: OkHttpClient = OkHttpClient.Builder()
        .retryOnConnectionFailure(true)
        .connectTimeout(60, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .writeTimeout(60, TimeUnit.SECONDS)
        .build()


    /**
     * A failed request leaves tv_mon unchanged.
     */
    override fun onNetWorkFailure(url: String?, e: String?, bundle: Bundle?) {  }

    override fun onNetWorkResponse(url: String?, string: String?, bundle: Bundle?): Boolean {
        return true
    }

    override fun onNetWorkResponseSuccess(url: String?, string: String?, bundle: Bundle?) {
        if (url != null) {
            when (url) {
                "https://api.carparts.example/pdd/rp/sxOrderBt/getBalance" -> {

                    val sdUser = BaseData.gson.fromJson(string, Balance::class.java)
                    // A null balance returns before tv_mon is touched, so the last shown value
                    // stays.
                    if (sdUser.data.balance==null){
                        return
                    }

                    val balance = BaseData.gson.fromJson(string, Balance::class.java).data.balance
                    // String templating shows the balance as its toString form.
                    tv_mon.text = "$balance"
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_property)
        init()
    }

    /**
     * Fetching here rather than in onCreate refreshes the balance after returning from
     * CashActivity or DetailedActivity.
     */
    override fun onResume() {
        super.onResume()

        NetWorker.getInstance(this).setDialog(LoadingDialog(this, "正在加载"))
            .newGet2(
                mOkHttpClient,
                "https://api.carparts.example/pdd/rp/sxOrderBt/getBalance",
                arrayOf(
                    (SESSION.getInstance().uid)
                ),
                null,
                "https://api.carparts.example/pdd/rp/sxOrderBt/getBalance" + this.toString()
            )
    }

    fun init() {
        rl_black.setOnClickListener { finish() }
        StatusBarUtil.setTranslucentStatus(this)

        btn_give.setOnClickListener {
startActivity<CashActivity>()
        }
        tv_tix.setOnClickListener {
            // DetailedActivity gets type "1" from tv_tix and type "2" from tv_mx.
            startActivity<DetailedActivity>("type" to "1")
        }
        tv_mx.setOnClickListener {
            startActivity<DetailedActivity>("type" to "2")
        }
    }


}
