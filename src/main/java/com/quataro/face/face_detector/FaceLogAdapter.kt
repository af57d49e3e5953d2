/*
 * Lists FaceLogModel entries in a RecyclerView using the face_log_item layout. Rows are inflated
 * through data binding so each FaceLogHolder can fetch its binding from the root view. Binding a
 * position sets the faceLog variable, repaints the row background and flushes the bindings.
 */
package com.quataro.face.face_detector

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FaceLogItemBinding
import adapter.BaseListAdapter
import com.quataro.face.R
import com.quataro.face.bean.model.FaceLogModel

class FaceLogAdapter : BaseListAdapter<FaceLogModel, RecyclerView.ViewHolder>(FaceLogModel::class.java) {
    inner class FaceLogHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var binding: FaceLogItemBinding = DataBindingUtil.findBinding(itemView) as FaceLogItemBinding

        fun bind(model: FaceLogModel?) {
            binding.faceLog = model
            // This is set on every bind, so a recycled row always ends with this background
            // whatever was set on it before.
            binding.root.setBackgroundColor(Color.parseColor("#f8f8f8"))
            // Applies the new values now rather than on the next frame, so a recycled row does not
            // briefly show its previous entry.
            binding.executePendingBindings()
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FaceLogHolder {
        val itemNotificationBinding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                R.layout.face_log_item,
                parent,
                false
        )
        return FaceLogHolder(itemNotificationBinding.root)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as FaceLogHolder, position)
    }

    fun bindItem(holder: FaceLogHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
