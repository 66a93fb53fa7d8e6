/*
 * Drives a login screen with two modes: phone number plus password (the ll_pass views) and phone
 * number plus SMS code (the ll_phone views). A third-party path through UMShareAPI is also
 * offered. Click handlers check the fields and start GET requests through the NetWorker singleton.
 * Every reply comes back to this activity as the listener and is routed by request URL in
 * onNetWorkResponse. A successful reply feeds the "data" object to loginFinish or loginFinish1,
 * which record the session and close the screen with RESULT_OK. A third-party account with no
 * binding is handed to LoginWx instead, and a code request starts the TimeCount countdown on the
 * resend button.
 */
package com.seltalio.dpt.ui.activity

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.Base64
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.seltalio.dpt.R
import com.seltalio.dpt.bean.Login
import com.seltalio.dpt.bean.LoginBean
import com.seltalio.dpt.bean.PhoneLogin
import com.seltalio.dpt.bean.SESSION
import com.seltalio.dpt.dao.entity.BehaviorName
import com.seltalio.dpt.dao.util.saveBehavior
import com.seltalio.dpt.network.NetWorker
import com.seltalio.dpt.ui.base.BaseActivity
import com.seltalio.dpt.ui.base.BaseData
import com.seltalio.dpt.ui.view.LoadingDialog
import com.seltalio.dpt.utils.Logger
import com.seltalio.dpt.utils.StatusBarUtil
import com.seltalio.dpt.utils.ToastUtil
import com.seltalio.dpt.utils.Utils
import com.umeng.analytics.MobclickAgent
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.activity_login.*
import kotlinx.android.synthetic.main.activity_login.Layout_EditTextWithDelete_ET_content as Layout_EditTextWithDelete_etContent
import kotlinx.android.synthetic.main.activity_login.Layout_EditTextWithDelete_ET_content1 as Layout_EditTextWithDelete_etContent1
import kotlinx.android.synthetic.main.activity_login.tv_notPass as tv_not_pass
import okhttp3.OkHttpClient
import org.jetbrains.anko.internals.AnkoInternals
import org.json.JSONObject

/**
 * Acts as its own NetWorker.OnNetWorkListener, so all four request URLs used here must keep their
 * matching branches in onNetWorkResponse.
 */
class LoginActivity : BaseActivity(), NetWorker.OnNetWorkListener  {

    private var thirdPartyId: String? = "333"
    private var platformId: String? = "333"
    /**
     * One client shared by all newGet2 calls here, with connection-failure retry and 60-second
     * connect, read and write timeouts; checkUser uses doGet2 and does not pass it.
     */
    val mOkHttpClient: OkHttpClient = OkHttpClient.Builder().retryOnConnectionFailure(true)
            .connectTimeout(60, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS).writeTimeout(60, TimeUnit.SECONDS).build()


    private var flag = 1

    /**
     * Holds the resend countdown; null until the first code-request reply arrives, and set back to
     * null in onDestroy.
     */
    private var timeCount: TimeCount? = null

    internal var pass_num: TextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {

        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        private var temp: CharSequence? = null

        override fun onTextChanged(s: CharSequence, start: Int,
                                   before: Int, count: Int) {
            if (count != 0) {

                Layout_EditTextWithDelete_etContent1.setText(s)
                Layout_EditTextWithDelete_etContent.setText(s)
            }
        }
    }
    internal var phone_num: TextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {

        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        private var temp: CharSequence? = null

        override fun onTextChanged(s: CharSequence, start: Int,
                                   before: Int, count: Int) {
            if (count != 0) {

                Layout_EditTextWithDelete_etContent.setText(s)
                Layout_EditTextWithDelete_etContent.setText(s)
            }
        }
    }

    /**
     * Receives the result of getPlatformInfo started by iv_wx1/iv_wx2; only onComplete continues
     * the login, the other outcomes just show a toast.
     */
    internal var authListener: UMAuthListener = object : UMAuthListener {
        override fun onStart(platform: SHARE_MEDIA) {
        }

        // The platform's user-info map goes to checkUser, which picks the id key by platform and
        // asks the server whether the account is bound.
        override fun onComplete(platform: SHARE_MEDIA, action: Int, data: Map<String, String>) {
            checkUser(platform, data)
        }

        override fun onError(platform: SHARE_MEDIA, action: Int, t: Throwable) {
            ToastUtil.showToast(this@LoginActivity, "未安装应用")
        }

        override fun onCancel(platform: SHARE_MEDIA, action: Int) {
            ToastUtil.showToast(this@LoginActivity, "取消了")
        }
    }


