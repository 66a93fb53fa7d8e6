/*
 * Binds a shop detail screen in a RecyclerView: position 0 is a header describing the shop, and
 * each later position shows one review from the list, at index position minus one. Because
 * getItemViewType returns the position itself, every row has its own view type, and
 * onCreateViewHolder picks the header layout only for type 0. Taps on the header's navigation and
 * call views go to the constructor's clickListener. Praise taps and photo taps go through the
 * optional onItemClickListener. mStrings is scratch state that only initHeader uses.
 */
package com.seltalio.dpt.newpackage.adapter

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.seltalio.dpt.R
import com.seltalio.dpt.adapter.RepairShopDetailAdapter
import com.seltalio.dpt.bean.RepairShopInfo
import com.seltalio.dpt.newpackage.bean.RepairshopEvaluateBean
import com.seltalio.dpt.utils.GlideCircleTransform
import com.seltalio.dpt.utils.Logger
import com.seltalio.dpt.utils.Utils
import com.seltalio.view.FlowLayout
import com.seltalio.view.StarBar
import com.jakewharton.rxbinding.view.RxView
import com.jude.rollviewpager.RollPagerView
import java.util.concurrent.TimeUnit

/**
 * repairShop may be null, and then the header row is created but left unbound; a null list counts
 * as zero reviews.
 */
