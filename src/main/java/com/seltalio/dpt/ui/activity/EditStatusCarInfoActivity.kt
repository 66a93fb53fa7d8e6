/*
 * Lets the user edit a car's insurance company and its insurance, annual-check and maintenance due
 * dates, then saves them to the server. onCreate decodes the car from the "carData" intent extra
 * and fills the views. It also sets four flags that mark which fields hold a value. The text
 * watcher and the three date pickers update the view, the shared dataBean and the matching flag
 * together. The submit button posts only the flagged fields through NetWorker, and
 * onNetWorkResponseSuccess closes the screen once that save URL succeeds.
 */
package com.seltalio.dpt.ui.activity

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.seltalio.dpt.R
import com.seltalio.dpt.bean.SESSION
import com.seltalio.dpt.network.NetWorker
import com.seltalio.dpt.ui.base.BaseActivity
import com.seltalio.dpt.ui.base.BaseData
import com.seltalio.dpt.ui.view.LoadingDialog
import com.seltalio.dpt.utils.AndroidBug5497Workaround
import com.seltalio.dpt.utils.StatusBarUtil
import com.seltalio.dpt.utils.UIUtils
import com.seltalio.dpt.xiu.CarBean1
import com.google.gson.Gson
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap

/**
 * 编辑车辆保险年审保养信息
 */
class EditStatusCarInfoActivity : BaseActivity(),NetWorker.OnNetWorkListener {
    /**
     * Failures are ignored, so the user sees no message and the screen stays open.
     */
    override fun onNetWorkFailure(url: String?, e: String?, bundle: Bundle?) {
    }

    /**
     * Returns true for every URL and body without inspecting them.
     */
    override fun onNetWorkResponse(url: String?, string: String?, bundle: Bundle?): Boolean {
        return true
    }

