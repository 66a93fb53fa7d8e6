/*
 * Shows the signed-in user's cars in a RecyclerView and lets the user delete a car, edit it, or
 * make it the default. onCreate and onRestart both post the session to the getAllMyCar endpoint.
 * The success handler parses the reply into list, builds a fresh CarItemListAdapter and attaches
 * an anonymous listener that handles the adapter's delete, edit and default clicks along with
 * their network replies. delIndex, defIndex and lastDefIndex carry positions from each click to
 * its reply, so a reply is applied to whatever position the latest click stored.
 */
package com.seltalio.dpt.xiu

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.seltalio.dpt.R
import com.seltalio.dpt.bean.SESSION
import com.seltalio.dpt.network.NetWorker
import com.seltalio.dpt.ui.activity.ChaZhaosActivity
import com.seltalio.dpt.ui.base.BaseActivity
import com.seltalio.dpt.ui.base.BaseData
import com.seltalio.dpt.ui.view.LoadingDialog
import com.seltalio.dpt.utils.Logger
import com.google.gson.Gson
import org.jetbrains.anko.startActivity
import org.json.JSONObject

class MyCarListActivity : BaseActivity() , NetWorker.OnNetWorkListener {
    /**
     * Rebuilt on every list load, so the listener registered on it is replaced each time as well.
     */
    lateinit var carItemListAdapter: CarItemListAdapter
    /**
     * Passed to the adapter through setData; a delete removes from it in place and setDefault
     * flips isDefault on its beans, each followed by notifyDataSetChanged.
     */
    var list: ArrayList<CarBean1.DataBean>?=null
    /**
     * Position of the car whose delete request is pending; set back to -1 once the reply has been
     * applied.
     */
    var delIndex = -1;
    /**
     * Position given to the latest defClick, read back when the setDefault reply arrives.
     */
    var defIndex = -1;
    /**
     * Position that currently holds isDefault "1" locally. A load sets it to the server's default
     * (-1 when there is none); a delete of the default car or a successful setDefault moves it.
     */
    var lastDefIndex = -1;
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_car_list2)

        NetWorker.getInstance(this)
            .setDialog(LoadingDialog(this))
            .doPost("https://app.carshop.example/myCar/getAllMyCar.shtml", SESSION.getInstance().toJson2().toString(), Bundle.EMPTY, "https://app.carshop.example/myCar/getAllMyCar.shtml" + this.toString())

        findViewById<Button>(R.id.btn_lo).setOnClickListener {
            startActivity<ChaZhaosActivity>()
        }

    }

    /**
     * Reloads the list each time the activity returns to the foreground, for example after coming
     * back from EtMyCarActivity, so changes made there show up.
     */
    override fun onRestart() {
        super.onRestart()
        NetWorker.getInstance(this)
            .setDialog(LoadingDialog(this))
            .doPost("https://app.carshop.example/myCar/getAllMyCar.shtml", SESSION.getInstance().toJson2().toString(), Bundle.EMPTY, "https://app.carshop.example/myCar/getAllMyCar.shtml" + this.toString())
    }

    override fun onNetWorkResponseSuccess(url: String?, string: String?, bundle: Bundle?) {
        when (url) {
            "https://app.carshop.example/myCar/getAllMyCar.shtml" -> {
                Logger.e("213213213", string)
                val list1 = ArrayList<CarBean1.DataBean>()
                val carBean1 = BaseData.gson.fromJson(string, CarBean1::class.java)
                carItemListAdapter = CarItemListAdapter(applicationContext)
                findViewById<RecyclerView>(R.id.recycler).layoutManager = LinearLayoutManager(this@MyCarListActivity)
                this.list = carBean1.data as ArrayList<CarBean1.DataBean>?
                lastDefIndex = list!!.indexOfFirst { it.isDefault == "1" }
                // An empty reply hides the list and shows fl_no_data; a non-empty reply does the
                // reverse.
                if(list!!.size==0){
                    findViewById<RecyclerView>(R.id.recycler).visibility = View.GONE
                    findViewById<FrameLayout>(R.id.fl_no_data).visibility = View.VISIBLE
                }else if(list!!.size>0){
                    findViewById<RecyclerView>(R.id.recycler).visibility = View.VISIBLE
                    findViewById<FrameLayout>(R.id.fl_no_data).visibility = View.GONE
                }
                carItemListAdapter.setData(list)
                findViewById<RecyclerView>(R.id.recycler).adapter=carItemListAdapter
                // The listener is also passed to NetWorker.getInstance for the delete and
                // setDefault requests, and its own onNetWorkResponseSuccess handles those two
                // URLs, which the activity's handler does not match.
                carItemListAdapter.setOnClickListener(object : DefOnClick, NetWorker.OnNetWorkListener{
                    override fun delClick(position: Int,cid:String) {
                        var jsonO = JSONObject()
                       var jsonMap1:HashMap<String,String> = HashMap()
                        var bean = list!![position]
                        // Resyncs lastDefIndex from the bean so the reply handler can tell whether
                        // the default car is the one being removed.
                        if(bean.isDefault.equals("1")){
                            lastDefIndex = position;
                        }
                        jsonMap1.put("uid",SESSION.getInstance().uid)
                        jsonMap1.put("sid",SESSION.getInstance().sid)
                        // The session goes in as a JSON string holding uid and sid, nested inside
                        // the outer object next to cid.
                        jsonO.put("session",Gson().toJson(jsonMap1))
                        jsonO.put("cid",cid)
                        // Stored before posting because the reply handler removes list[delIndex].
                        delIndex = position;
                        NetWorker.getInstance(this)
                            .setDialog(LoadingDialog(this@MyCarListActivity))
                            .setDialog(LoadingDialog(this@MyCarListActivity))
                            .doPost("https://app.carshop.example//myCar/deleteMyCar.shtml",jsonO.toString() , null, "https://app.carshop.example//myCar/deleteMyCar.shtml" + this.toString())
                    }

                    override fun edClick(position: Int ,cid:String, carData:CarBean1.DataBean) {

                        // Passes the car to the edit screen as a Gson JSON string, together with
                        // its cid.
                        startActivity<EtMyCarActivity>(Pair("cid",cid),Pair("carData",BaseData.gson.toJson(carData)))
                    }

                    override fun defClick(position: Int,cid:String) {
                        // Only the position is recorded here; the local isDefault flags change
                        // only after the server confirms.
                        defIndex = position

                        var jsonO = JSONObject()
                        var jsonMap1:HashMap<String,String> = HashMap()
                        jsonMap1.put("uid",SESSION.getInstance().uid)
                        jsonMap1.put("sid",SESSION.getInstance().sid)
                        jsonO.put("session",Gson().toJson(jsonMap1))
                        jsonO.put("cid",cid)
                        NetWorker.getInstance(this)
                            .setDialog(LoadingDialog(this@MyCarListActivity))
                            .doPost("https://app.carshop.example//myCar/setDefault.shtml",jsonO.toString() , null, "https://app.carshop.example//myCar/setDefault.shtml" + this.toString())
                    }



                    override fun onNetWorkResponse(url: String?, string: String?, bundle: Bundle?): Boolean {
                        return true
                    }

                    override fun onNetWorkResponseSuccess(url: String?, string: String?, bundle: Bundle?) {
                        when(url){
                            "https://app.carshop.example//myCar/deleteMyCar.shtml"->{
                                var toast = Toast.makeText(this@MyCarListActivity,"删除成功！",Toast.LENGTH_SHORT)
                                toast.show()
                                list!!.removeAt(delIndex)
                              // Example with four cars and the default at 2: deleting 0 shifts
                              // lastDefIndex to 1, and deleting 3 leaves it at 2. Deleting 2
                              // clears it and requests the new first car as default; that reply
                              // then marks position 0 and sets lastDefIndex to 0. No new default
                              // is requested when the list becomes empty.
                              if(list!!.size>0&&lastDefIndex==delIndex){
                                  // the deleted car was the default one: the first remaining car becomes default
                                  lastDefIndex = -1
                                  // Calls defClick through the adapter's defOnClick with position
                                  // 0 and the new first car's id; in this listener that records
                                  // defIndex 0 and posts setDefault.
                                  carItemListAdapter.defOnClick.defClick(0,list!!.get(0).id.toString())
                                } else if (delIndex < lastDefIndex) {
                                  // the default car moved up one place with the removal
                                  lastDefIndex--
                                }
                                carItemListAdapter.notifyDataSetChanged()
                                delIndex =-1
                                // Deleting the last car switches to the empty view. The list only
                                // becomes visible again on the next load.
                                if(list!!.size==0){
                                    findViewById<RecyclerView>(R.id.recycler).visibility = View.GONE
                                    findViewById<FrameLayout>(R.id.fl_no_data).visibility = View.VISIBLE
                                }
                            }
                            "https://app.carshop.example//myCar/setDefault.shtml"->{
                                var toast = Toast.makeText(this@MyCarListActivity,"设置默认成功！",Toast.LENGTH_SHORT)
                                toast.show()
                                // Marks the confirmed car first, then clears the previous default
                                // unless there was none (-1). Last, it moves lastDefIndex so the
                                // next change clears the right row.
                                var defaultCar = list!!.get(defIndex)
                                defaultCar.isDefault = "1"
                                if(lastDefIndex != -1){
                                    var lastDefaultCar = list!!.get(lastDefIndex)
                                    lastDefaultCar.isDefault = "0"
                                }
                                lastDefIndex = defIndex
                                carItemListAdapter.notifyDataSetChanged()
                            }
                        }
                    }

                    // Failures are ignored here: no message is shown, and the stored positions
                    // keep their values.
                    override fun onNetWorkFailure(url: String?, e: String?, bundle: Bundle?) {

                    }
                })
            }
        }
    }

    override fun onNetWorkResponse(url: String?, string: String?, bundle: Bundle?): Boolean {
        return true
    }

    override fun onNetWorkFailure(url: String?, e: String?, bundle: Bundle?) {

    }

}