class RepairShopEvaluateAdapter(private val repairShop: RepairShopInfo.DataBean?, private val list: List<RepairshopEvaluateBean.DataBean>?, private val clickListener: View.OnClickListener) : RecyclerView.Adapter<RecyclerViewHolder>() {
    /**
     * Cleared and refilled on every header bind, then copied into the carousel's photo list.
     */
    private val mStrings = ArrayList<String>()
    /**
     * When null, praise and photo taps are silently ignored.
     */
    var onItemClickListener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemPraiseClick(data: RepairshopEvaluateBean.DataBean , position: Int)
        /**
         * position is the adapter position of the tapped review, or -1 when the tap comes from the
         * header carousel; imagePosition is the index into photos.
         */
        fun onPhotoItemClick(photos: ArrayList<String>, imagePosition: Int, position: Int)
    }

    /**
     * The argument here is a view type, but since getItemViewType returns its input unchanged,
     * only type 0 maps to the header layout.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerViewHolder {
        return if (getItemViewType(i) == 0) {
            RecyclerViewHolder.createViewHolder(viewGroup.context, viewGroup, R.layout.item_repair_shop_detail_header)
        } else {
            RecyclerViewHolder.createViewHolder(viewGroup.context, viewGroup, R.layout.item_repair_shop_detail_evaluate)

        }

    }


    @SuppressLint("SetTextI18n", "UseCompatLoadingForDrawables", "CheckResult")
    override fun onBindViewHolder(holder: RecyclerViewHolder, i: Int) {
        // Positions past 0 are offset by one for the header, so position 3 binds list[2].
        when (i) {
            0 -> {
                if(repairShop!=null){
                    initHeader(holder.convertView)
                }
            }
            else -> {
                // list is non-null here because getItemCount exceeds 1 only when list holds items.
                val item = list!![i - 1]
                // The avatar is loaded before the accountName check, so even a hidden card gets
                // its image request.
                Glide.with(holder.convertView.context).load(item.image).error(R.mipmap.mine_pic_head_portrait)
                        .transform(GlideCircleTransform(holder.convertView.context))
                        .into(holder.getView<ImageView>(R.id.iv_head_icon))
                // A review without accountName hides its whole card and skips all remaining
                // bindings.
                if (item.accountName==null){
                    val card:CardView = holder.getView(R.id.card)
                    card.visibility=View.GONE
                    return
                }
                val tvName:TextView = holder.getView(R.id.tv_name)
                // Without a nickname, an 11-digit run in accountName is masked to its first 3 and
                // last 4 digits, so "12345678901" becomes "123****8901".
                val nickname = if(item.nickName!=null&&item.nickName.isNotEmpty()){
                    item.nickName
                }else{Regex("(\\d{3})\\d{4}(\\d{4})").replace(item.accountName, "$1****$2")}
                tvName.text=nickname

                val starBar:StarBar = holder.getView(R.id.starbar)
                starBar.setStarMark(Utils.getStarNum(item.avScore))

                val tvPraise:TextView = holder.getView(R.id.tv_praise)
                tvPraise.text=item.praiseAmount1.toString()
                // throttleFirst lets only the first click in each 1-second window reach the
                // listener, which blocks double praise requests.
                RxView.clicks(tvPraise)
                        .throttleFirst(1, TimeUnit.SECONDS)
                        .subscribe { onItemClickListener?.onItemPraiseClick(item, i) }
                val drawable:Drawable
               // isPraise 0 shows the unliked icon and any other value shows the selected one;
               // each drawable is cached in the holder under its key, so its resource is loaded at
               // most once per holder.
               if (item.isPraise==0){
                   drawable = if (holder.getObject<Drawable>("store_icon_like_nor") == null) {
                       holder.convertView.context.resources.getDrawable(R.drawable.store_icon_like_nor).let {
                           holder.addObject("store_icon_like_nor", it)
                           it
                       }
                   } else {
                       holder.getObject("store_icon_like_nor") as Drawable
                   }
                   // setCompoundDrawables uses the drawable's own bounds, so without setBounds the
                   // icon would draw at zero size.
                   drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                   //使用代码设置该属性
                   tvPraise.setCompoundDrawables(drawable, null, null, null)
               }else{
                   drawable = if (holder.getObject<Drawable>("store_icon_like_sele")==null) {
                       holder.convertView.context.resources.getDrawable(R.drawable.store_icon_like_sele).let {
                           holder.addObject("store_icon_like_sele", it)
                           it
                       }
                   } else {
                       holder.getObject("store_icon_like_sele") as Drawable
                   }
                   // Same bounds requirement as the unliked branch.
                   drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                   //使用代码设置该属性
                   tvPraise.setCompoundDrawables(drawable, null, null, null)
               }
                val tvTime:TextView = holder.getView(R.id.tv_time)
                tvTime.text=Utils.getTimeStr(item.createTime)
                val tvContent:TextView = holder.getView(R.id.tv_content)
                // Null or empty content hides the text; VISIBLE is set again otherwise, so a
                // reused holder does not stay hidden.
                if(TextUtils.isEmpty(item.content)){
                    tvContent.visibility=View.GONE
                }else{
                    tvContent.visibility=View.VISIBLE
                    tvContent.text=item.content
                }

                val flStore:FlowLayout = holder.getView(R.id.fl_store)
                Logger.i("sss","sssss"+item.storeImpression)
                // storeImpression is a space-separated tag list; spa, the text with spaces
                // removed, is what rejects an all-space value such as "  ", because split always
                // returns at least one element.
                if(!TextUtils.isEmpty(item.storeImpression)){
                    val spa = item.storeImpression.replace(" ","")
                    val storeImpression = item.storeImpression.split(" ")
                    if(storeImpression.isNotEmpty()&&spa.isNotEmpty()){
                        flStore.visibility = View.VISIBLE
                        // Clearing first keeps a re-bind from appending a second copy of the tags.
                        if (flStore.childCount>0){
                            flStore.removeAllViews()
                        }
                        // A header view comes first, then one TextView per tag with a 10dp left
                        // margin and 2.5dp above and below.
                        var  textView = View.inflate(holder.convertView.context, R.layout.item_recycle_repairshop_store_head, null)
                        val lp= ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        lp.topMargin=Utils.dip2px(flStore.context,2.5f)
                        lp.bottomMargin=Utils.dip2px(flStore.context,2.5f)
                        textView.layoutParams = lp
                        flStore.addView(textView)
                        for (s in storeImpression) {
                            textView = View.inflate(holder.convertView.context, R.layout.item_recycle_repairshop_store, null) as TextView
                            textView.text = ""+s
                            val lp = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                            lp.leftMargin=Utils.dip2px(flStore.context,10f)
                            lp.rightMargin=Utils.dip2px(flStore.context,0f)
                            lp.topMargin=Utils.dip2px(flStore.context,2.5f)
                            lp.bottomMargin=Utils.dip2px(flStore.context,2.5f)
                            textView.layoutParams = lp
                            flStore.addView(textView)
                        }

                    }else{
                        flStore.visibility = View.GONE
                    }

                }else{
                    flStore.visibility = View.GONE

                }

                val images0 : ImageView = holder.getView(R.id.iv_image0)
                val images1 : ImageView = holder.getView(R.id.iv_image1)
                val images2 : ImageView = holder.getView(R.id.iv_image2)
                val ivNum :TextView = holder.getView(R.id.tv_image_more)
                val leImage : View = holder.getView(R.id.llc_image)
                // Up to three thumbnails are shown; slots 1 and 2 start INVISIBLE so they keep
                // their layout space, and the "+N" badge starts GONE, so leftovers from a previous
                // bind are reset.
                if(!TextUtils.isEmpty(item.pictures)){
                    leImage.visibility=View.VISIBLE
                    images0.visibility=View.VISIBLE
                    images1.visibility=View.INVISIBLE
                    images2.visibility=View.INVISIBLE
                    ivNum.visibility=View.GONE
                    // The last character is dropped before splitting on commas, so "a.jpg,b.jpg,"
                    // gives ["a.jpg", "b.jpg"].
                    val pics = item.pictures.substring(0,item.pictures.length-1).split(",")
                    Glide.with(holder.convertView.context).load(pics[0]).error(R.drawable.img_default)
                            .into(images0)
                    // Each tap hands over a fresh copy of the full picture list and the tapped
                    // index.
                    images0.setOnClickListener {
                        onItemClickListener?.onPhotoItemClick(pics.toCollection(ArrayList()), 0, i)
                    }

                    if (pics.size>1){
                        images1.visibility=View.VISIBLE
                        Glide.with(holder.convertView.context).load(pics[1]).error(R.drawable.img_default)
                                .into(images1)
                        images1.setOnClickListener {
                            onItemClickListener?.onPhotoItemClick(pics.toCollection(ArrayList()), 1, i)
                        }

                        if (pics.size>2){
                            images2.visibility=View.VISIBLE
                            Glide.with(holder.convertView.context).load(pics[2]).error(R.drawable.img_default)
                                    .into(images2)
                            images2.setOnClickListener {
                                onItemClickListener?.onPhotoItemClick(pics.toCollection(ArrayList()), 2, i)
                            }

                            // With more than three pictures the badge counts the rest, so 5
                            // pictures show "+2"; tapping it opens the viewer at index 2.
                            if (pics.size>3){
                                ivNum.visibility=View.VISIBLE
                                ivNum.text="+"+(pics.size-3)
                                ivNum.setOnClickListener{
                                    onItemClickListener?.onPhotoItemClick(pics.toCollection(ArrayList()), 2, i)


                                }
                            }
                        }
                    }

                }else{
                    leImage.visibility=View.GONE
                }


            }
        }


    }

    /**
     * Callers must ensure repairShop is non-null, because every field read here uses !!.
     */
    private fun initHeader(headerView: View) {
        run {
            val mTubiaoBig = headerView.findViewById<View>(R.id.tubiao_big) as RollPagerView
            headerView.findViewById<View>(R.id.daohang).setOnClickListener(clickListener)//导航
            val dianshang = headerView.findViewById(R.id.dianshang) as TextView
            val juli = headerView.findViewById(R.id.juli) as TextView
            val dizhi = headerView.findViewById(R.id.dizhi) as TextView
            headerView.findViewById<View>(R.id.call_phone).setOnClickListener(clickListener)
            val tvHezuo = headerView.findViewById(R.id.tv_hezuo) as TextView
            val photos=ArrayList<String>()
            // The adapter receives photos while it is still empty; the list is filled later and
            // notifyDataSetChanged refreshes the pager.
            val rollPagerAdapter = RepairShopDetailAdapter(mTubiaoBig,photos)
            mTubiaoBig.setAdapter(rollPagerAdapter)
            // The carousel reports taps with position -1 and passes the same photos list that the
            // pager shows.
            mTubiaoBig.setOnItemClickListener { position -> onItemClickListener?.onPhotoItemClick(photos, position, -1) }
            // Up to five shop image fields are collected in fixed order, skipping empty ones; with
            // none, a single empty string keeps the pager at one page.
            mStrings.clear()
            if(!TextUtils.isEmpty(repairShop!!.mendianHead)){
                mStrings.add(repairShop!!.mendianHead)
            }
            if(!TextUtils.isEmpty(repairShop!!.mendianGong)){
                mStrings.add(repairShop!!.mendianGong)
            }
            if(!TextUtils.isEmpty(repairShop!!.mendianJs)){
                mStrings.add(repairShop!!.mendianJs)
            }
            if(!TextUtils.isEmpty(repairShop!!.mendianView)){
                mStrings.add(repairShop!!.mendianView)
            }
            if(!TextUtils.isEmpty(repairShop!!.mendianClient)){
                mStrings.add(repairShop!!.mendianClient)
            }
            if(mStrings.size==0){
                mStrings.add("")
            }
        photos.addAll(mStrings)
            rollPagerAdapter.notifyDataSetChanged()
            dianshang.text = repairShop!!.name
            // A distance of exactly 0.0 is hidden with INVISIBLE, so its space is kept; otherwise
            // it is divided by 1000, so 2500.0 shows "2.5km".
            if(repairShop!!.juli==0.0){
                juli.visibility=View.INVISIBLE
            }else{
                juli.visibility=View.VISIBLE
                juli.text = (repairShop!!.juli /1000).toString() + "km"
            }
            dizhi.text = repairShop!!.distictName + repairShop!!.address
            // Only isHz == 1 sets the cooperation text; any other value leaves whatever text the
            // layout already has.
            if (repairShop!!.isHz == 1){
                tvHezuo.text="【官方合作】08:00-18:00"
            }
            val  tvEvaluateNum =  headerView.findViewById(R.id.tv_evaluate_num) as TextView
            // The review count uses the list size and treats a null list as 0.
            tvEvaluateNum.text="点评（"+(list?.size?:0)+"条）"

        }

    }


    /**
     * One extra row for the header, so a null or empty list still yields a count of 1.
     */
    override fun getItemCount(): Int {
        return (list?.size?:0) + 1
    }

    /**
     * Returning the position gives every row a distinct type, which lets onCreateViewHolder tell
     * the header from reviews by type 0 alone.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
