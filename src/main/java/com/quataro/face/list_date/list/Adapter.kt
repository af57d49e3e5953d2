/*
 * Binds MemListDateModel items into member avatar rows inflated through data binding, and forwards
 * taps and end-of-list signals to an ItemEventListener. onCreateViewHolder inflates the layout
 * with DataBindingUtil so the ViewHolder can find the binding on its root view. onBindViewHolder
 * casts the holder and delegates to bindItem, which fills the row and asks for more items when it
 * binds the last position. Clicks pass through ClickThrottle.delay before they reach onItemClick.
 */
package com.quataro.face.list_date.list

import com.jakewharton.rxbinding.view.RxView

import adapter.BaseListAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.quataro.face.R
import com.quataro.face.bean.model.MemListDateModel
import app.databinding.MemberAvatarBinding
import app.events.ThrottleTransformers as ClickThrottle

class Adapter(private val event: ItemEventListener) : BaseListAdapter<MemListDateModel, RecyclerView.ViewHolder>(MemListDateModel::class.java) {

    fun getEvent(): ItemEventListener = event

    fun bindItem(holder: ViewHolder, i: Int) {
        holder.bindVH(getItem(i))

        // binding the last item asks the listener for more
        if (i == itemCount - 1){
            event.onLoadMore()
        }

    }

    interface ItemEventListener {

        fun onItemClick(model: MemListDateModel)

        fun onLoadMore()
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): ViewHolder {

        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<MemberAvatarBinding>(inflater, R.layout.member_avatar, parent, false)
        return ViewHolder(binding.root)

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        bindItem(holder as ViewHolder, i)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var binding: MemberAvatarBinding

        init {
            // Non-null only because onCreateViewHolder inflates through DataBindingUtil; a view
            // inflated any other way would throw here.
            this.binding = DataBindingUtil.findBinding<MemberAvatarBinding>(itemView)!!
        }

        fun bindVH(model: MemListDateModel?) {
            binding.model = model
            binding.executePendingBindings()

            // Each bind subscribes to the clicks of this item view again.
            RxView.clicks(itemView).compose(ClickThrottle.delay())
                    .subscribe {
                        // A null item gets no click callback.
                        if (model != null) {
                            event.onItemClick(model)
                        }
                    }

        }

    }

}
