/*
 * Registers a new account by phone number, SMS code and password, then logs in with the same
 * credentials and returns the result to the caller. The send-code link and the register button
 * each validate input and issue a request through NetWorker using this activity's OkHttpClient.
 * All three replies come back in onNetWorkResponse, which branches on the url. The send-code reply
 * starts a 60-second TimeCount that locks the link. A successful registration starts the login
 * check, and a successful login reaches loginFinish, which stores the session and finishes with
 * RESULT_OK.
 */
package com.seltalio.dpt.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.Base64
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.seltalio.dpt.R
import com.seltalio.dpt.bean.Login
import com.seltalio.dpt.bean.Resister
import com.seltalio.dpt.bean.SESSION
import com.seltalio.dpt.network.NetWorker
import com.seltalio.dpt.ui.base.BaseActivity
import com.seltalio.dpt.ui.base.BaseData
import com.seltalio.dpt.ui.view.LoadingDialog
import com.seltalio.dpt.utils.Logger
import com.seltalio.dpt.utils.StatusBarUtil
import com.seltalio.dpt.utils.ToastUtil
import com.seltalio.dpt.utils.Utils
import okhttp3.OkHttpClient
import org.jetbrains.anko.startActivity
import org.json.JSONObject
import java.util.concurrent.TimeUnit

class RegisterActivity : BaseActivity(), NetWorker.OnNetWorkListener {

  /**
   * Each activity instance builds its own client, with retry on connection failure and 60-second
   * connect, read and write timeouts, and hands it to every newGet2 call below.
   */
  val mOkHttpClient = OkHttpClient.Builder()
      .retryOnConnectionFailure(true)
      .connectTimeout(60, TimeUnit.SECONDS)
      .readTimeout(60, TimeUnit.SECONDS)
      .writeTimeout(60, TimeUnit.SECONDS)
      .build()

  /**
   * Holds the running resend countdown so a new code reply or onDestroy can cancel it. It is null
   * before any code has been sent and after destroy.
   */
  private var timeCount: TimeCount? = null

  /**
   * Attached to all three inputs in onCreate, so typing in any of them rechecks every field. It
   * only switches the button background between shape_btn1 (all three fields non-empty) and
   * shape_btn; the click handler still runs its own checks.
   */
  internal var btnStyle: TextWatcher = object : TextWatcher {
    private var temp: CharSequence? = null
    override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

    }

