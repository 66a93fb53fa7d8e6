/*
 * Shows ProductBrandOtherList.DataBean entries, one item_car row per entry displaying its realpl
 * text, and reports row taps through ItemOnclickListener. setData supplies the rows. setFactory
 * keeps a second list and triggers a refresh, but the row count and binding read only list.
 */
package com.seltalio.dpt.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.seltalio.dpt.R
import com.seltalio.dpt.bean.ProductBrandOtherList

class MyAdapter(val context: Context) : RecyclerView.Adapter<MyAdapter.CarHolder>() {
    var list: List<ProductBrandOtherList.DataBean> = emptyList()
    var listfactory: List<ProductBrandOtherList.DataBean> = emptyList()
    fun setFactory(list: List<ProductBrandOtherList.DataBean>) {
        listfactory=list
        notifyDataSetChanged()
    }
    var ITEM_TYPE_HEADER=0
        private set
    val ITEM_TYPE_CONTENT=1
    /**
     * Position 0 reports type 0 and every other position reports type 1. onCreateViewHolder
     * ignores viewType, so all rows still use item_car.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position== 0) {
            ITEM_TYPE_HEADER
        } else {
            ITEM_TYPE_CONTENT
        }
    }
    var itemOnclickListener: ItemOnclickListener? = null
    private var mHeaderView: View? = null
    fun setData(list: List<ProductBrandOtherList.DataBean>) {
        this.list = list
        notifyDataSetChanged()
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_car, parent,false)
        return CarHolder(view)
    }
    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: CarHolder, position: Int) {
        holder.setBuild(list[position])
        // The lambda captures the position and that entry's realpl at bind time.
        // setOnclickListener must be called before any tap, or the !! throws a
        // NullPointerException.
        holder.itemView.setOnClickListener { itemOnclickListener!!.onItemOnClick(position, list[position].realpl)}
    }

    fun setOnclickListener(itemOnclickListener: ItemOnclickListener) {
        this.itemOnclickListener = itemOnclickListener
    }

    /**
     * Receives the tapped position and the realpl string of that entry.
     */
    interface ItemOnclickListener {
        fun onItemOnClick(position: Int, realpl: String)
    }

    class CarHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tv_subtitle = itemView.findViewById<TextView>(R.id.tv_subtitle)
        @SuppressLint("SetTextI18n")
        fun setBuild(carBean: ProductBrandOtherList.DataBean) {
            tv_subtitle.text= carBean.realpl
        }
    }

}
