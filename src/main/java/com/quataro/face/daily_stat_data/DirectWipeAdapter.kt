/*
 * Shows a list of DirectWipeModel rows in a RecyclerView with one layout and one holder type.
 * onCreateViewHolder inflates direct_wipe_item through data binding, and the holder recovers that
 * binding from the row's root view. Binding a position hands the item from getItem to the layout's
 * model variable and flushes it at once.
 */
package com.quataro.face.daily_stat_data

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding.DirectWipeItemBinding
import adapter.BaseListAdapter
import com.quataro.face.R
import com.quataro.face.bean.model.DirectWipeModel

class DirectWipeAdapter : BaseListAdapter<DirectWipeModel, RecyclerView.ViewHolder>(DirectWipeModel::class.java) {
    inner class DirectWipeHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * This works only because onCreateViewHolder inflated the row with DataBindingUtil; a view
         * inflated any other way has no binding attached, and the cast fails.
         */
        var binding: DirectWipeItemBinding = DataBindingUtil.findBinding(itemView) as DirectWipeItemBinding

        fun bind(model: DirectWipeModel?) {
            binding.model = model
            binding.executePendingBindings()
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DirectWipeHolder {
        val itemNotificationBinding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                R.layout.direct_wipe_item,
                parent,
                false
        )
        return DirectWipeHolder(itemNotificationBinding.root)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as DirectWipeHolder, position)
    }

    fun bindItem(holder: DirectWipeHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
