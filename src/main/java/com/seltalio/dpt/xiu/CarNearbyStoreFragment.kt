/*
 * Shows the activity_yu_yue layout inside a fragment and opens YuYueActivity when rl_item is
 * tapped. The listener is set in onActivityCreated, which runs after onCreateView has returned the
 * inflated view, so view!! finds it there.
 */
package com.seltalio.dpt.xiu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.seltalio.dpt.R
import org.jetbrains.anko.support.v4.startActivity

class CarNearbyStoreFragment:Fragment(){
    private var recyclerView: RecyclerView? = null
    private var carRepairAdapter: CarRepairAdapter? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.activity_yu_yue, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        view!!.findViewById<RelativeLayout>(R.id.rl_item).setOnClickListener{
            startActivity<YuYueActivity>()

        }
    }

}
