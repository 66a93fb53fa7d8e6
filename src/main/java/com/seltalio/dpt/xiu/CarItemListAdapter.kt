/*
 * Binds a list of CarBean1.DataBean vehicles to car_layout rows and passes row taps to a
 * DefOnClick callback. setData swaps the list and redraws every row. The default icon, delete area
 * and edit area each report the row position and the item's id as a string, and the edit action
 * also passes the item itself. defOnClick is lateinit and is only read when a tap happens, so
 * setOnClickListener must run before the first tap.
 */
package com.seltalio.dpt.xiu

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.seltalio.dpt.R

class CarItemListAdapter(val context: Context) : RecyclerView.Adapter<CarItemListAdapter.CarHolder>() {

    /**
     * Stays null until setData runs. getItemCount and onBindViewHolder use !!, so a list must be
     * supplied before the RecyclerView asks for items.
     */
    var arrayList: ArrayList<CarBean1.DataBean>? = null

    fun setData(arrayList: ArrayList<CarBean1.DataBean>?) {
        this.arrayList = arrayList
        notifyDataSetChanged()
    }

    lateinit var defOnClick: DefOnClick

    fun setOnClickListener(defOnClick: DefOnClick) {
        this.defOnClick = defOnClick
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.car_layout, parent, false)
        return CarHolder(itemView, context)
    }

    override fun getItemCount(): Int {
        return arrayList!!.size
    }

    override fun onBindViewHolder(holder: CarHolder, position: Int) {
        val carItem = arrayList!![position]
        holder?.setBuild(carItem)


        // Listeners are set again on every bind. Each lambda keeps the position it was bound with
        // and looks the item up again at tap time.
        holder.iv_def.setOnClickListener {
            defOnClick.defClick(position, arrayList!![position].id.toString())
        }


        holder.ll_shanchu.setOnClickListener {
            defOnClick.delClick(position, arrayList!![position].id.toString())

        }

        holder.ll_bianji.setOnClickListener {
            defOnClick.edClick(position, arrayList!![position].id.toString(),arrayList!![position])
        }
    }


    /**
     * Each holder looks up its row views once, when it is created, and keeps the context so that
     * Glide can load images.
     */
    class CarHolder(itemView: View, val context: Context) : RecyclerView.ViewHolder(itemView) {

        val tv_name: TextView = itemView.findViewById(R.id.tv_name)
        val tv_sub_name: TextView = itemView.findViewById(R.id.tv_sub_name)
        val tv_km: TextView = itemView.findViewById(R.id.tv_km)
        val iv_img: ImageView = itemView.findViewById(R.id.iv_img)
        val iv_del: ImageView = itemView.findViewById(R.id.iv_del)
        val iv_def: ImageView = itemView.findViewById(R.id.iv_def)
        val ll_bianji: LinearLayout = itemView.findViewById(R.id.ll_bianji)  //编辑
        val ll_shanchu: LinearLayout = itemView.findViewById(R.id.ll_shanchu)  //删除



        fun setBuild(carItem: CarBean1.DataBean) {

            tv_name?.text = carItem.chePai
            // For example, brandName "A", cheXing "B", nianKuan "C" and paiLiang "D" give "A-B C款
            // D".
            tv_sub_name.text =
                "${carItem.brandName}-${carItem.cheXing} ${carItem.nianKuan}款 ${carItem.paiLiang}"
            // A distance of 1200 shows as ":1200km".
            tv_km.text = ":${carItem.distance}km"

            Glide.with(context).load(carItem.brandIcon).into(iv_img)

            // Only the exact string "1" shows the selected icon, and any other value, including
            // null, shows the wx icon.
            if (carItem.isDefault == "1") {
                Glide.with(context).load(R.mipmap.selected).into(iv_def)
            } else {
                Glide.with(context).load(R.mipmap.wx).into(iv_def)
            }
        }
    }
}
