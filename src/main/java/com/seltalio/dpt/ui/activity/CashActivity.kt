/*
 * Runs a cash-out screen: it loads the user's balance and bound WeChat and Alipay accounts from
 * the server, lets the user choose a payout method, and binds, unbinds or edits those accounts.
 * Requests go through the NetWorker singleton, and replies arrive in onNetWorkResponseSuccess,
 * which branches on the request URL. The balance is fetched on every resume and again after each
 * saveTxInfo reply, so labels and button actions are rebuilt from the server's data after each
 * change. payModel, set by the two method tiles, decides which layout showDialog and showDialogXg
 * inflate, and authListener passes the WeChat login result to checkUser, which posts the binding.
 */
package com.seltalio.dpt.ui.activity

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.seltalio.dpt.R
import com.seltalio.dpt.bean.Balance
import com.seltalio.dpt.bean.SESSION
import com.seltalio.dpt.bean.Type
import com.seltalio.dpt.dao.entity.BehaviorName
import com.seltalio.dpt.dao.util.saveBehavior
import com.seltalio.dpt.network.NetWorker
import com.seltalio.dpt.ui.base.BaseActivity
import com.seltalio.dpt.ui.base.BaseData
import com.seltalio.dpt.ui.base.Smit
import com.seltalio.dpt.ui.view.LoadingDialog
import com.seltalio.dpt.utils.Logger
import com.seltalio.dpt.utils.SharedPreferencesUtils
import com.seltalio.dpt.utils.StatusBarUtil
import com.seltalio.dpt.utils.ToastUtil
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA

import java.math.BigDecimal
import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import org.json.JSONObject

class CashActivity : BaseActivity(), NetWorker.OnNetWorkListener {
    private var thirdPartyId: String? = null
    var msg:String?= null
    var phone: String? = null
    /**
     * Set true by the WeChat tile and false by the Alipay tile; showDialog and showDialogXg choose
     * the WeChat or Alipay layout from it.
     */
    var payModel = false
    private var wechatAccount: String? = null//微信账户
    private var alipayAccount: String? = null//支付宝账户
    private var alipayName: String? = null//支付宝姓名
    private var name: String? = null //微信昵称
    private var openid: String? = null //微信openId
    /**
     * Status from the latest submitTx reply, -1 until one arrives. In onNetWorkResponseSuccess, 0
     * shows the server message as a toast and 1 opens the dia_zz dialog.
     */
    var status = -1
    private var platformId: String? = null
    private val preferences: SharedPreferencesUtils by lazy {
        SharedPreferencesUtils(this)
    }
    /**
     * Shared by every getBalance call through newGet2, with 60-second connect, read and write
     * timeouts and retries on connection failure.
     */
    val mOkHttpClient: OkHttpClient = OkHttpClient.Builder().retryOnConnectionFailure(true)
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build()

