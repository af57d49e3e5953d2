/*
 * Holds data-binding adapters and view helpers for list item inflation, image loading, sign-status
 * labels and visibility. Image loads go through Glide: an empty URL shows the fallback drawable
 * straight away, and any other URL is requested with the app's User-Agent and the cookies stored
 * for that URL, with the fallback shown on error. Sign-status codes "1" to "5" each set a label, a
 * text color and a background, and any other value gets the unknown style. A boolean attribute
 * switches a view between visible and gone.
 */
package com.quataro.face.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.quataro.face.R
import app.databinding.ImageTextBinding
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import moe.xing.baseutils.network.cookies.MyCookiesManager
import moe.xing.network.RetrofitNetwork
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

abstract class ViewUtil {

    companion object ViewHelper {

        fun inflateBinding(context: Context, parent: RecyclerView): ImageTextBinding {
            // The parent supplies layout params but the view is not attached, because RecyclerView
            // attaches item views itself.
            return DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.image_text, parent, false)
        }

        @JvmStatic
        fun loadImage(view: ImageView, url: String?, options: Int) {
            // Uses the default user drawable as the fallback for both an empty URL and a failed
            // load.
            loadImageWithDrawable(view, url, ContextCompat.getDrawable(view.context, R.drawable.user_default))
        }

        /**
         * With requireAll false a layout may set only one attribute, and the unset one arrives as
         * null.
         */
        @BindingAdapter(value = ["imgFromUrl", "imgErrorDrawable"], requireAll = false)
        @JvmStatic
        fun loadImageWithDrawable(view: ImageView, url: String?, fallbackDrawable: Drawable?) {
            // isEmpty catches null and "", but a blank string such as " " still takes the network
            // path.
            if (TextUtils.isEmpty(url)) {
                Glide.with(view.context).load(fallbackDrawable).apply(
                    RequestOptions().error(fallbackDrawable).centerCrop()
                ).into(view)
                return
            }
            // Cookies for the image host are sent along with the image request
            val cookieHeader = StringBuilder()
            // Errors while parsing the URL or loading cookies are swallowed, leaving a partial or
            // empty header so that the image still loads.
            try {
                // URLs that OkHttp cannot parse as http or https, such as local paths, get no
                // cookies.
                val httpUrl = url?.toHttpUrlOrNull()
                if (httpUrl != null) {
                    val cookies = MyCookiesManager().loadForRequest(httpUrl)
                    for (cookie in cookies) {
                        // Cookies a=1 and b=2 give "a=1;b=2;", and no cookies give an empty Cookie
                        // value.
                        cookieHeader.append(cookie.name).append("=").append(cookie.value).append(";")
                    }
                }
            } catch (ignored: Exception) {
            }
            val glideUrl = GlideUrl(
                url,
                LazyHeaders.Builder().addHeader("User-Agent", RetrofitNetwork.UA()).addHeader("Cookie", cookieHeader.toString()).build()
            )
            try {
                // An exception while starting the request is swallowed, and the view then keeps
                // its current content.
                Glide.with(view.context).asDrawable().load(glideUrl).apply(
                    RequestOptions().error(fallbackDrawable).centerCrop()
                ).into(view)
            } catch (e: Exception) {
            }
        }

        @BindingAdapter("signStatus")
        @JvmStatic
        fun setStatusText(view: TextView, status: String?) {
            // Matching is on exact strings, so null, "05" or " 1" all get the unknown style.
            when (status) {
                "5" -> {
                    // Statuses "5" and "4" share the absent colors, and "3" and "2" share black on
                    // white.
                    view.setText(R.string.status_finished)
                    view.setTextColor(ContextCompat.getColor(view.context, R.color.colorSignStudentAbsent))
                    view.setBackgroundColor(ContextCompat.getColor(view.context, R.color.colorSignBgStudentAbsent))
                }
                "4" -> {
                    view.setText(R.string.status_leaving)
                    view.setTextColor(ContextCompat.getColor(view.context, R.color.colorSignStudentAbsent))
                    view.setBackgroundColor(ContextCompat.getColor(view.context, R.color.colorSignBgStudentAbsent))
                }
                "3" -> {
                    view.setText(R.string.status_not_drop)
                    view.setTextColor(ContextCompat.getColor(view.context, R.color.colorBlack))
                    view.setBackgroundColor(ContextCompat.getColor(view.context, R.color.colorBgWhite))
                }
                "2" -> {
                    view.setText(R.string.status_addition)
                    view.setTextColor(ContextCompat.getColor(view.context, R.color.colorBlack))
                    view.setBackgroundColor(ContextCompat.getColor(view.context, R.color.colorBgWhite))
                }
                "1" -> {
                    view.setText(R.string.status_normal)
                    view.setTextColor(ContextCompat.getColor(view.context, R.color.colorSignStudentNormal))
                    view.setBackgroundColor(ContextCompat.getColor(view.context, R.color.colorSignBgStudentNormal))
                }
                else -> {
                    view.setText(R.string.status_unknow)
                    view.setTextColor(ContextCompat.getColor(view.context, R.color.colorUnknow))
                    view.setBackgroundColor(ContextCompat.getColor(view.context, R.color.colorSignBgUnknow))
                }
            }
        }

        @BindingAdapter("visiable")
        @JvmStatic
        fun setVisible(view: View, visible: Boolean) {
            // False uses GONE, so the view also gives up its space in the layout.
            view.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }
}
