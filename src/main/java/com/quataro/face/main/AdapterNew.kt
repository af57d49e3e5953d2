/*
 * Lists MemListDateModel items in a RecyclerView and hands a tapped item to a MemberClickListener.
 * onCreateViewHolder inflates each row through data binding, and the ViewHolder recovers that
 * binding. bindVH then fills it and routes clicks through ClickThrottle.delay() to the listener.
 */
package com.quataro.face.main

import adapter.BaseListAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding.view.RxView
import com.quataro.face.R
import com.quataro.face.bean.model.MemListDateModel
import app.databinding.ItemMemberDateBinding
import app.events.ThrottleTransformers as ClickThrottle

class AdapterNew(
    // 点击事件
    val event: MemberClickListener
) : BaseListAdapter<MemListDateModel, RecyclerView.ViewHolder>(MemListDateModel::class.java) {

    /**
     * This works only because onCreateViewHolder creates nothing but this ViewHolder; any other
     * holder type would throw ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bindVH(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
                DataBindingUtil.inflate<ItemMemberDateBinding>(LayoutInflater.from(parent.context), R.layout.item_member_date, parent, false).root
        )
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        // 获取ItemViewBinding
        val binding: ItemMemberDateBinding = DataBindingUtil.findBinding<ItemMemberDateBinding>(itemView)!!

        // 点击事件
        fun bindVH(memListDateModel: MemListDateModel?) {
            binding.setMemberDate(memListDateModel)
            binding.executePendingBindings()

            RxView.clicks(itemView)
                    .compose(ClickThrottle.delay())
                    .subscribe {
                        // A row bound to a null model ignores clicks.
                        memListDateModel?.also { event.onMemberClick(it) }
                    }
        }
    }

    interface MemberClickListener {
        fun onMemberClick(model: MemListDateModel)
    }
}
