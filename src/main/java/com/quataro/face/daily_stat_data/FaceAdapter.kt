/*
 * Lists one face sign-in record per row in the face_date_item layout. Each row has two buttons
 * that report the row's model to a FaceItemListener: the first calls onSignLogClick and the second
 * calls onLessonClick. Clicks pass through ClickThrottle.delay() before they reach the listener.
 * onBindViewHolder casts to the inner ViewHolder and goes through bindItem to bindVH.
 */
package com.quataro.face.daily_stat_data

import adapter.BaseListAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.quataro.face.R
import com.quataro.face.bean.model.FaceDateModel
import app.databinding.FaceDateItemBinding
import app.events.ThrottleTransformers as ClickThrottle
import com.jakewharton.rxbinding.view.RxView

class FaceAdapter(val event: FaceItemListener) : BaseListAdapter<FaceDateModel, RecyclerView.ViewHolder>(FaceDateModel::class.java) {
    interface FaceItemListener {
        fun onSignLogClick(faceDateModel: FaceDateModel)
        fun onLessonClick(faceDateModel: FaceDateModel)
    }

    fun bindItem(holder: ViewHolder, i: Int) {
        holder.bindVH(getItem(i))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context),
                R.layout.face_date_item,
                parent,
                false)

        return ViewHolder(binding.root)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates this ViewHolder type.
        bindItem(holder as ViewHolder, position)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The !! relies on onCreateViewHolder having inflated the root with DataBindingUtil, so a
         * binding can always be found for it.
         */
        var binding: FaceDateItemBinding = DataBindingUtil.findBinding(itemView)!!

        fun bindVH(faceDateModel: FaceDateModel?) {
            binding.model = faceDateModel
            // Bindings run at once so the row shows the new model before it is drawn, rather than
            // on the next frame.
            binding.executePendingBindings()

            // Each bind subscribes to the button clicks again, and the model captured here is what
            // gets reported.
            RxView.clicks(binding.firstButton)
                    .compose(ClickThrottle.delay())
                    .subscribe {
                        // A null model makes the tap do nothing instead of calling the listener.
                        faceDateModel?.let { event.onSignLogClick(it) }
                    }
            RxView.clicks(binding.secondButton)
                    .compose(ClickThrottle.delay())
                    .subscribe {
                        faceDateModel?.let { event.onLessonClick(it) }
                    }
        }
    }
}
