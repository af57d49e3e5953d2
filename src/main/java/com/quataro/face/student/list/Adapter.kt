/*
 * Shows students with face data as rows in a RecyclerView and reports row taps to the listener
 * passed to the constructor. onCreateViewHolder inflates the data-bound row layout.
 * onBindViewHolder looks up the item by position and hands it to ViewHolder.bind. bind sets the
 * binding variable, colours the type chip from the numeric type, shows or hides the avatar and the
 * chip from the stored onlyFaceSign preference, and wires a throttled click on the whole row.
 */
package com.quataro.face.student.list

import com.jakewharton.rxbinding.view.RxView

import adapter.BaseListAdapter
import app.databinding.StudentFaceItemBinding
import com.quataro.face.R
import com.quataro.face.bean.model.StudentModelWithFace
import com.quataro.face.utils.UserPrefs
import app.events.ThrottleTransformers as ClickThrottle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

class Adapter constructor(val listener: ItemClickListener) :
    BaseListAdapter<StudentModelWithFace, Adapter.ViewHolder>(StudentModelWithFace::class.java) {
    interface ItemClickListener {
        fun onItemClick(studentModel: StudentModelWithFace)
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The binding can be found only because onCreateViewHolder inflates the view through
         * DataBindingUtil.inflate; a view inflated any other way would return null here, and the
         * !! would throw.
         */
        var binding: StudentFaceItemBinding = DataBindingUtil.findBinding(view)!!

        /**
         * The parameter is nullable, but the when below dereferences it with !!, so a null item
         * throws before any styling is applied.
         */
        fun bind(face: StudentModelWithFace?) {
            binding.student = face
            // Applies the new student to the layout immediately rather than on the next frame, so
            // the row never shows the previous item's data.
            binding.executePendingBindings()

            //Set chip background + text color
            when (face!!.type) {
                // Type 1 and any unmatched type both get grey text on a grey chip; type 2 uses the
                // primary colour, and type 3 uses green.
                1 -> {
                    binding.studentType.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.grey_900
                        )
                    )
                    binding.studentType.background = ContextCompat.getDrawable(
                        itemView.context,
                        R.drawable.chip_background_grey
                    )
                }
                2 -> {
                    binding.studentType.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.colorPrimary
                        )
                    )
                    binding.studentType.background = ContextCompat.getDrawable(
                        itemView.context,
                        R.drawable.chip_background_color_primary
                    )
                }
                3 -> {
                    binding.studentType.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.green_600
                        )
                    )
                    binding.studentType.background = ContextCompat.getDrawable(
                        itemView.context,
                        R.drawable.chip_background_green
                    )
                }
                else -> {
                    // Any other type value falls back to the same grey styling as type 1.
                    binding.studentType.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.grey_900
                        )
                    )
                    binding.studentType.background = ContextCompat.getDrawable(
                        itemView.context,
                        R.drawable.chip_background_grey
                    )
                }
            }

            // WeChat logo is hidden when onlyFaceSign is "0"
            binding.avatarImage.visibility = if (UserPrefs.getOnlyFaceSign() != "0") {
                View.VISIBLE
            } else {
                View.GONE
            }

            // Student type is hidden when onlyFaceSign is "1"
            binding.studentType.visibility = if (UserPrefs.getOnlyFaceSign() != "1") {
                // The preference is read again for each visibility. With "0", the chip stays while
                // the avatar is gone; with "1", the reverse. Any other value shows both.
                View.VISIBLE
            } else {
                View.GONE
            }

            // A click on the whole row passes through ClickThrottle.delay() before it reaches the
            // listener.
            RxView.clicks(binding.root)
                .compose(ClickThrottle.delay())
                .subscribe {
                    // Passes the item captured by this call to bind, not a value looked up at
                    // click time.
                    listener.onItemClick(face)
                }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        return ViewHolder(
            DataBindingUtil.inflate<StudentFaceItemBinding>(
                LayoutInflater.from(parent.context),
                R.layout.student_face_item,
                parent,
                false
            ).root
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItem's result goes straight to bind, which requires it to be non-null.
        holder.bind(getItem(position))
    }
}
