/*
 * Shows withdrawal records in a RecyclerView. setData replaces the whole list and redraws every
 * row. Each row is inflated from item_tx and filled by CashHolder.setBuild, which maps txType to a
 * channel icon and label. It also maps status to a label, a color and an optional notice, and
 * shows dzTime for statuses 0–3 or createTime for any other status.
 */
package com.seltalio.dpt.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.seltalio.dpt.R
import com.seltalio.dpt.bean.BT

//BT、提现记录adapter
class BtAdapter(val context: Context) : RecyclerView.Adapter<BtAdapter.CashHolder>() {
    /**
     * Starts empty, so getItemCount returns 0 until setData is called.
     */
    var list: List<BT.DataBean> = ArrayList()
    /**
     * Stores the given list reference as is and calls notifyDataSetChanged, so every visible row
     * is rebound from the new list.
     */
    fun setData(list: List<BT.DataBean>) {
        this.list = list
        notifyDataSetChanged()
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CashHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_tx, parent,false)
        return CashHolder(view)
    }
    override fun getItemCount(): Int {
        return list.size
    }
    override fun onBindViewHolder(holder: CashHolder, position: Int) {
        holder.setBuild(list[position])
    }
    class CashHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The views are looked up once when the holder is created and are reused for every later
         * bind of that holder.
         */
        val tv_title = itemView.findViewById<TextView>(R.id.tv_title)
        val tv_va = itemView.findViewById<TextView>(R.id.tv_va)
        val iv_img = itemView.findViewById<ImageView>(R.id.iv_img)
        val tv_subtitle = itemView.findViewById<TextView>(R.id.tv_subtitle)
        val tv_time = itemView.findViewById<TextView>(R.id.tv_time)
        val tv_money = itemView.findViewById<TextView>(R.id.tv_money)
        val tv_red = itemView.findViewById<TextView>(R.id.tv_red)
        @SuppressLint("SetTextI18n")
        fun setBuild(orderList: BT.DataBean) {
            // Stays null when txType is neither 1 nor 2, which leaves tv_subtitle empty for that
            // row.
            var type: String? = null
            if(orderList.txType==1){
                iv_img.setImageResource(R.mipmap.zfb)
                type="支付宝"
            }else if(orderList.txType==2){
                iv_img.setImageResource(R.mipmap.weixin)
                type="微信"
            }

            tv_title.text="提现单号："+orderList.txSn
            // Status codes 0–3 each set their own label and color. tv_red is hidden for 0 and 1
            // and shown for 2 and 3, so a reused row carries no stale notice.
            if(orderList.status==0){
                tv_va.text="审核中"
                tv_red.visibility=View.GONE
                tv_va.setTextColor(Color.parseColor("#FF9620"))
                tv_time.text= orderList.dzTime
            }else if(orderList.status==1){
                tv_va.text="已转账"
                tv_red.visibility=View.GONE
                tv_va.setTextColor(Color.parseColor("#00AA36"))
                tv_time.text= orderList.dzTime
            }else if(orderList.status==2){
                tv_va.text="未通过"
                tv_va.setTextColor(Color.parseColor("#E31E1E"))
                tv_red.text="余额已退回您的账户"
                tv_red.visibility=View.VISIBLE
                tv_time.text= orderList.dzTime
            }else if(orderList.status==3){
                tv_va.text="转账失败"
                tv_va.setTextColor(Color.parseColor("#E31E1E"))
                tv_red.visibility=View.VISIBLE
                tv_time.text= orderList.dzTime
            }

            tv_subtitle.text=type
            // Statuses 0–3 have already set tv_time to dzTime above. Any other code, for example
            // 5, falls back to createTime here, so every row gets a time.
            if(orderList.status !in 0..3) tv_time.text= orderList.createTime
            // The string template turns money into text with no extra formatting.
            tv_money.text="${orderList.money}"

        }
    }
}
