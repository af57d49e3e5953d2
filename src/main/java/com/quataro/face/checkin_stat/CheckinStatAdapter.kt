/*
 * Shows a list of check-in stat rows, drawing each row with either a compact or a full layout.
 * Setting compactMode changes the view type of every row and rebinds the whole list, so
 * onCreateViewHolder builds holders with the other layout. Binding goes from onBindViewHolder
 * through bindItem to the holder, which puts the model into the data-binding variable BR.model.
 * Binding the last position calls onReachEnd, and a row tap calls onItemClick.
 */
package com.quataro.face.checkin_stat

import adapter.BaseListAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.quataro.face.BR
import com.quataro.face.R
import com.quataro.face.bean.model.CheckinStatModel

class CheckinStatAdapter(val event: CheckinStatListener) : BaseListAdapter<CheckinStatModel, RecyclerView.ViewHolder>(CheckinStatModel::class.java) {

    /**
     * Every row has the same view type: 1 when compactMode is on and 0 otherwise, and
     * onCreateViewHolder maps these to the two layouts.
     */
    override fun getItemViewType(position: Int) = if (compactMode) 1 else 0

    interface CheckinStatListener {
        fun onReachEnd()
        fun onItemClick(model: CheckinStatModel)
    }

    fun bindItem(holder: CheckinStatViewHolder, i: Int) {
        val checkinStatModel = getItem(i)
        holder.bind(checkinStatModel)
        // Notify the listener when the last row is bound
        if (i == itemCount - 1) {
            // This runs each time the last position is bound, including rebinds after scrolling or
            // a dataset change, so the listener can be called more than once.
            event.onReachEnd()
        }
    }

    var compactMode: Boolean = false
        set(value) {
            field = value
            // A full refresh is needed because the view type of every row changes, so the existing
            // holders must be replaced with ones that use the other layout.
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CheckinStatViewHolder {
        val layout = if (viewType == 1) R.layout.checkin_stat_compact_item else R.layout.checkin_stat_item
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), layout, parent, false)
        return CheckinStatViewHolder(binding.root)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as CheckinStatViewHolder, position)
    }

    inner class CheckinStatViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * This is nullable because findBinding returns null for a view not inflated through data
         * binding, and the calls in bind then do nothing.
         */
        var binding: ViewDataBinding? = DataBindingUtil.findBinding(itemView)

        fun bind(checkinStatModel: CheckinStatModel?) {
            binding?.setVariable(BR.model, checkinStatModel)
            binding?.executePendingBindings()

            // Each bind replaces the click listener, so a tap reports the model from the latest
            // bind of this holder.
            itemView.setOnClickListener {
                event.onItemClick(checkinStatModel!!)
            }
        }
    }
}
