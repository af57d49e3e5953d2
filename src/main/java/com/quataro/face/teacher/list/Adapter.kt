/*
 * Renders a mixed list of ListItem entries in a RecyclerView as either section headers or member
 * rows. getItemViewType maps each item's subtype to a view type, and onCreateViewHolder inflates
 * the data-binding layout for that type. onBindViewHolder then fills the holder only when the
 * holder kind and the item kind agree. Taps on a member row pass through a throttling transformer
 * and are then reported to the OnMemberClickListener given to the constructor.
 */
package com.quataro.face.teacher.list

import com.jakewharton.rxbinding.view.RxView
import adapter.BaseListAdapter
import app.databinding.SingleTextBinding
import app.databinding.UserInfoBinding
import com.quataro.face.R
import com.quataro.face.bean.model.UserInfoModel
import app.events.ThrottleTransformers as ClickThrottle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

class Adapter(val event: OnMemberClickListener) :
    BaseListAdapter<ListItem, RecyclerView.ViewHolder>(ListItem::class.java) {
    companion object {
        private const val VIEW_TYPE_HEADER = 0
        private const val VIEW_TYPE_ITEM = 1
    }

    /**
     * Any ListItem that is neither Header nor Member is also drawn as a member row.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is ListItem.Header -> VIEW_TYPE_HEADER
            is ListItem.Member -> VIEW_TYPE_ITEM
            else -> VIEW_TYPE_ITEM
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        // Both type checks must match; if the holder and item kinds disagree, nothing is bound and
        // the row keeps its previous content.
        if (holder is HeaderViewHolder && item is ListItem.Header) {
            holder.bindTitle(item.title)
        } else if (holder is MemberViewHolder && item is ListItem.Member) {
            holder.bindMember(item.model)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than VIEW_TYPE_HEADER gets the member layout.
        return if (viewType == VIEW_TYPE_HEADER) {
            val binding = DataBindingUtil.inflate<SingleTextBinding>(
                LayoutInflater.from(parent.context),
                R.layout.single_text,
                parent,
                false
            )
            HeaderViewHolder(binding.root)
        } else {
            val binding = DataBindingUtil.inflate<UserInfoBinding>(
                LayoutInflater.from(parent.context),
                R.layout.user_info,
                parent,
                false
            )
            MemberViewHolder(binding.root)
        }
    }

    inner class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * findBinding returns the binding made by DataBindingUtil.inflate in onCreateViewHolder;
         * if it is null, the ?. calls below do nothing.
         */
        val binding: SingleTextBinding? = DataBindingUtil.findBinding(view)
        fun bindTitle(title: String) {
            // executePendingBindings applies the new text at once instead of on the next frame, so
            // a recycled row does not briefly show old data.
            binding?.setText(title)
            binding?.executePendingBindings()
        }
    }

    inner class MemberViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding: UserInfoBinding? = DataBindingUtil.findBinding(view)
        fun bindMember(model: UserInfoModel) {
            binding?.setUserInfo(model)
            binding?.executePendingBindings()

            // Clicks on the whole row go through ClickThrottle.delay() before the listener sees
            // them, and each emission reports the model passed to this call.
            val clicks = RxView.clicks(itemView)
                .compose(ClickThrottle.delay())

            clicks.subscribe { this@Adapter.event.onMemberClick(model) }
        }
    }

    interface OnMemberClickListener {
        fun onMemberClick(teacher: UserInfoModel)
    }
}
