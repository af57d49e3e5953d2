/*
 * Shows each StudentFaceModel as a row inflated from the status_image layout through data binding,
 * with its url bound as the title. Each row has two throttled click streams: the secondIcon view
 * reports the whole model through onItemClick, and a tap anywhere on the row reports only the url
 * through onPhotoClick. Rows whose model is null show a null title and ignore both clicks.
 */
package com.quataro.face.student.detail_face

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import adapter.BaseListAdapter
import app.databinding.StatusImageBinding
import com.quataro.face.R
import com.quataro.face.bean.model.StudentFaceModel
import app.events.ThrottleTransformers as ClickThrottle
import com.jakewharton.rxbinding.view.RxView

class Adapter(val event: ItemListener) : BaseListAdapter<StudentFaceModel, RecyclerView.ViewHolder>(StudentFaceModel::class.java) {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast always succeeds here because onCreateViewHolder only ever creates this
        // adapter's ViewHolder.
        bindViewHolder(holder as ViewHolder, position)
    }

    fun bindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindVH(getItem(position))

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The layout has to be inflated through DataBindingUtil so that the holder's init can find
        // the binding from the root view.
        return ViewHolder(DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), R.layout.status_image, parent, false).root)
    }

    interface ItemListener {
        fun onItemClick(data: StudentFaceModel?)
        fun onPhotoClick(url: String)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var binding: StatusImageBinding

        /**
         * Runs for every bind, so the title is set again each time the row is reused for another
         * item.
         */
        fun bindVH(model: StudentFaceModel?) {
            binding.setTitle(model?.url)
            // Applies the title at once rather than on the next frame, so a recycled row does not
            // briefly show the previous item's url.
            binding.executePendingBindings()

            RxView.clicks(binding.secondIcon)
                    .compose(ClickThrottle.delay())
                    .subscribe {
                        // The model is captured when the row is bound, so a click reports the item
                        // that was bound most recently.
                        if (model != null) {
                            event.onItemClick(model)
                        }
                    }
            RxView.clicks(binding.root)
                    .compose(ClickThrottle.delay())
                    .subscribe {
                        if (model != null) {
                            event.onPhotoClick(model.url)
                        }
                    }

        }

        init {
            // findBinding returns the binding only for a view inflated by DataBindingUtil, and the
            // !! throws if the row view came from anywhere else.
            binding = DataBindingUtil.findBinding<StatusImageBinding>(itemView)!!
        }
    }


}
