/*
 * Lists Year.DataBean entries as item_car rows that show each entry's scYear. setData replaces the
 * list and redraws it. getItemCount counts only that list. Tapping a row passes its position and
 * year to the ItemOnclickListener registered through setOnclickListener.
 */
package com.seltalio.dpt.xiu

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.seltalio.dpt.R

class MyAdapterY (val context: Context) : RecyclerView.Adapter<MyAdapterY.CarHolder>() {
    private var mHeaderView:View? = null
    val ITEM_TYPE_HEADER = 0
    val ITEM_TYPE_CONTENT = 1
    var listfactory= emptyList<Year.DataBean>()

    fun setFactory(list:List<Year.DataBean>){
        listfactory=list;
        notifyDataSetChanged();
    }

    /**
     * Position 0 gets the header type and every other row the content type.
     */
    override fun getItemViewType(position: Int): Int {
        // 判断需要创建的type
        return if  (position == 0)  ITEM_TYPE_HEADER else ITEM_TYPE_CONTENT
    }

    var list= emptyList<Year.DataBean>()
    fun setData(list:List<Year.DataBean>){
        this.list=list
        notifyDataSetChanged()
    }
    /**
     * viewType is not consulted here; every row inflates item_car.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarHolder {
        val holder: CarHolder
        val v: View =  LayoutInflater.from(context).inflate(R.layout.item_car, parent, false)
        holder =  CarHolder(v);
        return holder
    }

    override fun getItemCount(): Int {
            return list.size
    }

    override fun onBindViewHolder(holder: CarHolder, position: Int) {

        holder.setBuild(list[position])
        holder.itemView.setOnClickListener {
            // The listener is dereferenced with !!, so setOnclickListener must be called before
            // any row is tapped; position is the one captured when the row was bound.
            itemOnclickListener!!.onItemOnClick(position,list[position].scYear)
        }
    }
    class CarHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tv_subtitle =itemView.findViewById<TextView>(R.id.tv_subtitle)
        fun setBuild(carBean: Year.DataBean) {
            tv_subtitle.text=carBean.scYear
        }
    }
    interface ItemOnclickListener {
        fun onItemOnClick(position:Int,year:String)
    }
    var itemOnclickListener: ItemOnclickListener? = null
    fun setOnclickListener(itemOnclickListener: ItemOnclickListener) {
        this.itemOnclickListener=itemOnclickListener
    }
}
