/*
 * Keeps non-blank links inside the same WebView by loading them there and reporting the navigation
 * as handled.
 */
package com.quataro.face.main

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class UrlLoadingWebViewClient : WebViewClient() {
    @Suppress("DEPRECATION")
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        // Null or blank URLs return false, leaving WebView to handle them itself.
        if (url.isNullOrBlank()) {
            return false
        }
        view?.loadUrl(url)
        return true
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        val url = request?.url?.toString()
        if (url.isNullOrBlank()) {
            return false
        }
        view?.loadUrl(url)
        return true
    }
}
