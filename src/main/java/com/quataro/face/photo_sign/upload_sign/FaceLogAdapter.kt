/*
 * Shows face log entries in a RecyclerView list: onCreateViewHolder inflates face_log_item through
 * data binding, and each FaceLogViewHolder recovers that binding and pushes its FaceLogModel into
 * it on bind.
 */
package com.quataro.face.photo_sign.upload_sign

import adapter.BaseListAdapter
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FaceLogItemBinding
import com.quataro.face.R
import com.quataro.face.bean.model.FaceLogModel

class FaceLogAdapter : BaseListAdapter<FaceLogModel, FaceLogAdapter.FaceLogViewHolder>(FaceLogModel::class.java) {
    inner class FaceLogViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var binding: FaceLogItemBinding

        init {
            // findBinding succeeds only because onCreateViewHolder inflated the view with
            // DataBindingUtil; a row view built any other way makes this throw.
            binding = DataBindingUtil.findBinding(itemView)!!
        }

        fun bind(faceLog: FaceLogModel?) {
            binding.faceLog = faceLog
            binding.root.setBackgroundColor(Color.parseColor("#f8f8f8"))
            // Applies the new item at once, so a recycled row never shows the previous entry for a
            // frame.
            binding.executePendingBindings()
        }
    }

    override fun onBindViewHolder(holder: FaceLogViewHolder, position: Int) {
        // A null item is passed on to the binding unchanged.
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FaceLogViewHolder {
        val v: View = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context), R.layout.face_log_item, parent, false
        )
            .getRoot()
        return FaceLogViewHolder(v)
    }
}
