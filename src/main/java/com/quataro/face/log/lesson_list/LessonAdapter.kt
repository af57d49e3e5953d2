/*
 * Adapts LessonModel items to RecyclerView rows: onCreateViewHolder inflates the lesson_item
 * data-binding layout and gives the holder only its root view, and onBindViewHolder pushes
 * getItem(position) into that row's binding.
 */
package com.quataro.face.log.lesson_list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.LessonItemBinding
import adapter.BaseListAdapter
import com.quataro.face.R
import com.quataro.face.bean.model.LessonModel

class LessonAdapter : BaseListAdapter<LessonModel, LessonAdapter.LessonViewHolder>(LessonModel::class.java) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LessonViewHolder {
        return LessonViewHolder(DataBindingUtil.inflate<LessonItemBinding>(LayoutInflater.from(parent.context), R.layout.lesson_item, parent, false).root)
    }

    override fun onBindViewHolder(holder: LessonViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class LessonViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Non-null only because onCreateViewHolder inflated the view through DataBindingUtil; a
         * view created any other way would make this throw.
         */
        val binding: LessonItemBinding = DataBindingUtil.findBinding(itemView)!!

        fun bind(model: LessonModel) {
            binding.lesson = model
            // Applies the binding now instead of on the next frame, so a recycled row does not
            // briefly show its previous lesson.
            binding.executePendingBindings()
        }
    }
}
