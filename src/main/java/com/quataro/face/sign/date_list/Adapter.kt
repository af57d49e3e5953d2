/*
 * Binds FaceDateModel rows into face_date_item views and turns each row's two buttons into
 * throttled calls on the ItemClickListener passed in. onCreateViewHolder inflates through data
 * binding so that ViewHolder can later fetch that binding from its root view. onBindViewHolder
 * casts the holder and passes the row's item to ViewHolder.bind, which sets the model, sets the
 * second button's visibility by role and subscribes the clicks.
 */
package com.quataro.face.sign.date_list

import adapter.BaseListAdapter
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FaceDateItemBinding
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.quataro.face.R
import com.quataro.face.bean.model.FaceDateModel
import com.quataro.face.utils.UserPrefs
import com.jakewharton.rxbinding.view.RxView
import app.events.ThrottleTransformers as ClickThrottle

class Adapter(val event: ItemClickListener) : BaseListAdapter<FaceDateModel, RecyclerView.ViewHolder>(FaceDateModel::class.java) {
    interface ItemClickListener {
        fun onLessonClick(model: FaceDateModel)
        fun onSignLogClick(model: FaceDateModel)
    }

    /**
     * Inflating through DataBindingUtil attaches the binding to the root view, and the
     * ViewHolder's findBinding call depends on that; a root inflated any other way would make that
     * lookup null and the !! throw.
     */
    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context), R.layout.face_date_item, parent, false)
        return ViewHolder(binding.root)
    }

    fun bindItem(holder: ViewHolder, position: Int) {
        // A null row still binds, but its clicks are ignored.
        holder.bind(getItem(position))
    }

    public override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as ViewHolder, position)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @JvmField
        var binding: FaceDateItemBinding = DataBindingUtil.findBinding<ViewDataBinding>(itemView)!! as FaceDateItemBinding

        fun bind(model: FaceDateModel?) {
            binding.model = model
            binding.executePendingBindings()

            // Visibility is set in both branches because holders are recycled, so a reused row
            // must not keep the state left from its previous binding.
            if (UserPrefs.prefs.getString("role", "") == "1") {
                binding.secondButton.visibility = View.GONE
            } else {
                binding.secondButton.visibility = View.VISIBLE
            }

            // The first button reports onSignLogClick and the second reports onLessonClick; each
            // click stream passes through ClickThrottle.delay() before reaching the listener.
            RxView.clicks(binding.firstButton)
                    .compose(ClickThrottle.delay())
                    .subscribe {
                        if (model != null) {
                            this@Adapter.event.onSignLogClick(model)
                        }
                    }

            RxView.clicks(binding.secondButton)
                    .compose(ClickThrottle.delay())
                    .subscribe {
                        if (model != null) {
                            this@Adapter.event.onLessonClick(model)
                        }
                    }
        }
    }
}