    /**
     * Chooses the reply handling by comparing url with the exact request URLs. A URL that matches
     * no branch is ignored, and every path returns false.
     */
    override fun onNetWorkResponse(url: String?, string: String?, bundle: Bundle?): Boolean {
        Logger.i("response", "onNetWorkResponse: " + this.javaClass.simpleName + url)
        when (url) {
            "https://api.example/pdd/mb/member/ckLoginInfo/" -> {
                val login = BaseData.gson.fromJson<Login>(string, Login::class.java)
                if (login.data != null) {
                    val login1 = BaseData.gson.fromJson<Login>(string, Login::class.java)
                    val data = login1.data

                    // equals on a nullable String is Kotlin's safe equality, so a missing flagRes
                    // counts as success and falls through to loginFinish.
                    if (data.flagRes.equals("false")) {
                        if ( BaseData.gson.fromJson<Login>(string, Login::class.java).message!=null){
                            ToastUtil.showToast(this@LoginActivity,  BaseData.gson.fromJson<Login>(string, Login::class.java).message)
                        }
                        return false
                    }
                    Logger.e("url1", "https://api.example/pdd/mb/member/ckLoginInfo/123");
                    // The raw JSON is parsed again with JSONObject because loginFinish reads uid,
                    // sid and mobile by key; a missing key throws JSONException there.
                    val jsonObject = JSONObject(string).getJSONObject("data")
                    loginFinish(jsonObject)
                    return false
                } else {
                    if ( BaseData.gson.fromJson<Login>(string, Login::class.java).message!=null){
                        ToastUtil.showToast(this@LoginActivity,  BaseData.gson.fromJson<Login>(string, Login::class.java).message)
                    }
                }

            }
            "https://api.example/pdd/mb/thirdPartyInfo" -> {
                // Third-party check reply: bdLogin "0" sends the user to LoginWx to bind an
                // account, and any other value, null included, logs in directly.
                val loginBean = BaseData.gson.fromJson<LoginBean>(string, LoginBean::class.java)
                val data = loginBean.data

                if (data.bdLogin.equals("0")) {
                    val mIntent1 = Intent(this@LoginActivity, LoginWx::class.java)
                    // platformId and thirdPartyId were set by checkUser before this request went
                    // out, so they describe the account that was just checked.
                    mIntent1.putExtra("platformId",platformId)
                    mIntent1.putExtra("id",thirdPartyId)
                    startActivity(mIntent1)
                    finish()
                } else {
                    val jsonObject = JSONObject(string).getJSONObject("data")
                    loginFinish1(jsonObject)
                }


            }
            "https://api.example/pdd/mb/sendMeg" -> {
                // Code request reply: an empty message shows the default sent toast, otherwise the
                // server text is shown. The countdown restarts in both cases.
                val JSONObject = JSONObject(string!!)
                 if (TextUtils.isEmpty(JSONObject.getString("message"))){
                     ToastUtil.showToast(this@LoginActivity, "验证码已发送")
                 }else{
                     ToastUtil.showToast(this@LoginActivity, JSONObject.getString("message"))
                 }

                // Any running timer is cancelled first so that two timers never write to tv_phone2
                // at once.
                timeCount?.cancel()
                // Sixty seconds with one tick per second. A tick with 59999 ms left shows "59s",
                // and onFinish enables the button again.
                timeCount = TimeCount((60 * 1000).toLong(), 1000)
                timeCount?.start()
            }
            "https://api.example/pdd/mb/checkCode/" -> {
                val phoneLogin = BaseData.gson.fromJson<PhoneLogin>(string, PhoneLogin::class.java)
                // Code login reply: only code == 1 counts as success; for any other code the
                // message is logged and shown, if present.
                if (phoneLogin.code == 1) {
                    val jsonObject = JSONObject(string).getJSONObject("data")

                    loginFinish(jsonObject)
                } else {
                    val phoneLoginMsg = BaseData.gson.fromJson<PhoneLogin>(string, PhoneLogin::class.java)

                    val message = phoneLoginMsg.message
                    Logger.i("login", "onNetWorkResponseSuccess: " + message)
                    if (message != null)
                        ToastUtil.showToast(this@LoginActivity, message)
                }
            }
        }
        return false
    }

