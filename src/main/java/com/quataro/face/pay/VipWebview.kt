/*
 * Sets up a WebView whose client keeps http and https navigation inside the view and hands every
 * other scheme to UrlOpener, then asks the server for a payment address and loads the address it
 * returns. The view is configured before the request starts, so an answer always has a view to
 * load into.
 */
package com.quataro.face.pay

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import app.network.ApiClient
import base.BaseActivity
import com.quataro.face.R
import com.quataro.face.bean.PayMethodInfoBean
import com.quataro.face.network.RetrofitApi
import com.quataro.face.utils.UserPrefs
import web.UrlOpener

/**
 * 开通会员 (China): asks the server for the payment page of this branch's VIP order (faceNode.buyVip)
 * and shows it. Count and time length are chosen on that page, so they are not sent. Links that
 * are not web pages (a payment app's scheme) are handed to the system.
 */
class VipWebview : BaseActivity() {
    private lateinit var webView: WebView

    @SuppressLint("SetJavaScriptEnabled", "CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_jsbridge)
        webView = findViewById(R.id.webview)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = object : WebViewClient() {
            // Returning false lets the WebView load the address itself; returning true tells it
            // the address was dealt with, so it loads nothing.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    return false
                }
                UrlOpener.open(this@VipWebview, url)
                return true
            }
        }

        // The loading indicator is hidden on both the success path and the error path.
        showLoading()
        ApiClient.getInstance().cdnRetrofit.create(RetrofitApi.faceNode::class.java)
                .buyVip(ApiClient.getCookies(), UserPrefs.getBranchId(), UserPrefs.prefs.getString("USER_ID", ""), "3.5.2", null, null)
                .compose(ApiClient.preHandle2<PayMethodInfoBean>())
                .subscribe({
                    hideLoading()
                    webView.loadUrl(it.data.payUrl)
                }) {
                    hideLoading()
                    showError(it)
                }
    }
}
