/*
 * Shows plain strings in a RecyclerView, one simple_text row per item. The row is inflated with
 * data binding so TextHolder can recover SimpleTextBinding from its root. Each bind writes the
 * string straight to textView rather than through a layout variable.
 */
package com.quataro.face.face_detector

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SimpleTextBinding
import adapter.BaseListAdapter
import com.quataro.face.R

class TextAdapter : BaseListAdapter<String, RecyclerView.ViewHolder>(String::class.java) {
    inner class TextHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var binding: SimpleTextBinding = DataBindingUtil.findBinding(itemView) as SimpleTextBinding

        fun bindText(model: String?) {
            // A null item sets the text to null, which leaves the row empty.
            binding.textView.text = model
            binding.executePendingBindings()
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TextHolder {
        val itemNotificationBinding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                R.layout.simple_text,
                parent,
                false
        )
        return TextHolder(itemNotificationBinding.root)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only TextHolder is created by this adapter, so the cast holds for every row.
        bindItem(holder as TextHolder, position)
    }

    fun bindItem(holder: TextHolder, position: Int) {
        holder.bindText(getItem(position))
    }
}
