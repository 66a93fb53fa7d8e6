/*
 * Row callbacks given position and cid; edClick also gets the row's DataBean.
 */
package com.seltalio.dpt.xiu

interface DefOnClick {
    fun delClick(position:Int,cid:String)
    fun defClick(position:Int,cid:String)
    fun edClick(position:Int,cid:String,carData: CarBean1.DataBean)
}