    override fun onResume() {
        super.onResume()
        var loadingDialog = LoadingDialog(this, "正在加载")
        // Fetches the balance each time the screen resumes, including after returning from the
        // WeChat login, so the labels and bind buttons match the server. The last argument is the
        // URL with this activity's toString() appended.
        NetWorker.getInstance(this).setDialog(loadingDialog).newGet2(mOkHttpClient, "https://api.cashout.example/pdd/rp/sxOrderBt/getBalance", arrayOf(SESSION.getInstance().uid), null, "https://api.cashout.example/pdd/rp/sxOrderBt/getBalance"+toString())

    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cash)
        init()
        // This first listener always starts WeChat login; the getBalance reply replaces it with
        // either an unbind action or a bind action that also records the click.
        findViewById<Button>(R.id.btn_bd).setOnClickListener {
            UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener)
        }
    }

    fun init() {

        findViewById<RelativeLayout>(R.id.rl_black).setOnClickListener {
            finish()
        }
        StatusBarUtil.setTranslucentStatus(this)
        // The two tiles are mutually exclusive: each highlights itself with shape1, resets the
        // other to shape, shows its own check icon and frame, hides the other's, and sets
        // payModel.
        findViewById<RelativeLayout>(R.id.rl_zfb).setOnClickListener {
            findViewById<RelativeLayout>(R.id.rl_zfb).setBackgroundResource(R.drawable.shape1)
            findViewById<ImageView>(R.id.iv_zfb).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.rl_weixin).setBackgroundResource(R.drawable.shape)
            findViewById<ImageView>(R.id.iv_wx).visibility =View.GONE
            payModel = false
            findViewById<FrameLayout>(R.id.fl_wx).visibility = View.GONE
            findViewById<FrameLayout>(R.id.fl_zfb).visibility = View.VISIBLE
        }
        findViewById<RelativeLayout>(R.id.rl_weixin).setOnClickListener {
                findViewById<RelativeLayout>(R.id.rl_weixin).setBackgroundResource(R.drawable.shape1)
                findViewById<ImageView>(R.id.iv_wx).visibility = View.VISIBLE
                findViewById<RelativeLayout>(R.id.rl_zfb).setBackgroundResource(R.drawable.shape)
                findViewById<ImageView>(R.id.iv_zfb).visibility = View.GONE
                payModel = true
                findViewById<FrameLayout>(R.id.fl_wx).visibility = View.VISIBLE
                findViewById<FrameLayout>(R.id.fl_zfb).visibility = View.GONE


        }

        findViewById<TextView>(R.id.tv_qb).setOnClickListener {
            val mon = findViewById<TextView>(R.id.tv_mon1).text.toString()
            // Takes the balance shown in tv_mon1 and truncates it to two decimals without rounding
            // up, e.g. "12.349" becomes "12.34". The text must be numeric; the getBalance reply
            // writes it.
            val res = BigDecimal(mon).setScale(2, BigDecimal.ROUND_DOWN)
            findViewById<EditText>(R.id.et_inp).setText(res.toString())
            // Moves the cursor to the end of the text just set.
            findViewById<EditText>(R.id.et_inp).setSelection(findViewById<EditText>(R.id.et_inp).text.length)
        }
        findViewById<Button>(R.id.btn_give1).setOnClickListener(GiveClickListener(this))
        findViewById<EditText>(R.id.et_inp).addTextChangedListener(mTextWatcher)
        // The listener checks alipayName on each tap: with no Alipay account bound it opens the
        // bind dialog, with one bound the edit dialog.
        if (alipayName == null){
            findViewById<Button>(R.id.btn_bd1).setOnClickListener {
                if (alipayName.isNullOrEmpty()) showDialog() else showDialogXg()
            }

        }else{
            findViewById<Button>(R.id.btn_bd1).setOnClickListener {
                showDialog()
            }

        }







    }

    /**
     * Naive substring search that returns the first index where pattern occurs in str, or -1.
     * Example: str "abcabd", pattern "abd": at i=0 the match breaks at j=2 ('c' vs 'd'), and at
     * i=3 all three characters match, so it returns 3. An empty pattern returns 0, and a pattern
     * longer than str returns -1 without looping.
     */
    fun firstIndexOf(str: String, pattern: String): Int {
        var i = 0
        // i stops at str.length - pattern.length, so str[i + j] never runs past the end of str.
        while (i <= str.length - pattern.length) {
            var j: Int
            j = 0
            while (j < pattern.length) {
                if (str[i + j] != pattern[j]) break//当前个字符不相等时跳出循环
                j++
            }
            if (j == pattern.length) return i//如果循环变量能加到长度那么说明有，否则找下一个位置
            i++
        }
        return -1//如果i没到头，那么找到返回i，否则没找到，返回-1
    }

    /**
     * 友盟回调
     */
    internal var authListener: UMAuthListener = object : UMAuthListener {
        // Receives the profile map from the login started on btn_bd and hands it to checkUser.
        override fun onComplete(platform: SHARE_MEDIA, action: Int, data: Map<String, String>) {
            checkUser(platform, data)
        }

        override fun onError(platform: SHARE_MEDIA, action: Int, t: Throwable) {
            ToastUtil.showToast(this@CashActivity, "失败：" + t.message)
        }

        override fun onCancel(platform: SHARE_MEDIA, action: Int) {
            ToastUtil.showToast(this@CashActivity, "取消了")
        }

        override fun onStart(platform: SHARE_MEDIA) {}
    }

    /**
     * 微信数据校验
     */
    private fun checkUser(platform: SHARE_MEDIA, data: Map<String, String>) {
        Logger.e("123213", data.toString())
        val sss = arrayOfNulls<String>(2)
        // Only the WeChat branch sets openid and name; for SINA only platformId "2" and the id are
        // stored, and the request below reuses whatever openid and name already hold.
        if (platform === SHARE_MEDIA.SINA) {
            sss[0] = "2"
            sss[1] = data["id"]
        } else if (platform === SHARE_MEDIA.WEIXIN) {
            sss[0] = "1"
            sss[1] = data["unionid"]
            openid = data["openid"]
            name = data["name"]
        }
        Logger.e("openid", openid)
        platformId = sss[0]
        thirdPartyId = sss[1]
        val jsonObject = JSONObject()
        jsonObject.put("userId", SESSION.getInstance().uid)
        // The request sends the trimmed openid, not the unionid kept in thirdPartyId.
        jsonObject.put("wechat", openid?.trim())
        jsonObject.put("wechatName", name?.trim())
        // Type 1 asks the server to bind WeChat; the reply's type 1 branch updates the label and
        // switches btn_bd to unbinding.
        jsonObject.put("type", 1)
        NetWorker.getInstance(this).doPost2("https://api.cashout.example/pdd/rp/sxOrderBt/saveTxInfo", jsonObject.toString(), null, "https://api.cashout.example/pdd/rp/sxOrderBt/saveTxInfo"+toString())

    }


    internal fun showDialogXg() {
        // Edit dialog: with WeChat selected it inflates dia with the Xg listeners; otherwise it
        // reuses the dia_zfb bind layout, retitles it for editing, relabels the button and hides
        // tv_red.
        if (payModel){
            val dialog = AlertDialog.Builder(this).setView(LayoutInflater.from(this).inflate(R.layout.dia, null, false)).create()
            dialog.show()
            dialog.findViewById<RelativeLayout>(R.id.rl_close)!!.setOnClickListener(XgCloseListener(dialog))
            dialog.findViewById<Button>(R.id.btn_xg)!!.setOnClickListener(XgConfirmListener(this, dialog))
        }else{
            val dialog = AlertDialog.Builder(this).setView(LayoutInflater.from(this).inflate(R.layout.dia_zfb, null, false)).create()
            dialog.show()
            dialog.findViewById<TextView>(R.id.tv_tit)!!.text="修改支付宝账户"
            dialog.findViewById<Button>(R.id.btn_xg)!!.text="修改"
            dialog.findViewById<TextView>(R.id.tv_red)!!.visibility=View.GONE
            dialog.findViewById<RelativeLayout>(R.id.rl_close)!!.setOnClickListener(ZfbXgCloseListener(dialog))
            dialog.findViewById<Button>(R.id.btn_xg)!!.setOnClickListener(ZfbXgConfirmListener(this, dialog))
        }

    }

    internal fun showDialog() {
        // Bind dialog: WeChat mode delegates confirmation to WxConfirmListener, while Alipay mode
        // validates and submits inline below.
        if (payModel){
            val dialog = AlertDialog.Builder(this).setView(LayoutInflater.from(this).inflate(R.layout.dia_wx, null, false)).create()
            dialog.show()
            dialog.findViewById<RelativeLayout>(R.id.rl_close)!!.setOnClickListener(ShowDialogDismissListener(dialog))
            dialog.findViewById<Button>(R.id.btn_xg)!!.setOnClickListener(WxConfirmListener(this, dialog))
        }else{
            val dialog = AlertDialog.Builder(this).setView(LayoutInflater.from(this).inflate(R.layout.dia_zfb, null, false)).create()
            dialog.show()
            dialog.findViewById<RelativeLayout>(R.id.rl_close)!!.setOnClickListener(ShowDialogDismissListener(dialog))
            dialog.findViewById<Button>(R.id.btn_xg)!!.setOnClickListener {
                val sjh = dialog.findViewById<EditText>(R.id.et_phone)!!.text.toString()
                val name = dialog.findViewById<EditText>(R.id.et_name)!!.text.toString()
                // Both fields must be non-empty. The account must be 3 to 51 characters, and the
                // name 2 to 12 characters that pass InputValidator.isChineseStr.
                if (sjh.isEmpty() || name.isEmpty()) {
                    ToastUtil.showToast(this, "支付宝账号或姓名不能为空！")
                } else {
                    if (sjh.trim().length !in 3..51){
                        ToastUtil.showToast(this, "支付宝账号错误！")
                    }else if (2 > name.length  || 12 < name.length){
                        ToastUtil.showToast(this, "输入姓名错误！")
                    }else {
                        if (InputValidator.isChineseStr(name)) {
                            // The account label and the two name labels are updated before the
                            // server replies; the balance fetch triggered by the saveTxInfo reply
                            // rewrites tv_phone1 from server data.
                            findViewById<TextView>(R.id.tv_phone1).text = ("支付宝账号：" + sjh)

                            val jsonObject = JSONObject()
                            jsonObject.put("userId", SESSION.getInstance().uid)
                            // The account length check runs on the trimmed text, so " ab " fails
                            // the 3..51 rule, and the trimmed account is what gets sent.
                            jsonObject.put("zfb", sjh.trim())
                            jsonObject.put("zfbName", name.trim())
                            // Type 3 marks an Alipay bind; the reply's type 3 branch relabels
                            // btn_bd1 and posts to handler.
                            jsonObject.put("type", 3)
                            Logger.e("jsonObject",jsonObject.toString())
                            findViewById<TextView>(R.id.tv_zfb).text = name
                            findViewById<TextView>(R.id.tv_zfbname).text = name

                            NetWorker.getInstance(this).doPost2("https://api.cashout.example/pdd/rp/sxOrderBt/saveTxInfo", jsonObject.toString(), null, "https://api.cashout.example/pdd/rp/sxOrderBt/saveTxInfo"+toString())
                            dialog.dismiss()
                        } else {
                            ToastUtil.showToast(this, "请输入汉字！")
                        }
                    }

                }

            }
        }

    }

    internal var mTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable) {

        }
    }

    override fun onNetWorkFailure(url: String?, e: String?, obj: Bundle?) {
    }

    override fun onNetWorkResponse(url: String?, response: String?, obj: Bundle?): Boolean {
        return true
    }


    override fun onNetWorkResponseSuccess(url: String?, response: String?, requestBundle: Bundle?) {
        // Dispatch is by exact URL string, so a reply only reaches a branch if its url matches one
        // of these three literals.
        when (url) {
            "https://api.cashout.example/pdd/rp/sxOrderBt/getBalance" -> {
                // With no balance in the reply the method returns before touching any label,
                // filter or listener, leaving the previous state in place.
                if (BaseData.gson.fromJson(response, Balance::class.java).data.balance == null) return
                alipayName=BaseData.gson.fromJson(response, Balance::class.java).data.zfbName
                findViewById<TextView>(R.id.tv_mon1).text = "${BaseData.gson.fromJson(response, Balance::class.java).data.balance}"
                var balance = BaseData.gson.fromJson(response, Balance::class.java).data.balance.toDouble()
                // Limits input in et_inp to two decimal places; it is installed on each balance
                // reply, replacing any filters set before.
                val filter = MoneyInputFilter()
                filter.setDecimalLength(2)
                val edfilter = arrayOf<InputFilter>(filter)
                findViewById<EditText>(R.id.et_inp).filters = edfilter
                // A non-empty WeChat nickname means an account is bound, so btn_bd becomes an
                // unbind action and openid takes the server's wechat value; otherwise btn_bd
                // starts WeChat login.
                if (BaseData.gson.fromJson(response, Balance::class.java).data.wechatName.length > 0) {
                    openid = BaseData.gson.fromJson(response, Balance::class.java).data.wechat
                    findViewById<Button>(R.id.btn_bd).setOnClickListener {
                        /**
                         * 解绑事务
                         */
                        val jsonObject = JSONObject()
                        jsonObject.put("userId", SESSION.getInstance().uid)
                        jsonObject.put("wechat", "")
                        jsonObject.put("wechatName", "")
                        // Type 2 with empty wechat and wechatName asks the server to unbind; the
                        // reply's type 2 branch restores the bind action.
                        jsonObject.put("type", 2)
                        NetWorker.getInstance(this).doPost2("https://api.cashout.example/pdd/rp/sxOrderBt/saveTxInfo", jsonObject.toString(), null, "https://api.cashout.example/pdd/rp/sxOrderBt/saveTxInfo"+toString())

                    }
                } else {
                    //绑定
                    findViewById<Button>(R.id.btn_bd).setOnClickListener {

                        // Records the click through saveBehavior before starting the WeChat login.
                        saveBehavior(BehaviorName.CLICK, BaseData.path.toString(), "登录-微信登录", true, javaClass.simpleName)

                        UMShareAPI.get(this@CashActivity).getPlatformInfo(this@CashActivity, SHARE_MEDIA.WEIXIN, authListener)
                    }

                }
                if (BaseData.gson.fromJson(response, Balance::class.java).data.wechatName.length == 0) {
                    findViewById<TextView>(R.id.tv_phone).text = "未绑定"
                    findViewById<Button>(R.id.btn_bd).text = "去绑定"
                } else {
                    findViewById<TextView>(R.id.tv_phone).text = ("微信昵称：" + BaseData.gson.fromJson(response, Balance::class.java).data.wechatName)
                    findViewById<Button>(R.id.btn_bd).text = "解绑"
                }




                // An empty zfb field shows Alipay as unbound with a bind label; otherwise the
                // account is shown and the button is labelled for editing.
                if (BaseData.gson.fromJson(response, Balance::class.java).data.zfb.length == 0) {
                    findViewById<TextView>(R.id.tv_phone1).text = "未绑定"
                    findViewById<Button>(R.id.btn_bd1).text = "去绑定"
                } else {
                    findViewById<TextView>(R.id.tv_phone1).text = ("支付宝账号：" + BaseData.gson.fromJson(response, Balance::class.java).data.zfb)
                    findViewById<Button>(R.id.btn_bd1).text = "修改"
                }
            }
            "https://api.cashout.example/pdd/rp/sxOrderBt/saveTxInfo" -> {
                var loadingDialog = LoadingDialog(this, "正在加载")
                // The balance is fetched again before the reply type is checked, so the screen
                // refreshes even when the type is missing.
                NetWorker.getInstance(this).setDialog(loadingDialog).newGet2(mOkHttpClient, "https://api.cashout.example/pdd/rp/sxOrderBt/getBalance", arrayOf(SESSION.getInstance().uid), null, "https://api.cashout.example/pdd/rp/sxOrderBt/getBalance"+toString())
                if (BaseData.gson.fromJson(response, Type::class.java).type == null) return
                // The type codes match those sent in the request body: 1 WeChat bound, 2 WeChat
                // unbound, 3 Alipay bound; 4 only shows a toast. Other values change nothing.
                when (BaseData.gson.fromJson(response, Type::class.java).type.toInt()) {
                    1 -> {
                        findViewById<TextView>(R.id.tv_phone).text = ("微信昵称：" + name)
                        findViewById<Button>(R.id.btn_bd).text = "解绑"
                        ToastUtil.showToast(this, "绑定成功")
                        findViewById<Button>(R.id.btn_bd).setOnClickListener {
                            /**
                             * 解绑事务
                             */
                            val jsonObject = JSONObject()
                            jsonObject.put("userId", SESSION.getInstance().uid)
                            jsonObject.put("wechat", "")
                            jsonObject.put("wechatName", "")
                            jsonObject.put("type", 2)
                            NetWorker.getInstance(this).doPost2("https://api.cashout.example/pdd/rp/sxOrderBt/saveTxInfo", jsonObject.toString(), null, "https://api.cashout.example/pdd/rp/sxOrderBt/saveTxInfo"+toString())

                        }
                    }
                    2 -> {
                        findViewById<TextView>(R.id.tv_phone).text = "未绑定"
                        findViewById<Button>(R.id.btn_bd).text = "去绑定"
                        ToastUtil.showToast(this, "解绑成功")
                        //绑定
                        findViewById<Button>(R.id.btn_bd).setOnClickListener {

                            saveBehavior(BehaviorName.CLICK, BaseData.path.toString(), "登录-微信登录", true, javaClass.simpleName)

                            UMShareAPI.get(application).getPlatformInfo(this@CashActivity, SHARE_MEDIA.WEIXIN, authListener)
                        }
                    }
                    3 -> {
                        ToastUtil.showToast(this, "支付宝绑定成功")
                        findViewById<Button>(R.id.btn_bd1).text = "修改"
                        // A new thread builds a Message with what = 9999 and sends it to handler,
                        // a CashHandler built with this activity.
                        Thread {
                            val message = Message()
                            message.what = 9999
                            handler.sendMessage(message)
                        }.start()
                    }
                    4 -> {
                        ToastUtil.showToast(this, "账号修改成功")
                    }
                }
            }
            "https://api.cashout.example/pdd/rp/sxOrderBt/submitTx" -> {
                msg =BaseData.gson.fromJson(response, Smit::class.java).message

                // Stores status in the field, while the local msg declared next shadows the msg
                // field for the rest of this branch.
                status = BaseData.gson.fromJson(response, Smit::class.java).status
                var msg =BaseData.gson.fromJson(response, Smit::class.java).message
                when (status) {
                    0->{
                                ToastUtil.showToast(this,msg)
                            }
                    // Status 1 opens dia_zz; its confirm button closes the dialog, fetches the
                    // balance again and clears the amount field.
                    1->{//zz
                        val dialog = AlertDialog.Builder(this).setView(LayoutInflater.from(this).inflate(R.layout.dia_zz, null, false)).create()
                        dialog.show()

                        dialog.findViewById<Button>(R.id.btn_qdd)!!.setOnClickListener {
                            dialog.dismiss()
                            var loadingDialog = LoadingDialog(this, "正在加载")
                            NetWorker.getInstance(this).setDialog(loadingDialog).newGet2(mOkHttpClient, "https://api.cashout.example/pdd/rp/sxOrderBt/getBalance", arrayOf(SESSION.getInstance().uid), null, "https://api.cashout.example/pdd/rp/sxOrderBt/getBalance"+toString())
                            findViewById<EditText>(R.id.et_inp).text=null
                        }
                    }

                }


            }

        }
    }
    /**
     * Created once with the activity and used by the saveTxInfo type 3 branch.
     */
    val handler: Handler = CashHandler(this)

}
