/*
 * Shows an editable form for one car and saves it through NetWorker. The form is filled either
 * from loose intent extras or, when "mode" is 1, from a CarBean1.DataBean parsed from the
 * "carData" extra. onCreate and onNewIntent each fill the views and attach listeners; onNewIntent
 * first blanks every field and flag so a reused activity starts over. Text watchers keep the
 * per-field boolean flags and a shared DataBean in step with what the user types. The submit
 * button reads those flags to decide which fields go into the request, and the success callback
 * opens MyNewCarListActivity and finishes this screen.
 */
package com.seltalio.dpt.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import com.bigkoo.pickerview.view.TimePickerView
import com.bumptech.glide.Glide
import com.seltalio.dpt.R
import com.seltalio.dpt.bean.SESSION
import com.seltalio.dpt.network.NetWorker
import com.seltalio.dpt.ui.base.BaseActivity
import com.seltalio.dpt.ui.base.BaseData
import com.seltalio.dpt.ui.view.LoadingDialog
import com.seltalio.dpt.utils.ActivityManager
import com.seltalio.dpt.utils.AndroidBug5497Workaround
import com.seltalio.dpt.utils.Logger
import com.seltalio.dpt.utils.StatusBarUtil
import com.seltalio.dpt.utils.ToastUtil
import com.seltalio.dpt.utils.UIUtils
import com.seltalio.dpt.xiu.CarBean1
import com.google.gson.Gson

import java.text.SimpleDateFormat
import java.util.Date

import kotlinx.android.synthetic.main.activity_con_info.*
import kotlinx.android.synthetic.main.activity_con_info.tv_car_insurance_date as tv_car_Insurance_date
import kotlinx.android.synthetic.main.activity_con_info.tv_sub_name1 as tv_sub_name_1
import kotlinx.android.synthetic.main.activity_con_info.tv_sub_name2 as tv_sub_name_2

import org.jetbrains.anko.internals.AnkoInternals
import org.json.JSONObject

/**
 * Registers itself as the NetWorker listener, so the save request's success, response and failure
 * callbacks all arrive on this activity.
 */
class ConInfoActivity : BaseActivity(), NetWorker.OnNetWorkListener {

    //    当为true时，该车的信息完整
    var carNum = false
    /**
     * Mileage flag: when false at submit, distance is sent as "0" instead of the field text.
     */
    var carLicheng = false
    /**
     * Set only when the typed VIN is exactly 17 characters, or when a non-empty VIN is loaded from
     * the bean regardless of its length.
     */
    var carVin = false
    var carBuyDate = false
    var carEngine = false
    var carRoadDate = false
    var carInsuranceName = false
    var carInsuranceDate = false
    var carMaintainDate = false
    var carAsDueDate = false
    var xny = false
    /**
     * These descriptors go into the header and the request through string templates and
     * toString(), so a null one appears as the text "null".
     */
    var chexing: String? = null
    var images: String? = null
    var brandName: String? = null
    var pailiang: String? = null
    var niankuan: String? = null
    var levelId: String? = null
    /**
     * Request code that onActivityResult accepts together with result code 99 to take a chosen
     * plate number.
     */
    val GET_CAR_NUM = 100


