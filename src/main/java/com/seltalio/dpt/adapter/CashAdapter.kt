/*
 * Lists order records in a RecyclerView. setData swaps in a new list and redraws all rows. Each
 * row, inflated from item_order, shows the sxSn, btPrice, currentBalance and orderTime fields of
 * one OrderList.DataBean as plain text.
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
import com.seltalio.dpt.bean.OrderList

class CashAdapter(val context: Context) : RecyclerView.Adapter<CashAdapter.CashHolder>() {
    var list: List<OrderList.DataBean> = emptyList()
    fun setData(list: List<OrderList.DataBean>) {
        this.list = list
        notifyDataSetChanged()
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CashHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_order, parent,false)
        return CashHolder(view)
    }
    override fun getItemCount(): Int {
        // An empty list gives 0, the same value list.size would give, so both branches report the
        // row count.
        if(list.isEmpty()){
            return 0
        }else{
            return list.size
        }

    }
    override fun onBindViewHolder(holder: CashHolder, position: Int) {
        holder.setBuild(list[position])
    }
    class CashHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val order_num = itemView.findViewById<TextView>(R.id.order_num)
        val tv_order_mon = itemView.findViewById<TextView>(R.id.tv_order_mon)
        val tv_order_mon1 = itemView.findViewById<TextView>(R.id.tv_order_mon1)
        val tv_time = itemView.findViewById<TextView>(R.id.tv_time)
        @SuppressLint("SetTextI18n")
        fun setBuild(orderList: OrderList.DataBean) {

            // Each field is converted with toString, so fields of any type can be shown without a
            // formatter.
            order_num.text= orderList.sxSn.toString()
            tv_order_mon.text= orderList.btPrice.toString()
            tv_order_mon1.text= orderList.currentBalance.toString()
            tv_time.text= orderList.orderTime.toString()

        }
    }
}
