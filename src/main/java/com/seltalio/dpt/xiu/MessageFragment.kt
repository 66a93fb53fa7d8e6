/*
 * Shows an order list. onCreateView inflates fragment_my_order, gives its RecyclerView a linear
 * layout and an OrderAdapter filled with four default WaitPayBaen items. Once the activity exists,
 * onActivityCreated makes tv_xiuc start CarRepairOrderActivity.
 */
package com.seltalio.dpt.xiu

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.seltalio.dpt.R

import org.jetbrains.anko.startActivity

class MessageFragment :Fragment(){
    /**
     * The JvmName keeps this property's getter from clashing with Fragment's own getContext on the
     * JVM.
     */
    @get:JvmName("getContext_2")
    var context: Void? = null
    private var rv_order: RecyclerView? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        var v = inflater.inflate(R.layout.fragment_my_order, container, false)
        rv_order=v.findViewById(R.id.rv_order)
        //创建默认的线性LayoutManager
        rv_order?.setLayoutManager(LinearLayoutManager(context as Context?))
        val orderAdapter = OrderAdapter()
        val list = mutableListOf<WaitPayBaen>()
        // Four default-constructed items, so the list always shows four rows.
        list.add(WaitPayBaen())
        list.add(WaitPayBaen())
        list.add(WaitPayBaen())
        list.add(WaitPayBaen())
        orderAdapter.setNewData(list);
        rv_order?.adapter = orderAdapter
        return v
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // view is non-null here because onActivityCreated runs after onCreateView has returned it.
        view!!.findViewById<TextView>(R.id.tv_xiuc).setOnClickListener {
            requireActivity().startActivity<CarRepairOrderActivity>()
        }
    }
}