    /**
     * Fills the form from the launching intent, then wires the watchers, pickers and buttons;
     * dataBean is captured by those closures, so later edits are written into this one bean
     * instance.
     */
    @SuppressLint("SetTextI18n", "CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_con_info)
        StatusBarUtil.setTranslucentStatus(this, false)
        AndroidBug5497Workaround.assistActivity(this)


        chexing = intent.getStringExtra("chexing")
        images = intent.getStringExtra("images")
        brandName = intent.getStringExtra("brandName")
        pailiang = intent.getStringExtra("pailiang")
        niankuan = intent.getStringExtra("niankuan")
        levelId = intent.getStringExtra("levelId")
        // Any value other than 1, including the default 0 when the extra is absent, takes the
        // new-car branch below.
        val mode = intent.getIntExtra("mode", 0)

        tv_car_vin.transformationMethod = VinTransformation()
        bt_submit.setBackgroundResource(R.drawable.bg_btn_my_car_save_gray_circle)

        // A local lateinit is used because both branches assign it before any listener that
        // captures it is created.
        lateinit var dataBean: CarBean1.DataBean
        if (mode == 1) {

            val carData = intent.getStringExtra("carData")
            // In mode 1 the bean's descriptors replace any loose extras read above.
            dataBean = gson.fromJson(carData, CarBean1.DataBean::class.java)
            chexing = dataBean.cheXing
            images = dataBean.brandIcon
            brandName = dataBean.brandName
            pailiang = dataBean.paiLiang
            niankuan = dataBean.nianKuan
            levelId = dataBean.levelId

            if (dataBean.chePai != null && !dataBean.chePai.equals("")) {
                tv_car_num.text = dataBean.chePai
                tv_car_num.setTextColor(Color.parseColor("#222222"))
                carNum = true
            }
            // A timestamp of 0 means the date is unset: the flag stays false and the label keeps
            // its layout text.
            if (dataBean.buyTime == 0L) {
                carBuyDate = false
            } else {
                tv_car_buy_date.setTextColor(Color.parseColor("#222222"))
                tv_car_buy_date.text = getTimes(Date(dataBean.buyTime))
                carBuyDate = true
            }
            // The mileage watcher is not attached yet, so this setText does not touch the flags;
            // carLicheng is then forced true, so an untouched empty mileage is sent as an empty
            // string rather than "0".
            tv_car_mileage.setText(dataBean.distance)
            if (tv_car_mileage.text.isNotEmpty()) {
                tv_km.visibility = View.VISIBLE
            } else {
                tv_km.visibility = View.GONE
            }
            carLicheng = true
            // A VIN loaded here sets the flag without the 17-character check that the watcher
            // applies later.
            if (dataBean.vin != null && !dataBean.vin.equals("")) {
                tv_car_vin.setText(dataBean.vin)
                carVin = true
            }
            if (dataBean.engineNumber != null && !dataBean.engineNumber.equals("")) {
                tv_car_engine_num.setText(dataBean.engineNumber)
                carEngine = true
            } else {
                carEngine = false
            }
            if (dataBean.roadTime == 0L) {
                carRoadDate = false
            } else {
                tv_car_drive_date.setTextColor(Color.parseColor("#222222"))
                tv_car_drive_date.text = getTimes(Date(dataBean.roadTime))
                carRoadDate = true
            }
            if (dataBean.insuranceCompany != null && !dataBean.insuranceCompany.equals("")) {
                tv_car_insurance_name.setText(dataBean.insuranceCompany)
                carInsuranceName = true
            } else {
                carInsuranceName = false
            }
            if (dataBean.insuranceDueTime == 0L) {
                carInsuranceDate = false
            } else {
                tv_car_Insurance_date.setTextColor(Color.parseColor("#222222"))
                tv_car_Insurance_date.text = getTimes(Date(dataBean.insuranceDueTime))
                carInsuranceDate = true
            }
            if (dataBean.asDueTime == 0L) {
                carAsDueDate = false
            } else {
                tv_car_year_check_date.setTextColor(Color.parseColor("#222222"))
                tv_car_year_check_date.text = getTimes(Date(dataBean.asDueTime))
                carAsDueDate = true
            }
            if (dataBean.maintainDueTime == 0L) {
                carMaintainDate = false
            } else {
                tv_car_maintain_date.setTextColor(Color.parseColor("#222222"))
                tv_car_maintain_date.text = getTimes(Date(dataBean.maintainDueTime))
                carMaintainDate = true
            }
            // The button colour only signals whether a plate number is present; the click handler
            // checks carNum again on its own.
            if (carNum) {
                bt_submit.setBackgroundResource(R.drawable.bg_btn_my_car_save_blue_circle)
            } else {
                bt_submit.setBackgroundResource(R.drawable.bg_btn_my_car_save_gray_circle)
            }

            tv_name.text = dataBean.brandName
            tv_sub_name_1.text = dataBean.brandName + "-" + dataBean.cheXing
            tv_sub_name_2.text = dataBean.nianKuan + "款 " + dataBean.paiLiang
            Glide.with(this@ConInfoActivity).load(dataBean.brandIcon).error(R.mipmap.no_imgae).into(iv_img)

        } else {
            // New-car mode starts from an empty bean, so the header comes from the loose extras
            // instead.
            dataBean = CarBean1.DataBean()
            tv_name.text = brandName
            tv_sub_name_1.text = brandName + "-" + chexing
            tv_sub_name_2.text = niankuan + "款 " + pailiang
            Glide.with(this@ConInfoActivity).load(images).error(R.mipmap.no_imgae).into(iv_img)
        }

        top_view_back.setOnClickListener {
            finish()
        }
        tv_car_num.setOnClickListener(PlateNumberClickListener(this, dataBean))

        // Each watcher recomputes its flag from the full text after every edit and writes the text
        // into dataBean, which the improve button later serialises.
        tv_car_mileage.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            @SuppressLint("SetTextI18n")
            override fun afterTextChanged(p0: Editable?) {
                if (p0.toString().isNotEmpty()) {
                    tv_km.visibility = View.VISIBLE
                    carLicheng = true
                    dataBean.distance = p0.toString()


                } else {
                    tv_km.visibility = View.GONE
                    carLicheng = false
                    dataBean.distance = ""
                }
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }
        })
        tv_car_vin.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Example: a 16-character entry sets carVin to false, so no "vin" key is sent at
                // submit.
                carVin = s.toString().length == 17
                Logger.i("sssss", "carVin" + carVin)
                dataBean.vin = s.toString()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        tv_car_insurance_name.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                carInsuranceName = s.toString().isNotEmpty()
                dataBean.insuranceCompany = s.toString()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        tv_car_engine_num.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                carEngine = s.toString().isNotEmpty()
                dataBean.engineNumber = s.toString()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        // Each date picker listener gets both this activity and the shared dataBean.
        tv_car_buy_date.setOnClickListener(BuyDateClickListener(this, dataBean))
        tv_car_drive_date.setOnClickListener(RoadDateClickListener(this, dataBean))
        tv_car_Insurance_date.setOnClickListener(InsuranceDateClickListener(this, dataBean))
        tv_car_year_check_date.setOnClickListener(AnnualCheckDateClickListener(this, dataBean))
        tv_car_maintain_date.setOnClickListener(MaintainDateClickListener(this, dataBean))

        // Only the plate number is required; every other field is added only when its flag is set,
        // so an unset field is left out of the request entirely.
        bt_submit.setOnClickListener {
            if (carNum) {
                val gson = Gson()
                val jsonobj = JSONObject()
                val sessionMap = HashMap<String, String>()
                sessionMap["uid"] = SESSION.getInstance().uid
                sessionMap["sid"] = SESSION.getInstance().sid
                // The session map is stored as a JSON string inside the outer object, not as a
                // nested object, and the "userCar" value below is built the same way.
                jsonobj.put("session", gson.toJson(sessionMap))

                val map = HashMap<String, String>()
                // Keeps the part of the icon address from the first "images" onward; for example
                // ".../static/images/brand/a.png" becomes "images/brand/a.png".
                val image = images!!.substring(images!!.indexOf("images"), images!!.length)

                map["brandIcon"] = image.toString()
                map["brandName"] = brandName + ""
                map["chePai"] = tv_car_num.text.toString()
                map["cheXing"] = chexing.toString()
                if (carLicheng) {
                    map["distance"] = tv_car_mileage.text.toString()
                } else {
                    map["distance"] = "0"
                }
                map["nianKuan"] = niankuan.toString()
                map["paiLiang"] = pailiang.toString()
                // Dates are sent as the yyyy-MM-dd text shown in the labels, not as the bean's
                // millisecond values.
                if (carRoadDate) {
                    map["roadTime"] = tv_car_drive_date.text.toString()
                }
                if (levelId != null && levelId.toString().trim().isNotEmpty()) {
                    map["levelId"] = levelId.toString().trim()
                }
                if (carVin) {
                    // The VIN is upper-cased only for the request; the field and dataBean keep the
                    // typed case.
                    val vinNum = tv_car_vin.text.toString().toUpperCase()
                    map["vin"] = vinNum
                }
                if (carBuyDate) {
                    map["buyTime"] = tv_car_buy_date.text.toString()
                }
                if (carEngine) {
                    map["engineNumber"] = tv_car_engine_num.text.toString()
                }
                if (carInsuranceName) {
                    map["insuranceCompany"] = tv_car_insurance_name.text.toString()
                }
                if (carInsuranceDate) {
                    map["insuranceDueTime"] = tv_car_Insurance_date.text.toString()
                }
                if (carMaintainDate) {
                    map["maintainDueTime"] = tv_car_maintain_date.text.toString()
                }
                if (carAsDueDate) {
                    map["ASDueTime"] = tv_car_year_check_date.text.toString()
                }
                // A non-zero id from the loaded bean is sent so that the request refers to that
                // existing record; without it no "id" key is included.
                if (dataBean.id != 0) {
                    map["id"] = dataBean.id.toString()
                }
                jsonobj.put("userCar", gson.toJson(map))
                // The first argument is the address that onNetWorkResponseSuccess later matches to
                // recognise this save.
                NetWorker.getInstance(this).setDialog(LoadingDialog(this)).doPost("https://app.carhub.example/myCar/insUpMyCarCollect.shtml", jsonobj.toString(), null, "https://app.carhub.example/myCar/insUpMyCarCollect.shtml" + toString())
            } else {
                if (!carNum) {
                    ToastUtil.showToast(this, "抱歉，您的信息未填写完善：车牌号")
                }
            }
        }

        // Passes the current dataBean, including text already copied in by the watchers, to
        // ChaZhaosActivity in mode 1.
        ll_my_car_improve.setOnClickListener {
            val intent = Intent(this, ChaZhaosActivity::class.java)
            intent.putExtra("mode", 1)
            intent.putExtra("carData", BaseData.gson.toJson(dataBean))
            startActivity(intent)
        }
    }

    /**
     * Only the plate label and carNum change here; dataBean.chePai and the button colour are left
     * as they were.
     */
    @SuppressLint("SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == GET_CAR_NUM && resultCode == 99) {
            tv_car_num.text = data!!.getStringExtra("name")
            tv_car_num.setTextColor(resources.getColor(R.color.tv_black))
            carNum = true
        }
    }

    /**
     * Reruns the onCreate setup for a new intent on the existing instance, after clearing all text
     * and flags so that nothing from the previous car carries over.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) {
            // setIntent makes this.intent return the new extras that are read below.
            setIntent(intent)
        }
        StatusBarUtil.setTranslucentStatus(this, false)
        AndroidBug5497Workaround.assistActivity(this)
        // Empties the shared carActivityList held by ActivityManager.
        ActivityManager.carActivityList.clear()

        chexing = this.intent.getStringExtra("chexing")
        images = this.intent.getStringExtra("images")
        brandName = this.intent.getStringExtra("brandName")
        pailiang = this.intent.getStringExtra("pailiang")
        niankuan = this.intent.getStringExtra("niankuan")
        levelId = this.intent.getStringExtra("levelId")
        val mode = this.intent.getIntExtra("mode", 0)
        // addTextChangedListener adds rather than replaces, so the watchers attached on earlier
        // calls are still present and fire on these setText calls; the flag resets that follow
        // override whatever they set.
        tv_car_mileage.setText("")
        tv_car_vin.setText("")
        tv_car_engine_num.setText("")
        tv_car_insurance_name.setText("")
        tv_car_num.text = ""
        tv_car_buy_date.text = ""
        tv_car_drive_date.text = ""
        tv_car_Insurance_date.text = ""
        tv_car_year_check_date.text = ""
        tv_car_maintain_date.text = ""
        carNum = false
        carLicheng = false
        carVin = false
        carBuyDate = false
        carEngine = false
        carRoadDate = false
        carInsuranceName = false
        carInsuranceDate = false
        carMaintainDate = false
        carAsDueDate = false

        tv_car_vin.transformationMethod = VinTransformation()
        // Starts blue here, unlike onCreate; mode 1 recomputes the colour from carNum, while the
        // other branch keeps it blue.
        bt_submit.setBackgroundResource(R.drawable.bg_btn_my_car_save_blue_circle)

        lateinit var dataBean: CarBean1.DataBean
        if (mode == 1) {

            val carData = this.intent.getStringExtra("carData")
            dataBean = gson.fromJson(carData, CarBean1.DataBean::class.java)
            // Unlike onCreate, loose extras win when "chexing" is present; the bean's descriptors
            // are used only when it is missing.
            if (chexing == null) {
                chexing = dataBean.cheXing
                images = dataBean.brandIcon
                brandName = dataBean.brandName
                pailiang = dataBean.paiLiang
                niankuan = dataBean.nianKuan
                levelId = dataBean.levelId
            }
            if (dataBean.chePai != null && !dataBean.chePai.equals("")) {
                tv_car_num.text = dataBean.chePai
                tv_car_num.setTextColor(Color.parseColor("#222222"))
                carNum = true
            }
            // Flags here are only ever set to true. A field missing from the new bean keeps the
            // false flag set above.
            if (dataBean.buyTime != 0L) {
                tv_car_buy_date.setTextColor(Color.parseColor("#222222"))
                tv_car_buy_date.text = getTimes(Date(dataBean.buyTime))
                carBuyDate = true
            }
            // Only the earlier watchers fire on this setText; their flag result is then replaced
            // by the forced true below.
            tv_car_mileage.setText(dataBean.distance)
            if (tv_car_mileage.text.isNotEmpty()) {
                tv_km.visibility = View.VISIBLE
            } else {
                tv_km.visibility = View.GONE
            }
            carLicheng = true
            if (dataBean.vin != null && !dataBean.vin.equals("")) {
                tv_car_vin.setText(dataBean.vin)
                carVin = true
            }
            if (dataBean.engineNumber != null && !dataBean.engineNumber.equals("")) {
                tv_car_engine_num.setText(dataBean.engineNumber)
                carEngine = true
            }
            if (dataBean.roadTime != 0L) {
                tv_car_drive_date.setTextColor(Color.parseColor("#222222"))
                tv_car_drive_date.text = getTimes(Date(dataBean.roadTime))
                carRoadDate = true
            }
            if (dataBean.insuranceCompany != null && !dataBean.insuranceCompany.equals("")) {
                tv_car_insurance_name.setText(dataBean.insuranceCompany)
                carInsuranceName = true
            }
            if (dataBean.insuranceDueTime != 0L) {
                tv_car_Insurance_date.setTextColor(Color.parseColor("#222222"))
                tv_car_Insurance_date.text = getTimes(Date(dataBean.insuranceDueTime))
                carInsuranceDate = true
            }
            if (dataBean.asDueTime != 0L) {
                tv_car_year_check_date.setTextColor(Color.parseColor("#222222"))
                tv_car_year_check_date.text = getTimes(Date(dataBean.asDueTime))
                carAsDueDate = true
            }
            if (dataBean.maintainDueTime != 0L) {
                tv_car_maintain_date.setTextColor(Color.parseColor("#222222"))
                tv_car_maintain_date.text = getTimes(Date(dataBean.maintainDueTime))
                carMaintainDate = true
            }
            if (carNum) {
                bt_submit.setBackgroundResource(R.drawable.bg_btn_my_car_save_blue_circle)
            } else {
                bt_submit.setBackgroundResource(R.drawable.bg_btn_my_car_save_gray_circle)
            }

            tv_name.text = brandName
            tv_sub_name_1.text = brandName + "-" + chexing
            tv_sub_name_2.text = niankuan + "款 " + pailiang
            // The header and icon use the resolved fields, which may come from the extras rather
            // than the bean.
            Glide.with(this@ConInfoActivity).load(images).error(R.drawable.icon_img_error).into(iv_img)
        } else {
            dataBean = CarBean1.DataBean()
            tv_name.text = brandName
            tv_sub_name_1.text = brandName + "-" + chexing
            tv_sub_name_2.text = niankuan + "款 " + pailiang
            Glide.with(this@ConInfoActivity).load(images).error(R.drawable.icon_img_error).into(iv_img)
        }

        top_view_back.setOnClickListener {
            finish()
        }
        tv_car_num.setOnClickListener(PlateNumberClickListener(this, dataBean))
        // These watchers also recolour the submit button after every edit, based on carNum.
        tv_car_mileage.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            @SuppressLint("SetTextI18n")
            override fun afterTextChanged(p0: Editable?) {
                if (p0.toString().isNotEmpty()) {
                    tv_km.visibility = View.VISIBLE
                    carLicheng = true
                    dataBean.distance = p0.toString()
                } else {
                    tv_km.visibility = View.GONE
                    carLicheng = false
                    dataBean.distance = ""
                }
                if (carNum) {
                    bt_submit.setBackgroundResource(R.drawable.bg_btn_my_car_save_blue_circle)
                } else {
                    bt_submit.setBackgroundResource(R.drawable.bg_btn_my_car_save_gray_circle)
                }
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }
        })
        tv_car_vin.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                carVin = s.toString().length == 17
                dataBean.vin = s.toString()
                if (carNum) {
                    bt_submit.setBackgroundResource(R.drawable.bg_btn_my_car_save_blue_circle)
                } else {
                    bt_submit.setBackgroundResource(R.drawable.bg_btn_my_car_save_gray_circle)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        tv_car_insurance_name.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                carInsuranceName = s.toString().isNotEmpty()
                dataBean.insuranceCompany = s.toString()
                if (carNum) {
                    bt_submit.setBackgroundResource(R.drawable.bg_btn_my_car_save_blue_circle)
                } else {
                    bt_submit.setBackgroundResource(R.drawable.bg_btn_my_car_save_gray_circle)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        tv_car_engine_num.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                carEngine = s.toString().isNotEmpty()
                dataBean.engineNumber = s.toString()
                if (carNum) {
                    bt_submit.setBackgroundResource(R.drawable.bg_btn_my_car_save_blue_circle)
                } else {
                    bt_submit.setBackgroundResource(R.drawable.bg_btn_my_car_save_gray_circle)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        tv_car_buy_date.setOnClickListener(BuyDateClickListener(this, dataBean))
        tv_car_drive_date.setOnClickListener(RoadDateClickListener(this, dataBean))
        tv_car_Insurance_date.setOnClickListener(InsuranceDateClickListener(this, dataBean))
        tv_car_year_check_date.setOnClickListener(AnnualCheckDateClickListener(this, dataBean))
        tv_car_maintain_date.setOnClickListener(MaintainDateClickListener(this, dataBean))

        // Unlike the onCreate handler, a cleared VIN, engine number or insurance company is sent
        // as an empty string instead of being left out, so the request carries an explicit blank
        // value for each.
        bt_submit.setOnClickListener {
            if (carNum) {
                val gson = Gson()
                val jsonobj = JSONObject()
                val sessionMap = HashMap<String, String>()
                sessionMap["uid"] = SESSION.getInstance().uid
                sessionMap["sid"] = SESSION.getInstance().sid
                jsonobj.put("session", gson.toJson(sessionMap))
                val map = HashMap<String, String>()

                val image = images!!.substring(images!!.indexOf("images"), images!!.length)

                map["brandIcon"] = image.toString()
                map["brandName"] = brandName + ""
                map["chePai"] = tv_car_num.text.toString()
                map["cheXing"] = chexing.toString()
                if (carLicheng) {
                    map["distance"] = tv_car_mileage.text.toString()
                } else {
                    map["distance"] = "0"
                }
                map["nianKuan"] = niankuan.toString()
                map["paiLiang"] = pailiang.toString()
                if (carRoadDate) {
                    map["roadTime"] = tv_car_drive_date.text.toString()
                }
                if (levelId != null && levelId.toString().trim().isNotEmpty()) {
                    map["levelId"] = levelId.toString().trim()
                }
                // A VIN that is not exactly 17 characters is sent as "".
                if (carVin) {
                    val vinNum = tv_car_vin.text.toString().toUpperCase()
                    map["vin"] = vinNum
                } else {
                    map["vin"] = ""
                }
                if (carBuyDate) {
                    map["buyTime"] = tv_car_buy_date.text.toString()
                }
                if (carEngine) {
                    map["engineNumber"] = tv_car_engine_num.text.toString()
                } else {
                    map["engineNumber"] = ""
                }
                if (carInsuranceDate) {
                    map["insuranceDueTime"] = tv_car_Insurance_date.text.toString()
                }
                if (carInsuranceName) {
                    map["insuranceCompany"] = tv_car_insurance_name.text.toString()
                } else {
                    map["insuranceCompany"] = ""
                }
                if (carMaintainDate) {
                    map["maintainDueTime"] = tv_car_maintain_date.text.toString()
                }
                if (carAsDueDate) {
                    map["ASDueTime"] = tv_car_year_check_date.text.toString()
                }
                if (dataBean.id != 0) {
                    map["id"] = dataBean.id.toString()
                }
                jsonobj.put("userCar", gson.toJson(map))
                NetWorker.getInstance(this).setDialog(LoadingDialog(this)).doPost("https://app.carhub.example/myCar/insUpMyCarCollect.shtml", jsonobj.toString(), null, "https://app.carhub.example/myCar/insUpMyCarCollect.shtml" + toString())
            } else {
                if (!carNum) {
                    ToastUtil.showToast(this, "抱歉，您的信息未填写完善：车牌号")
                }
            }
        }
        // Opens ChaZhaosActivity in mode 1 with the bean built during this onNewIntent call.
        ll_my_car_improve.setOnClickListener {
            val intent1 = Intent(this, ChaZhaosActivity::class.java)
            intent1.putExtra("mode", 1)
            intent1.putExtra("carData", BaseData.gson.toJson(dataBean))
            startActivity(intent1)
        }
    }

    //    日期格式转换
    fun getTimes(date: Date): String {
        val str: String
        // A new formatter is built on each call and uses the device's default time zone, so the
        // same millisecond value can yield a different day on a device set to another zone.
        val format = SimpleDateFormat("yyyy-MM-dd")
        str = format.format(date)
        return str
    }

    /**
     * Only the save address is handled; a success for any other address does nothing.
     */
    override fun onNetWorkResponseSuccess(url: String?, data: String?, state: Bundle?) {
        when (url) {
            "https://app.carhub.example/myCar/insUpMyCarCollect.shtml" -> {
                val toast = Toast.makeText(this, "添加成功", Toast.LENGTH_SHORT)
                toast.show()
                // Opens the car list with no extras, then closes this form unless it is already
                // finishing.
                AnkoInternals.internalStartActivity(this, MyNewCarListActivity::class.java, arrayOf())
                if (!this.isFinishing) {
                    finish()
                }
            }
            else -> {

            }
        }
    }

    /**
     * Returns true for every response without reading it.
     */
    override fun onNetWorkResponse(url: String?, response: String?, state: Bundle?): Boolean {
        return true

    }

    /**
     * Failures are not handled here, so the form stays open with its current input.
     */
    override fun onNetWorkFailure(url: String?, error: String?, state: Bundle?) {

    }

    /**
     * Uses the window's decor view token, because hideSoftInputFromWindow needs a token from a
     * window and not a specific field.
     */
    fun hideInput() {
        val service = getSystemService(Context.INPUT_METHOD_SERVICE)
        val inputManager = service as InputMethodManager
        val view: View = window.peekDecorView()
        if (view != null) {
            inputManager.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * On devices that report a navigation bar, a negative translation moves the picker's dialog
     * container up by the bar's height.
     */
    fun shiftY(timePickerView: TimePickerView) {
        Logger.e("ssssss", "UIUtils.checkDeviceHasNavigationBar" + UIUtils.checkDeviceHasNavigationBar(this))
        if (UIUtils.checkDeviceHasNavigationBar(this)) {
            val dialogContainerLayout: ViewGroup = timePickerView.dialogContainerLayout
            dialogContainerLayout.translationY = -this.navigationBarHeight.toFloat()
        }
    }

    /**
     * Looks up the framework's "navigation_bar_height" dimension by name at each read and returns
     * it in pixels.
     */
    private val navigationBarHeight: Int
        get() {
            val resources = resources
            val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
            return resources.getDimensionPixelSize(resourceId)
        }

}