    override fun onNetWorkFailure(url: String?, e: String?, bundle: Bundle?) {

    }

    override fun onNetWorkResponseSuccess(url: String?, string: String?, bundle: Bundle?) {

    }

    /**
     * Stores uid and sid in the SESSION singleton and reports the sign-in to MobclickAgent. It
     * writes uid, mobile (as "phoneNumber") and sid through editor, then returns RESULT_OK with
     * extra login=true to the caller.
     */
    private fun loginFinish(jsonObject: JSONObject) {

        SESSION.getInstance().uid = jsonObject.getString("uid")
        SESSION.getInstance().sid = jsonObject.getString("sid")
        MobclickAgent.onProfileSignIn(SESSION.getInstance().uid)
        // The three puts share one editor, so the apply() chained onto the last put saves all of
        // them together.
        editor.putString("uid", jsonObject.getString("uid"))
        editor.putString("phoneNumber", jsonObject.getString("mobile"))
        editor.putString("sid", jsonObject.getString("sid")).apply()
        ToastUtil.showToast(this, "登录成功")
        val intent = Intent()
        intent.putExtra("login", true)
        setResult(Activity.RESULT_OK, intent)
        finish()
        // Must run after finish() so the push_up animations replace the default close transition.
        overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out)

    }

    /**
     * Same session, storage and result steps as loginFinish, used for the third-party path. It
     * also closes the soft keyboard for both phone fields before the exit animation.
     */
    private fun loginFinish1(jsonObject: JSONObject) {
        SESSION.getInstance().uid = jsonObject.getString("uid")
        SESSION.getInstance().sid = jsonObject.getString("sid")
        MobclickAgent.onProfileSignIn(SESSION.getInstance().uid)
        editor.putString("uid", jsonObject.getString("uid"))
        editor.putString("phoneNumber", jsonObject.getString("mobile"))
        editor.putString("sid", jsonObject.getString("sid")).apply()
        ToastUtil.showToast(this, "登录成功")

        val intent = Intent()
        intent.putExtra("login", true)
        setResult(Activity.RESULT_OK, intent)
        finish()

        Utils.closeKeyBoard(this, Layout_EditTextWithDelete_etContent, Layout_EditTextWithDelete_etContent1)
        overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out)

    }


    /**
     * The layout must be set before initView, because initView reaches views through the synthetic
     * accessors of activity_login.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)

        StatusBarUtil.setTranslucentStatus(this, true)


        initView()
    }

    /**
     * Cancelling the timer stops onTick and onFinish from touching tv_phone2 after the activity is
     * gone.
     */
    override fun onDestroy() {
        timeCount?.cancel()
        timeCount = null
        super.onDestroy()
    }

    /**
     * Wires every click and text listener on the screen. It must run once after setContentView,
     * and it never calls the network itself.
     */
    private fun initView() {


        val connect = Layout_EditTextWithDelete_etContent.text

        // Closes the screen without setting a result, so the caller gets the default cancelled
        // result.
        rl_fin.setOnClickListener {

            finish()
            Utils.closeKeyBoard(this, Layout_EditTextWithDelete_etContent, Layout_EditTextWithDelete_etContent1)

        }

        // Each agreement link opens XieYiActivity, and the "XIEYI" extra selects which text it
        // shows.
        tv_xieyi.setOnClickListener {
            startActivity(
                    Intent(this, XieYiActivity::class.java).putExtra("XIEYI", "用户协议")
            )

        }
        tv_xieyi1.setOnClickListener {
            startActivity(
                    Intent(this, XieYiActivity::class.java).putExtra("XIEYI", "修么隐私协议")
            )

        }

        tv_xieyi2.setOnClickListener {
            startActivity(
                    Intent(this, XieYiActivity::class.java).putExtra("XIEYI", "用户协议")
            )

        }
        tv_xieyi3.setOnClickListener {
            startActivity(
                    Intent(this, XieYiActivity::class.java).putExtra("XIEYI", "修么隐私协议")
            )

        }


        // mTextWatcher shows or hides the clear icon next to the password-mode phone field.
        Layout_EditTextWithDelete_etContent.addTextChangedListener(mTextWatcher)
        Layout_EditTextWithDelete_ivDelete.setOnClickListener { Layout_EditTextWithDelete_etContent.setText("") }
        // 144 marks the hidden state here. The toggle below compares against it and switches
        // between 144 and 80, swapping the transformation method each time.
        et_password.inputType = 144
        et_password.transformationMethod = PasswordTransformationMethod.getInstance()
        rl_password.setOnClickListener {
            // The icon pair follows the state: iv_password is shown while the text is masked,
            // iv_password1 while it is plain.
            if (et_password.inputType == 144) {

                iv_password.visibility = View.GONE
                iv_password1.visibility = View.VISIBLE
                et_password.inputType = 80
                et_password.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {

                iv_password1.visibility = View.GONE
                iv_password.visibility = View.VISIBLE
                et_password.inputType = 144
                et_password.transformationMethod = PasswordTransformationMethod.getInstance()
            }

            // Moves the cursor back to the end of the text after the input type and transformation
            // change.
            et_password.setSelection(et_password.text.length)

        }

        // Both sign-in icons log the same click event through saveBehavior, then ask UMShareAPI
        // for the user info that authListener receives.
        iv_wx2.setOnClickListener {

            saveBehavior(BehaviorName.CLICK, BaseData.path.toString(), "登录-微信登录", true, this::class.java.simpleName)
            UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener)

        }
        iv_wx1.setOnClickListener {
            saveBehavior(BehaviorName.CLICK, BaseData.path.toString(), "登录-微信登录", true, this::class.java.simpleName)
            UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener)
        }
        tv_not_pass.setOnClickListener {
            val intent = Intent(this,WebViewActivity1::class.java)
            intent.putExtra("webTitle","")
            intent.putExtra("webUrl", "https://image.example/vue_member/index.html")
            startActivity(intent)
        }
        // Password login: the field checks run in order (empty phone, phone format via
        // InputValidator, empty password) and stop at the first failure with a toast.
        btn_lo.setOnClickListener {

            if (Layout_EditTextWithDelete_etContent.text.length == 0) {
                ToastUtil.showToast(this, "手机号不能为空！")
                return@setOnClickListener
            } else if (!InputValidator.isChinaPhoneLegal(Layout_EditTextWithDelete_etContent.text.toString().trim())) {
                ToastUtil.showToast(this, "手机号格式有误")
                return@setOnClickListener
            }

            Utils.closeKeyBoard(this, Layout_EditTextWithDelete_etContent, et_password)

            if (et_password.text.length == 0) {
                ToastUtil.showToast(this, "验证码不能为空！")
                return@setOnClickListener
            }


            // Sends the phone number and password as the values of one GET, with a loading dialog;
            // the reply arrives in the ckLoginInfo branch.
            NetWorker.getInstance(this).setDialog(LoadingDialog(this, "正在登录")).newGet2(mOkHttpClient, "https://api.example/pdd/mb/member/ckLoginInfo/", arrayOf<String>(Layout_EditTextWithDelete_etContent.text.toString(), et_password.text.toString()), null, "https://api.example/pdd/mb/member/ckLoginInfo/" + toString())

        }
        // Switches to code login: shows ll_phone, hides ll_pass, clears the code field and puts
        // the cursor at the end of the phone number.
        tv_phone.setOnClickListener {
            tv_title.text = "手机号登陆"
            ll_phone.visibility = View.VISIBLE
            ll_pass.visibility = View.GONE
            Logger.e("密码手机号---？", Layout_EditTextWithDelete_etContent.text.toString())
            Logger.e("手机号---？", Layout_EditTextWithDelete_etContent1.text.toString())
            Layout_EditTextWithDelete_etContent1.text = Layout_EditTextWithDelete_etContent.text
            Layout_EditTextWithDelete_etContent.text = Layout_EditTextWithDelete_etContent1.text
            et_password1.setText("")
            Layout_EditTextWithDelete_etContent1.requestFocus()

            Layout_EditTextWithDelete_etContent1.setSelection(Layout_EditTextWithDelete_etContent1.text.length)
            Layout_EditTextWithDelete_etContent.setSelection(Layout_EditTextWithDelete_etContent.text.length)

        }


        // Switches back to password login: clears the password, copies the number from the
        // code-mode field and puts both cursors at the end.
        tv_phone1.setOnClickListener {
            Logger.e("密码手机号", Layout_EditTextWithDelete_etContent.text.toString())
            Logger.e("手机号", Layout_EditTextWithDelete_etContent1.text.toString())
            tv_title.text = "密码登录"
            ll_phone.visibility = View.GONE
            ll_pass.visibility = View.VISIBLE
            et_password.setText("")
            Layout_EditTextWithDelete_etContent.requestFocus()

            Layout_EditTextWithDelete_etContent.text = Layout_EditTextWithDelete_etContent1.text

            Layout_EditTextWithDelete_etContent.setSelection(Layout_EditTextWithDelete_etContent.text.length)
            Layout_EditTextWithDelete_etContent1.setSelection(Layout_EditTextWithDelete_etContent1.text.length)
        }

        ll_phone.setOnClickListener {

        }
        ll_pass.setOnClickListener {

        }

        // Requests an SMS code after the same phone checks. The countdown starts only when the
        // sendMeg reply arrives, not on this click.
        tv_phone2.setOnClickListener {
            if (Layout_EditTextWithDelete_etContent1.text.length == 0) {
                ToastUtil.showToast(this, "手机号不能为空！")
                return@setOnClickListener
            } else if (!InputValidator.isChinaPhoneLegal(Layout_EditTextWithDelete_etContent1.text.toString().trim())) {
                ToastUtil.showToast(this, "手机号格式有误")
                return@setOnClickListener
            }

            // second value is the URL-safe Base64 of the phone number followed by a fixed suffix
            NetWorker.getInstance(this).setDialog(LoadingDialog(this, "正在发送验证码")).newGet2(mOkHttpClient, "https://api.example/pdd/mb/sendMeg", arrayOf<String>(Layout_EditTextWithDelete_etContent1.text.toString(), Base64.encodeToString((Layout_EditTextWithDelete_etContent1.text.toString() + "SALT_PLACEHOLDER").toByteArray(charset("UTF-8")), Base64.URL_SAFE)), null, "https://api.example/pdd/mb/sendMeg" + toString())

        }
        // Code login: checks for an empty phone, then an empty code, then the phone format, and
        // sends code, phone and "1" to checkCode.
        btn_lo1.setOnClickListener {

            if (Layout_EditTextWithDelete_etContent1.text.length == 0) {
                ToastUtil.showToast(this, "手机号不能为空！")
                return@setOnClickListener
            }else if (et_password1.text.length == 0) {
                ToastUtil.showToast(this, "验证码不能为空！")
                return@setOnClickListener
            } else if (!InputValidator.isChinaPhoneLegal(Layout_EditTextWithDelete_etContent1.text.toString().trim())) {
                ToastUtil.showToast(this, "手机号格式有误")
                return@setOnClickListener
            }



            Utils.closeKeyBoard(this, Layout_EditTextWithDelete_etContent, Layout_EditTextWithDelete_etContent1)
            NetWorker.getInstance(this).setDialog(LoadingDialog(this, "正在登录")).newGet2(mOkHttpClient, "https://api.example/pdd/mb/checkCode/", arrayOf<String>(et_password1.text.toString(), Layout_EditTextWithDelete_etContent1.text.toString(), "1"), null, "https://api.example/pdd/mb/checkCode/" + toString())
        }
        tv_help.setOnClickListener { showDia() }
        tv_help1.setOnClickListener { showDia() }
        // Finishes after starting RegisterActivity, so going back from registration does not
        // return to this screen.
        tv_reg.setOnClickListener {
            AnkoInternals.internalStartActivity(this, RegisterActivity::class.java, arrayOf())
            finish()
        }
        // Each mode's watcher is added to both of that mode's fields, so an edit in either one
        // re-evaluates that mode's button style.
        Layout_EditTextWithDelete_etContent1.addTextChangedListener(btnStyle)
        et_password1.addTextChangedListener(btnStyle)
        Layout_EditTextWithDelete_etContent.addTextChangedListener(btnStyle1)
        et_password.addTextChangedListener(btnStyle1)
    }

    /**
     * Maps the platform to a type and an id: SINA gives "2" with data["id"], and WEIXIN gives "1"
     * with data["unionid"]. Any other platform leaves both values null.
     */
    private fun checkUser(platform: SHARE_MEDIA, data: Map<String, String>) {

        val strings = arrayOfNulls<String>(2)
        if (platform === SHARE_MEDIA.SINA) {
            strings[0] = "2"
            strings[1] = data["id"]
        } else if (platform === SHARE_MEDIA.WEIXIN) {
            strings[0] = "1"
            strings[1] = data["unionid"]
        }
        // Both values are kept in fields because the thirdPartyInfo reply may pass them on to
        // LoginWx.
        platformId=strings[0]
        thirdPartyId=strings[1]
        Logger.e("strings", strings[0])
        Logger.e("strings", strings[1])
        NetWorker.getInstance(this).setDialog(LoadingDialog(this)).doGet2("https://api.example/pdd/mb/thirdPartyInfo", strings, null, "https://api.example/pdd/mb/thirdPartyInfo" + toString())
    }


    /**
     * An inner class, so it can reach the activity's tv_phone2; the button can't be clicked while
     * the countdown runs.
     */
    internal inner class TimeCount(millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {

        override fun onTick(millisUntilFinished: Long) {

            tv_phone2!!.isClickable = false
            // Whole seconds are shown by integer division, so 1500 ms left displays as "1s".
            tv_phone2!!.text = (millisUntilFinished / 1000).toString() + "s"

        }

        override fun onFinish() {
            tv_phone2!!.isClickable = true
            tv_phone2!!.text = "重新获取"

        }
    }

    /**
     * count is the number of characters inserted by the latest edit, not the text length, so the
     * icon shows after typing and hides after a pure deletion.
     */
    internal var mTextWatcher: TextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {

        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        private var temp: CharSequence? = null

        override fun onTextChanged(s: CharSequence, start: Int,
                                   before: Int, count: Int) {
            if (count != 0) {
                Layout_EditTextWithDelete_ivDelete.visibility = View.VISIBLE
            } else {
                Layout_EditTextWithDelete_ivDelete.visibility = View.GONE
            }
        }
    }



    /**
     * Code-mode button style: shape_btn1 when both the phone and code fields hold text, otherwise
     * shape_btn. Only the background changes; clicks are still checked in btn_lo1.
     */
    internal var btnStyle: TextWatcher = object : TextWatcher {
        private var temp: CharSequence? = null

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun afterTextChanged(s: Editable) {

            if (Layout_EditTextWithDelete_etContent1.length() > 0 && et_password1.length() > 0) {
                btn_lo1.setBackgroundResource(R.drawable.shape_btn1)
            } else {
                btn_lo1.setBackgroundResource(R.drawable.shape_btn)
            }
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    }
    /**
     * Same rule for password mode, using the phone field, et_password and btn_lo.
     */
    internal var btnStyle1: TextWatcher = object : TextWatcher {
        private var temp: CharSequence? = null

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun afterTextChanged(s: Editable) {
            if (Layout_EditTextWithDelete_etContent.length() > 0 && et_password.length() > 0) {
                btn_lo.setBackgroundResource(R.drawable.shape_btn1)
            } else {
                btn_lo.setBackgroundResource(R.drawable.shape_btn)
            }
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    }


    /**
     * Opens a full-width help dialog at the bottom of the screen; tv_help and tv_help1 both call
     * it.
     */
    fun showDia() {
        //使用dialog 展示一个对话框
        val dialog = Dialog(this, R.style.DialogTheme)
        //加载对话框布局
        val contentView = View.inflate(this, R.layout.pup_dia, null)
        dialog.setContentView(contentView)
        // The window is read only after setContentView, and gravity and layout are set before
        // show().
        val window = dialog.window
        //获取window
        window!!.setGravity(Gravity.BOTTOM)
        //在底部
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        //弹出对话框
        dialog.show()
        // The customer row opens the dialer with the number filled in and closes the dialog.
        // ACTION_DIAL only opens the dialer and does not place the call.
        dialog.findViewById<TextView>(R.id.tv_custmer).setOnClickListener {

            val stringBuilder1 = StringBuilder()
            stringBuilder1.append("00000000000")
            val intent = Intent("android.intent.action.DIAL", Uri.parse("tel:" + stringBuilder1))
            startActivity(intent)
            dialog.dismiss()

        }
        dialog.findViewById<TextView>(R.id.tv_qx).setOnClickListener { dialog.dismiss() }
    }


}
