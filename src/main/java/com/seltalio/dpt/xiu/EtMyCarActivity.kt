/*
 * Edits one saved car record passed in as JSON and posts the changes back to the server. onCreate
 * styles the system bars, then initViews fills the fields from carData and wires the taps. The
 * plate edit icon starts CarNumActivity for a result, the road-date field opens the date picker,
 * and the save button checks the form and posts it. A successful response shows a toast and closes
 * the screen.
 */
package com.seltalio.dpt.xiu

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.EditText

import androidx.appcompat.app.AlertDialog

import com.bumptech.glide.Glide
import com.seltalio.dpt.R
import com.seltalio.dpt.bean.SESSION
import com.seltalio.dpt.network.NetWorker
import com.seltalio.dpt.ui.activity.CarNumActivity
import com.seltalio.dpt.ui.base.BaseActivity
import com.seltalio.dpt.ui.view.LoadingDialog
import com.seltalio.dpt.utils.ToastUtil
import com.yanzhenjie.sofia.Sofia

import java.text.SimpleDateFormat
import java.util.Date

import kotlinx.android.synthetic.main.activity_et_my_car.*
import kotlinx.android.synthetic.main.activity_et_my_car.tvCarName as tv_car_name
import kotlinx.android.synthetic.main.activity_et_my_car.et_levelId as et_level_id
import kotlinx.android.synthetic.main.activity_et_my_car.btnLo as btn_lo

import org.json.JSONObject

class EtMyCarActivity:BaseActivity(),NetWorker.OnNetWorkListener {
    /**
     * Request code for CarNumActivity; onActivityResult also expects this same value, 99, as the
     * result code.
     */
    val GET_CAR_NUM =99
    private val cid: String? by lazy { intent.getStringExtra("cid") }
    /**
     * Decoded on first use from the "carData" extra with the inherited gson; initViews reads it
     * right away, so the extra must hold a DataBean JSON string before the screen is shown.
     */
    private val  carData:CarBean1.DataBean by lazy { gson.fromJson(intent.getStringExtra("carData"), CarBean1.DataBean::class.java) }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_et_my_car)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 让app的状态栏内容颜色变成深色
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN  or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        // The navigation bar is transparent and drawn over by the content, while the status bar is
        // tinted colorAccent1 with dark icons.
        Sofia.with(this)
            .invasionNavigationBar()
            .navigationBarBackground(Color.TRANSPARENT)
            .statusBarBackground(resources.getColor(R.color.colorAccent1))
            .statusBarDarkFont()
        initViews()
    }

    /**
     * Formats the date as yyyy-MM-dd with zero-padded month and day, so the third month and ninth
     * day end in -03-09; TimeSelectListener uses it too, so picker dates and the loaded road time
     * share one format.
     */
    internal fun getTimes(date: Date): String {
        val format = SimpleDateFormat("yyyy-MM-dd")
        return format.format(date)
    }
    private fun initViews() {
        Glide.with(this).load(carData.brandIcon).into(iv_car_brand)
        rl_tit.setOnClickListener {
            finish()
        }
        // roadTime is handed to the Date constructor and shown through getTimes, so et_road starts
        // with the same yyyy-MM-dd text the picker writes.
        var date= Date(carData.roadTime)
        tv_car_number.setText(carData.chePai)
        tv_car_name.setText(carData.brandName+"-"+carData.cheXing+" "+carData.nianKuan+"款 "+carData.paiLiang  )
        et_road.setText(getTimes(date))
        et_km.setText(carData.distance)
        et_level_id.setText(carData.levelId)
        et_engine_number.setText(carData.engineNumber)
        iv_car_number_edit.setOnClickListener {
            startActivityForResult(Intent(this, CarNumActivity::class.java), GET_CAR_NUM)
        }
        et_road.setOnClickListener(DateClickListener(this))
        btn_lo.setOnClickListener {
            // Plate, mileage and road date are required; the level and engine number fields are
            // not checked.
            if (tv_car_number.text.isNullOrBlank() || et_km.text.isNullOrBlank() || et_road.text.isNullOrBlank() ) {
                ToastUtil.showToast(this@EtMyCarActivity,"请完善信息")
                return@setOnClickListener
            }

            var json = JSONObject()
            val session = hashMapOf<String, String>()
            session["uid"] = SESSION.getInstance().uid
            session["sid"] = SESSION.getInstance().sid
            // session and userCar are added as strings made by gson, so the request body nests
            // serialized JSON text rather than JSON objects.
            json.put("session", gson.toJson(session))

            var userCar = hashMapOf<String, String?>()
            // Keeps the icon path from the first "images" onward, so "x/upload/images/b.png" is
            // sent as "images/b.png".
            userCar["brandIcon"]=carData.brandIcon.substring(carData.brandIcon.indexOf("images"),carData.brandIcon.length)
            userCar["brandName"]=carData.brandName
            userCar["id"]=carData.id.toString()
            // Fields the user can edit are read from the views; the remaining fields are copied
            // unchanged from carData.
            userCar["chePai"]=tv_car_number.text.toString()
            userCar["cheXing"]=carData.cheXing
            userCar["distance"]=et_km.text.toString()
            userCar["isDefault"]=carData.isDefault
            userCar["levelId"]=et_level_id.text.toString()
            userCar["newEnergy"]=carData.newEnergy.toString()
            userCar["nianKuan"]=carData.nianKuan
            userCar["paiLiang"]=carData.paiLiang
            // Sent as the displayed yyyy-MM-dd text, which may differ from the value carData held
            // if the picker was used.
            userCar["roadTime"]=et_road.text.toString()
            json.put("userCar", gson.toJson(userCar))

            // NetWorker is given a loading dialog; the last argument is the URL followed by this
            // activity's toString, so it differs between activity instances.
            NetWorker.getInstance(this@EtMyCarActivity)
                .setDialog(LoadingDialog(this@EtMyCarActivity))
                .doPost(
                    "https://app.autorepair.example/myCar/insUpMyCarCollect.shtml", json.toString(),
                    null, "https://app.autorepair.example/myCar/insUpMyCarCollect.shtml" + this.toString()
                )
        }
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode,data)
        // Both codes must be 99; data is then assumed to be non-null and to carry the chosen plate
        // under "name".
        if (requestCode==GET_CAR_NUM&&resultCode==99){
            tv_car_number.setText(data!!.getStringExtra("name"))
        }
    }
    /**
     * Only success closes the screen; onNetWorkFailure has an empty body, so after a failure the
     * form stays open as it was.
     */
    override fun onNetWorkResponseSuccess(url: String, result: String, bundle: Bundle?) {
        ToastUtil.showToast(this@EtMyCarActivity, "保存信息成功")
        finish()
    }
    private fun showInput() {
        val editText = EditText(this)
        val builder1 = AlertDialog.Builder(this)
            .setTitle("请输入车牌号")
            .setView(editText)
            .setPositiveButton(
                "确定"
            ) { _, _ -> tv_car_number.setText(editText.text) }
        val dialog = builder1.create()
        dialog.show()
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLACK)
    }
    override fun onNetWorkResponse(url: String, result: String, bundle: Bundle?): Boolean {
        return true
    }

    override fun onNetWorkFailure(url: String, errMsg: String, bundle: Bundle?) {
    }
}
