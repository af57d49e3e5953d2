/*
 * Shows FaceLogModel rows in a RecyclerView and reports taps to a FaceLogClickListener.
 * onCreateViewHolder inflates each row through data binding, ViewHolder picks that binding back
 * up, and bindVH pushes the model into it and wires the row's clicks.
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
import com.quataro.face.bean.model.FaceLogModel
import app.databinding.FaceLogItemBinding
import app.events.ThrottleTransformers as ClickThrottle

class Adapter(
    // 点击事件
    val event: FaceLogClickListener
) : BaseListAdapter<FaceLogModel, RecyclerView.ViewHolder>(FaceLogModel::class.java) {

    /**
     * The cast holds because onCreateViewHolder only ever returns this ViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bindVH(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
                DataBindingUtil.inflate<FaceLogItemBinding>(LayoutInflater.from(parent.context), R.layout.face_log_item, parent, false).root
        )
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        // 获取ItemViewBinding
        val binding: FaceLogItemBinding = DataBindingUtil.findBinding<FaceLogItemBinding>(itemView)!!

        // 点击事件
        fun bindVH(faceLogModel: FaceLogModel?) {
            binding.setFaceLog(faceLogModel)
            // Applies the model now rather than on the next frame, so a recycled row shows the new
            // item at once.
            binding.executePendingBindings()

            RxView.clicks(itemView)
                    .compose(ClickThrottle.delay())
                    .subscribe {
                        faceLogModel?.also { event.onClick(it) }
                    }
        }
    }

    interface FaceLogClickListener {
        fun onClick(faceLog: FaceLogModel)
    }
}