    override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

    }

    override fun afterTextChanged(editable: Editable) {
      if (findViewById<EditText>(R.id.LayoutEditTextWithDeleteEtContent1).length() > 0 &&
          findViewById<EditText>(R.id.et_password1).length() > 0 && findViewById<EditText>(R.id.LayoutEditTextWithDeleteEtContent2).length() > 0) {
        findViewById<Button>(R.id.btn_lo1).setBackgroundResource(R.drawable.shape_btn1)
      } else {
        findViewById<Button>(R.id.btn_lo1).setBackgroundResource(R.drawable.shape_btn)
      }
    }
  }

  override fun onNetWorkResponseSuccess(url: String?, string: String?, bundle: Bundle?) {

  }

  /**
   * Returns false once one of the three known urls has been handled, and true for any other url.
   * jb.getString throws JSONException if the reply has no "message" key.
   */
  override fun onNetWorkResponse(url: String?, string: String?, bundle: Bundle?): Boolean {
    when (url) {
      "https://app.examplecorp.example/pdd/mb/sendMeg" -> {
        val jb = JSONObject(string!!)
        if (TextUtils.isEmpty(jb.getString("message"))) {
          ToastUtil.showToast(this, "验证码已发送")
        } else {
          ToastUtil.showToast(this, jb.getString("message"))
        }
        // Any earlier timer is cancelled first, so two timers never write to tv_phone2 at once.
        timeCount?.cancel()
        timeCount = TimeCount(60000, 1000)
        timeCount?.start()//开始计时
        return false
      }
      "https://app.examplecorp.example/pdd/mb/member/addOwnerCar/" -> {
        // The code field of data is parsed as an int, so a non-numeric code throws
        // NumberFormatException. Any value other than 1, or a null data, shows the server message
        // instead.
        val register = BaseData.gson.fromJson(string, Resister::class.java)

        if (register.data != null) {
          val register1 = BaseData.gson.fromJson(string, Resister::class.java)
          val datad = register1.data
          val code = datad.code
          if (Integer.parseInt(code)==1){
            // The activity stays open until loginFinish, so the result reaches the caller.
            NetWorker.getInstance(this@RegisterActivity)
                .setDialog(LoadingDialog(this@RegisterActivity,
                    "正在登录"))
                .newGet2(
                    mOkHttpClient,
                    "https://app.examplecorp.example/pdd/mb/member/ckLoginInfo/",
                    arrayOf(
                        findViewById<EditText>(R.id.LayoutEditTextWithDeleteEtContent1).text.toString(),
                        findViewById<EditText>(R.id.LayoutEditTextWithDeleteEtContent2).text.toString()
                    ), null,
                    "https://app.examplecorp.example/pdd/mb/member/ckLoginInfo/" + this.toString()
                )
          }else{
            val register1 = BaseData.gson.fromJson(string, Resister::class.java)
            val message = register1.message
            Logger.i("register", "onNetWorkResponseSuccess: $message")
            ToastUtil.showToast(this, message)

          }
        } else {
          val register1 = BaseData.gson.fromJson(string, Resister::class.java)
          val message = register1.message
          Logger.i("register", "onNetWorkResponseSuccess: $message")
          ToastUtil.showToast(this, message)

        }

        return false

      }
      "https://app.examplecorp.example/pdd/mb/member/ckLoginInfo/" -> {
        // Only the exact string "false" counts as failure. Any other flagRes, including null, goes
        // on to loginFinish with the reply's "data" object.
        val register: Login = BaseData.gson.fromJson(string, Login::class.java)
        val data = register.data
        val flagRes = data.flagRes
        if (flagRes == "false") {
          ToastUtil.showToast(this@RegisterActivity,
              BaseData.gson.fromJson(
                  string,
                  Login::class.java
              ).message
          )
        } else {
          Logger.e("url1", "https://app.examplecorp.example/pdd/mb/member/ckLoginInfo/123")
          val jsonObject = JSONObject(string)
          val data1 = jsonObject.getJSONObject("data")
          loginFinish(data1)
        }

        return false
      }
    }
    return true
  }

  override fun onNetWorkFailure(url: String?, e: String?, bundle: Bundle?) {

  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_register)
    StatusBarUtil.setTranslucentStatus(this, true)

    findViewById<RelativeLayout>(R.id.rl_fin).setOnClickListener {

      finish()

    }
    // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23, so older devices keep the default
    // status bar flags.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      window.decorView.systemUiVisibility =
          View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

    }
    // Checks run in this order: phone present, phone format, code present, then keyboard closed,
    // then password format. A password error is therefore shown with the keyboard already hidden.
    findViewById<Button>(R.id.btn_lo1).setOnClickListener {
      if (findViewById<EditText>(R.id.LayoutEditTextWithDeleteEtContent1).text.isEmpty()) {
        ToastUtil.showToast(this, "手机号码不能为空")
        return@setOnClickListener
      }
      if (!InputValidator.isChinaPhoneLegal(findViewById<EditText>(R.id.LayoutEditTextWithDeleteEtContent1).text.toString())) {
        ToastUtil.showToast(this, "手机号错误")
        return@setOnClickListener
      }
      if (findViewById<EditText>(R.id.et_password1).text.isEmpty()) {

        ToastUtil.showToast(this, "验证码不能为空")
        return@setOnClickListener
      }
      Utils.closeKeyBoard(
          this,
          findViewById<EditText>(R.id.LayoutEditTextWithDeleteEtContent1),
          findViewById<EditText>(R.id.et_password1),
          findViewById<EditText>(R.id.LayoutEditTextWithDeleteEtContent2)
      )
      if (!InputValidator.isContainAll(findViewById<EditText>(R.id.LayoutEditTextWithDeleteEtContent2).text.toString().trim())) {
        ToastUtil.showToast(this, "密码必须是8-16位字母数字组合")
        return@setOnClickListener
      }
      // Parameters are sent in this order: SMS code, phone, password, then the fixed "1".
      NetWorker.getInstance(this@RegisterActivity)
          .setDialog(LoadingDialog(this@RegisterActivity, "正在注册"))
          .newGet2(
              mOkHttpClient,
              "https://app.examplecorp.example/pdd/mb/member/addOwnerCar/",
              arrayOf(
                  findViewById<EditText>(R.id.et_password1).text.toString(),
                  findViewById<EditText>(R.id.LayoutEditTextWithDeleteEtContent1).text.toString(),
                  findViewById<EditText>(R.id.LayoutEditTextWithDeleteEtContent2).text.toString(),
                  "1"
              ), null,
              "https://app.examplecorp.example/pdd/mb/member/addOwnerCar/" + this@RegisterActivity.toString()
          )
    }

    findViewById<TextView>(R.id.wufu).setOnClickListener {
      startActivity<XieYiActivity>("XIEYI" to "用户协议")

    }

    findViewById<TextView>(R.id.yinsi).setOnClickListener { startActivity<XieYiActivity>("XIEYI" to "修么隐私协议") }

    // This is the send-code link. While TimeCount runs it is not clickable, which limits requests
    // to one per 60-second window after a reply.
    findViewById<TextView>(R.id.tv_phone2).setOnClickListener {
      if (findViewById<EditText>(R.id.LayoutEditTextWithDeleteEtContent1).text.isEmpty()) {
        ToastUtil.showToast(this@RegisterActivity, "手机号码不能为空")
        return@setOnClickListener
      }
      if (!InputValidator.isChinaPhoneLegal(findViewById<EditText>(R.id.LayoutEditTextWithDeleteEtContent1).text.toString())) {
        ToastUtil.showToast(this@RegisterActivity, "手机号格式有误")
        return@setOnClickListener
      }
      // The second parameter is the phone number with a fixed suffix appended, encoded with Base64
      // URL_SAFE.
      NetWorker.getInstance(this@RegisterActivity)
          .setDialog(LoadingDialog(this@RegisterActivity, "正在发送验证码"))
          .newGet2(
              mOkHttpClient, "https://app.examplecorp.example/pdd/mb/" +
              "sendMeg"
              , arrayOf(
              findViewById<EditText>(R.id.LayoutEditTextWithDeleteEtContent1).text.toString(),
              Base64.encodeToString(
                  (findViewById<EditText>(R.id.LayoutEditTextWithDeleteEtContent1).text.toString() + "examplecorp").toByteArray(),
                  Base64.URL_SAFE
              )
          ), null, "https://app.examplecorp.example/pdd/mb/" +
              "sendMeg" + this@RegisterActivity.toString()
          )
    }


    // Toggles the password field between the two inputType values 0x90 and 0x50. The matching
    // transformation method and eye icon are swapped with it, so the shown icon always follows the
    // field's current state.
    findViewById<RelativeLayout>(R.id.rl_password).setOnClickListener {
      if (findViewById<EditText>(R.id.LayoutEditTextWithDeleteEtContent2).inputType == 0x90) {
        findViewById<ImageView>(R.id.iv_password).visibility = View.GONE
        findViewById<ImageView>(R.id.iv_password1).visibility = View.VISIBLE
        findViewById<EditText>(R.id.LayoutEditTextWithDeleteEtContent2).inputType = 0x50
        findViewById<EditText>(R.id.LayoutEditTextWithDeleteEtContent2).transformationMethod =
            HideReturnsTransformationMethod.getInstance()
      } else {
        findViewById<ImageView>(R.id.iv_password1).visibility = View.GONE
        findViewById<ImageView>(R.id.iv_password).visibility = View.VISIBLE
        findViewById<EditText>(R.id.LayoutEditTextWithDeleteEtContent2).inputType = 0x90
        findViewById<EditText>(R.id.LayoutEditTextWithDeleteEtContent2).transformationMethod =
            PasswordTransformationMethod.getInstance()
      }
      // Moves the cursor back to the end of the text after the input type changes.
      findViewById<EditText>(R.id.LayoutEditTextWithDeleteEtContent2).setSelection(
          findViewById<EditText>(R.id.LayoutEditTextWithDeleteEtContent2).text.length
      )
    }

    findViewById<EditText>(R.id.LayoutEditTextWithDeleteEtContent1).addTextChangedListener(btnStyle)
    findViewById<EditText>(R.id.et_password1).addTextChangedListener(btnStyle)
    findViewById<EditText>(R.id.LayoutEditTextWithDeleteEtContent2).addTextChangedListener(
        btnStyle
    )

  }

  /**
   * The timer is cancelled before destroy so its callbacks stop touching this activity's views.
   */
  override fun onDestroy() {
    timeCount?.cancel()
    timeCount = null
    super.onDestroy()
  }

  /**
   * Created as TimeCount(60000, 1000), it ticks about once a second. Each tick shows the whole
   * seconds left, e.g. 59,400 ms / 1000 = 59, shown as "59s". onFinish makes the link clickable
   * again and resets its label.
   */
  inner class TimeCount internal constructor(millisInFuture: Long, countDownInterval: Long) :
      CountDownTimer(millisInFuture, countDownInterval) {

    override fun onTick(millisUntilFinished: Long) {
      findViewById<TextView>(R.id.tv_phone2).isClickable = false
      findViewById<TextView>(R.id.tv_phone2).text = (millisUntilFinished / 1000).toString() + "s"
    }

    override fun onFinish() {
      findViewById<TextView>(R.id.tv_phone2).isClickable = true
      findViewById<TextView>(R.id.tv_phone2).text = "重新获取"
    }
  }

  /**
   * Sets uid and sid on the SESSION singleton, then writes uid, mobile and sid through editor. The
   * apply is chained on the last put. A missing key in data throws JSONException partway through,
   * after any earlier SESSION setters have already run.
   */
  private fun loginFinish(data: JSONObject) {
    SESSION.getInstance()
        .setUid(data.getString("uid"))
    SESSION.getInstance()
        .setSid(data.getString("sid"))
    editor.putString("uid", data.getString("uid"))
    editor.putString("phoneNumber", data.getString("mobile"))
    editor.putString("sid", data.getString("sid"))
        .apply()
    ToastUtil.showToast(this@RegisterActivity, "登录成功")
    val intent = Intent()
    // The caller reads the "login" extra together with RESULT_OK. overridePendingTransition comes
    // after finish so that it applies to this closing transition.
    intent.putExtra("login", true)
    setResult(Activity.RESULT_OK, intent)
    finish()
    overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out)
  }
}
