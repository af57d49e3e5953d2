/*
 * Shows face log entries as cards in a RecyclerView and reports taps on them. onCreateViewHolder
 * inflates the card through data binding, and ViewHolder recovers that binding from the root view.
 * bind then pushes the item into the binding and wires a throttled click to the listener given to
 * the constructor.
 */
package com.quataro.face.log.face_log

import com.jakewharton.rxbinding.view.RxView
import adapter.BaseListAdapter
import app.databinding.FaceLogCardBinding
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.quataro.face.R
import com.quataro.face.bean.model.FaceLogModel
import app.events.ThrottleTransformers as ClickThrottle

class Adapter(val event: OnItemClickListener) : BaseListAdapter<FaceLogModel, RecyclerView.ViewHolder>(FaceLogModel::class.java) {

    fun bindItem(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): ViewHolder {
        // The binding is created here but only its root is kept. ViewHolder looks the binding up
        // again on that root, so inflation must go through DataBindingUtil.
        val view = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), R.layout.face_log_card, parent, false).root
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        // The cast holds because onCreateViewHolder only ever creates ViewHolder.
        bindItem(holder as ViewHolder, i)
    }

    interface OnItemClickListener {
        fun onItemClick(faceLogModel: FaceLogModel, position: Int)
    }

    inner class ViewHolder internal constructor(itemView: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView) {

        var binding: FaceLogCardBinding

        init {
            this.binding = DataBindingUtil.findBinding<FaceLogCardBinding>(itemView)!!
        }

        fun bind(model: FaceLogModel?) {
            binding.faceLog = model
            // Applies the new model now rather than on the next frame, so a recycled card does not
            // briefly show the previous item.
            binding.executePendingBindings()
            RxView
                    .clicks(itemView)
                    .compose(ClickThrottle.delay())
                    .subscribe {
                        if (model != null) {
                            // adapterPosition is read when the tap happens, not when the card is
                            // bound.
                            event.onItemClick(model, adapterPosition)
                        }
                    }
        }

    }

}
