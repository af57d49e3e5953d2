/*
 * Hosts a WebView that loads a URL passed in through fragment arguments, with a progress bar and
 * an action bar title. newInstance stores the URL and an optional title, and createView reads them
 * back and finds the views. onViewCreated then configures the WebView and starts the load. Back
 * presses step through the WebView history first, and onDestroyView tears the WebView down.
 */
package com.quataro.face.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ProgressBar
import com.quataro.face.R
import moe.xing.mvp_utils.BaseFragment

class CustomTabWebviewFragment : BaseFragment() {
    private lateinit var mWebView: WebView
    private lateinit var mProgress: ProgressBar
    private var url: String? = null
    private var title: String? = null

    override fun createView(
        inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        url = arguments?.getString(ARG_URL)
        title = arguments?.getString(ARG_TITLE)
        val view = inflater!!.inflate(R.layout.fragment_custom_tab_webview, container, false)
        mWebView = view.findViewById(R.id.webview)
        mProgress = view.findViewById(R.id.progress_bar)
        return view
    }

    override fun onViewCreated(view: View) {
        setupWebView()
        val targetUrl = url
        // If the URL is null or blank, nothing loads: the progress bar is hidden and a general
        // error message is shown instead.
        if (targetUrl.isNullOrBlank()) {
            mProgress.visibility = View.GONE
            showMessage(getString(R.string.error_general))
            return
        }

        mWebView.loadUrl(targetUrl)
    }

    override fun getTitle(): String {
        // A null title from newInstance falls back to the R.string.title_realname_verify resource.
        return title ?: getString(R.string.title_realname_verify)
    }

    override fun setTitle(title: String) {
        getSupportActionBar()?.setTitle(title)
    }

    override fun onBackPressed(): Boolean {
        // the view may not have been created yet
        return if (::mWebView.isInitialized && mWebView.canGoBack()) {
            mWebView.goBack()
            true
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mWebView.stopLoading()
        mWebView.webChromeClient = null
        // Stops the load and clears the chrome client, which holds mProgress, before destroy;
        // mWebView cannot be used after destroy.
        mWebView.destroy()
    }

    /**
     * This touches both lateinit views, so it must run after createView; onViewCreated calls it
     * before loading.
     */
    fun setupWebView() {
        mWebView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            loadsImagesAutomatically = true
            useWideViewPort = true
            loadWithOverviewMode = true
            setSupportZoom(true)
            builtInZoomControls = true
            displayZoomControls = false
        }
        mWebView.webViewClient = UrlLoadingWebViewClient()
        mWebView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                // The bar shows only mid-load: at 45 it is visible with progress 45, while 0 and
                // 100 hide it.
                mProgress.visibility = if (newProgress in 1..99) View.VISIBLE else View.GONE
                mProgress.progress = newProgress
            }
        }
    }

    companion object {
        private const val ARG_URL = "arg_url"
        private const val ARG_TITLE = "arg_title"

        fun newInstance(url: String, title: String?): CustomTabWebviewFragment {
            return CustomTabWebviewFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_URL, url)
                    putString(ARG_TITLE, title)
                }
            }
        }
    }
}