    override fun onNetWorkResponseSuccess(url: String?, response: String?, bundle: Bundle?) {
        // Matches the exact URL string passed to doPost below, so both strings must change
        // together.
        when (url) {
            "https://app.carshop.example/myCar/insUpMyCarCollect.shtml" -> {
                val toast = Toast.makeText(this,"添加成功",Toast.LENGTH_SHORT)
                toast.show()
                finish()
            }
        }
    }
    /**
     * Each flag is true while its field holds a value, and submit sends a field only when its flag
     * is set. Only carInsuranceName can go back to false, when the text is cleared; a date flag
     * stays true once set.
     */
    var carInsuranceName:Boolean = false
    var carInsuranceDate:Boolean = false
    var carAsDueDate:Boolean = false
    var carMaintainDate:Boolean = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_alert_car_status_info)
        AndroidBug5497Workaround.assistActivity(this)
        StatusBarUtil.setTranslucentStatus(this,true)
        val gson = BaseData.gson
        // dataBean is the one car object read and written by every listener below, and submit
        // copies its fixed fields into the request.
        val dataBean = gson.fromJson(intent.getStringExtra("carData"),CarBean1.DataBean::class.java)
        val bt_submit = findViewById(R.id.bt_submit) as Button
        bt_submit.setBackgroundResource(R.drawable.bg_btn_my_car_save_gray_circle)
        bt_submit.isClickable = false
        // An empty company string counts as absent, so the flag stays false.
        if(dataBean.insuranceCompany!=null&&dataBean.insuranceCompany!=""){
            (findViewById(R.id.tv_car_insurance_name) as EditText).setText(dataBean.insuranceCompany)
            carInsuranceName = true
        }
        // A due time of 0 means no date; any other value is epoch milliseconds shown as
        // yyyy-MM-dd.
        if(dataBean.insuranceDueTime!=0L){
            (findViewById(R.id.tv_car_insurance_date) as TextView).setTextColor(Color.parseColor("#222222"))
            (findViewById(R.id.tv_car_insurance_date) as TextView).text = getTimes(Date(dataBean.insuranceDueTime))
            carInsuranceDate = true
        }
        if(dataBean.asDueTime!=0L){
            (findViewById(R.id.tv_car_year_check_date) as TextView).setTextColor(Color.parseColor("#222222"))
            (findViewById(R.id.tv_car_year_check_date) as TextView).text = getTimes(Date(dataBean.asDueTime))
            carAsDueDate = true
        }
        if(dataBean.maintainDueTime!=0L){
            (findViewById(R.id.tv_car_maintain_date) as TextView).setTextColor(Color.parseColor("#222222"))
            (findViewById(R.id.tv_car_maintain_date) as TextView).text = getTimes(Date(dataBean.maintainDueTime))
            carMaintainDate = true
        }
        // The button ends up blue and clickable whatever the flags say, so a save can always be
        // sent.
        bt_submit.setBackgroundResource(R.drawable.bg_btn_my_car_save_blue_circle)
        bt_submit.isClickable = true
        (findViewById(R.id.tv_car_insurance_name) as EditText).addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                // Clearing the text sets the flag false, which drops insuranceCompany from the
                // request instead of sending an empty string.
                carInsuranceName = s.toString().length>0
                dataBean.insuranceCompany = s.toString()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        (findViewById(R.id.tv_car_insurance_date) as TextView).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                //时间选择器
                hideInput()
                // Each click builds a new picker. Its callback writes the formatted date to the
                // view, the milliseconds to dataBean and true to the flag.
                val pvTime = TimePickerBuilder(this@EditStatusCarInfoActivity, object : OnTimeSelectListener {
                    override fun onTimeSelect(date:Date, v:View) {//选中事件回调
                        (findViewById(R.id.tv_car_insurance_date) as TextView).text = getTimes(date)
                        (findViewById(R.id.tv_car_insurance_date) as TextView).setTextColor(Color.parseColor("#222222"))
                        dataBean.insuranceDueTime = date.time
                        carInsuranceDate = true
                    }
                }).build()
                // The shift is applied before show so the dialog first appears in its moved
                // position.
                shiftY(pvTime)
                pvTime.show()
            }

        })
        (findViewById(R.id.tv_car_year_check_date) as TextView).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                //时间选择器
                hideInput()
                val pvTime = TimePickerBuilder(this@EditStatusCarInfoActivity, object : OnTimeSelectListener {
                    override fun onTimeSelect(date:Date, v:View) {//选中事件回调
                        (findViewById(R.id.tv_car_year_check_date) as TextView).text = getTimes(date)
                        (findViewById(R.id.tv_car_year_check_date) as TextView).setTextColor(Color.parseColor("#222222"))
                        dataBean.asDueTime = date.time
                        carAsDueDate = true
                    }
                }).build()
                shiftY(pvTime)
                pvTime.show()
            }

        })
        (findViewById(R.id.tv_car_maintain_date) as TextView).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                //时间选择器
                hideInput()
                val pvTime = TimePickerBuilder(this@EditStatusCarInfoActivity, object : OnTimeSelectListener {
                    override fun onTimeSelect(date:Date, v:View) {//选中事件回调
                        (findViewById(R.id.tv_car_maintain_date) as TextView).text = getTimes(date)
                        (findViewById(R.id.tv_car_maintain_date) as TextView).setTextColor(Color.parseColor("#222222"))
                        dataBean.maintainDueTime = date.time
                        carMaintainDate = true
                    }
                }).build()
                shiftY(pvTime)
                pvTime.show()
            }

        })
        (findViewById(R.id.top_view_back) as ImageView).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                finish()
            }
        })
        (findViewById(R.id.bt_submit) as Button).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // A fresh Gson is used here rather than BaseData.gson from onCreate.
                val gson = Gson()
                val json = JSONObject()
                val session = HashMap<String,String>()
                session.put("uid", SESSION.getInstance().uid)
                session.put("sid",SESSION.getInstance().sid)
                // The session map is stored as a JSON string value, so the body nests an escaped
                // string, e.g. {"session":"{\"uid\":\"…\",\"sid\":\"…\"}"}; userCar is nested the
                // same way.
                json.put("session",gson.toJson(session))
                val userCar = HashMap<String,String>()
                // brandIcon must be non-null here.
                val brandIcon = dataBean.brandIcon!!
                val index = brandIcon.indexOf("images")
                val inurl = brandIcon.substring(index,brandIcon.length)
                userCar.put("brandIcon",inurl)
                userCar.put("brandName",dataBean.brandName)
                userCar.put("cheXing",dataBean.cheXing)
                userCar.put("nianKuan",dataBean.nianKuan)
                userCar.put("paiLiang",dataBean.paiLiang)
                userCar.put("id",dataBean.id.toString())
                // levelId is turned into a string and trimmed of surrounding whitespace.
                userCar.put("levelId",dataBean.levelId.toString().trim())
                if(carInsuranceName){
                    val tv_car_insurance_name = findViewById(R.id.tv_car_insurance_name) as EditText
                    // The company is read back from the EditText, not from dataBean, though the
                    // watcher keeps both equal.
                    userCar.put("insuranceCompany",tv_car_insurance_name.text.toString())
                }
                if(carInsuranceDate){
                    val tv_car_Insurance_date = findViewById(R.id.tv_car_insurance_date) as TextView
                    // Dates are sent as the displayed yyyy-MM-dd text, not as the milliseconds
                    // held in dataBean.
                    userCar.put("insuranceDueTime",tv_car_Insurance_date.text.toString())
                }
                if(carMaintainDate){
                    val tv_car_maintain_date = findViewById(R.id.tv_car_maintain_date) as TextView
                    userCar.put("maintainDueTime",tv_car_maintain_date.text.toString())
                }
                if(carAsDueDate){
                    val tv_car_year_check_date = findViewById(R.id.tv_car_year_check_date) as TextView
                    // The annual-check date goes under the key "ASDueTime", in capitals unlike the
                    // other keys.
                    userCar.put("ASDueTime",tv_car_year_check_date.text.toString())
                }
                json.put("userCar",gson.toJson(userCar))

                // The last argument joins the URL with this activity's toString. The loading
                // dialog is attached before the post is sent.
                NetWorker.getInstance(this@EditStatusCarInfoActivity)
                        .setDialog(LoadingDialog(this@EditStatusCarInfoActivity))
                        .doPost("https://app.carshop.example/myCar/insUpMyCarCollect.shtml",json.toString(),null,"https://app.carshop.example/myCar/insUpMyCarCollect.shtml"+this@EditStatusCarInfoActivity.toString())
            }

        })
    }

    /**
     * Hides the soft keyboard so it does not sit over the date picker.
     */
    fun hideInput(){
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // peekDecorView returns null before the window's decor view exists, and then there is no
        // token to hide the keyboard with.
        var v = window.peekDecorView()
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0)
        }
    }

    /**
     * A new SimpleDateFormat is made on each call, using the default locale and time zone.
     */
    fun getTimes(date: Date):String{
        val sdf =  SimpleDateFormat("yyyy-MM-dd")
        return sdf.format(date)
    }

    /**
     * Only on devices that report a navigation bar, moves the picker's dialog container up by the
     * bar's height in pixels; other devices keep the default position.
     */
    fun shiftY(timePickerView: TimePickerView) {
        if (UIUtils.checkDeviceHasNavigationBar(this)) {
            val rl_function = timePickerView.dialogContainerLayout
            rl_function.setTranslationY(-getNavigationBarHeight().toFloat())
        }
    }

    /**
     * 通过资源ID获取虚拟按键的高度
     */
    private fun getNavigationBarHeight(): Int {
        // Looks up the platform dimen "navigation_bar_height" and returns its size in pixels, not
        // a resource ID. If the platform has no such dimen, getIdentifier gives 0 and
        // getDimensionPixelSize throws Resources.NotFoundException.
        var resourceId = this.getResources().getDimensionPixelSize(
                this.getResources().getIdentifier("navigation_bar_height",
                        "dimen", "android"))
        return resourceId
    }
}
