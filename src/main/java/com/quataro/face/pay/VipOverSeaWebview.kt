package com.quataro.face.pay

import android.annotation.SuppressLint
import base.BaseActivity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.activity.OnBackPressedCallback
import androidx.core.net.toUri
import app.network.ApiClient
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.google.gson.Gson
import com.quataro.face.R
import com.quataro.face.utils.AppLog
import com.quataro.face.utils.UserPrefs
import web.UrlOpener
import imagepicker.ImagePicker
import java.io.File
import org.json.JSONArray
import org.json.JSONObject
import rx.Subscriber as RxSubscriber

/**
 * billingClient is created in onCreate and ended in onDestroy. Every bridge action that needs it
 * checks isReady first, and answers with an error or shows a message when it is not ready.
 */
class VipOverSeaWebview : BaseActivity() {
    /**
     * Assigned in onCreate before the page loads, so bridge calls and billing callbacks find it
     * set.
     */
    private lateinit var webView: WebView
    private var billingClient: BillingClient? = null
    /**
     * Filled by fetchProductDetails. Each product is stored under its product id and under the
     * base plan id of every offer it has. A product "vip" with plans "monthly" and "yearly"
     * therefore has three keys that all point at the same details, so a buy request may name
     * either the product or a plan.
     */
    private val productDetailsById = mutableMapOf<String, ProductDetails>()
    private var pendingCallbackId: String? = null
    /**
     * Host of the page URL, set in onCreate. Links to this host stay in the WebView and others
     * open outside. While it is null, no link counts as same-host.
     */
    private var pageHost: String? = null

    /**
     * Receives the outcome of every launchBillingFlow. The callbackId is read once at the start,
     * so all purchases in one update answer the same request.
     */
    private val purchaseListener = PurchasesUpdatedListener { billingResult, purchases ->
        val callbackId = pendingCallbackId
        // Purchases with an OK code are passed on, but handlePurchase reports only PURCHASED ones,
        // so a pending purchase sends nothing yet.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (purchase in purchases) {
                handlePurchase(purchase, callbackId)
            }
        } else {
            // Any code other than OK, or OK with a null list, ends up here as an error.
            val errorCode = billingResult.responseCode
            val errorMsg = billingResult.debugMessage

            if (callbackId != null) {
                // Report the error to JS with structured error response
                val errResp = JSONObject().apply {
                    put("success", false)
                    put("errorCode", errorCode)
                    put("errorMessage", errorMsg)
                }
                sendToWebView(callbackId, errResp)
                // Cleared so that a later update cannot answer this finished request.
                pendingCallbackId = null
            } else {
                // Fallback for purchases initiated outside JSBridge (e.g. buy:// links)
                val msg = if (errorCode == 1) "User canceled" else errorMsg
                // Posted so that evaluateJavascript runs on the WebView's thread, whatever thread
                // the listener is called on.
                webView.post {
                    webView.evaluateJavascript(
                        "javascript:onPurchaseError($errorCode, ${JSONObject.quote(msg)})",
                        null
                    )
                }
            }
        }
    }

    inner class AndroidBridgeInterface {
        @JavascriptInterface
        fun postMessage(json: String) {
            // Any parse error, such as a missing action or callbackId, is caught here, and the
            // request gets no answer.
            try {
                val json = JSONObject(json)
                val action = json.getString("action")
                // getString throws when callbackId is absent, so every request must carry one,
                // even back and goWeb, which never answer.
                val callbackId = json.getString("callbackId")
                // params may be missing; each action then falls back to empty ids or strings.
                val params = json.optJSONObject("params")

                when (action) {
                    "back" -> {
                        // The bridge calls in on its own thread; back runs on the main thread.
                        webView.post { onBackPressedDispatcher.onBackPressed() }
                    }

                    "change", "buy" -> {
                        // An empty or absent productId makes the action do nothing, and its
                        // callback is not answered.
                        val pid = params?.optString("productId") ?: ""
                        val basePlanId = params?.optString("basePlanId")
                        if (pid.isNotEmpty()) {
                            // Route buy to purchase flow
                            webView.post { startPurchaseFor(pid, callbackId, basePlanId) }
                        }
                    }

                    "getProductInfo" -> {
                        AppLog.warn(params.toString())
                        // productIds may hold product ids or base plan ids; the cache lookup below
                        // resolves both to the product.
                        val pids = params?.optJSONArray("productIds") ?: JSONArray()
                        val ids = mutableListOf<String>()
                        for (i in 0 until pids.length()) {
                            ids.add(pids.getString(i))
                        }

                        // The callback ignores the list it receives and reads the cache instead.
                        // Ids cached by earlier queries therefore still produce rows even if this
                        // query fails, and success is true in every case.
                        fetchProductDetails(ids) {
                            val resultArray = JSONArray()
                            // Asking for a product id and one of its base plan ids finds the same
                            // product twice, so its rows appear twice in the list.
                            for (pid in ids) {
                                val detail = productDetailsById[pid]
                                if (detail != null) {
                                    val offers = detail.subscriptionOfferDetails
                                    if (offers != null) {
                                        // One row per offer: a product with a base plan and a
                                        // discounted offer on that plan gives two rows that share
                                        // basePlanId and differ in offerId.
                                        for (offer in offers) {
                                            val pricingPhases = offer.pricingPhases.pricingPhaseList
                                            // take the first pricing phase
                                            val phase = pricingPhases.getOrNull(0)

                                            val rowObj = JSONObject().apply {
                                                put("productId", detail.productId)
                                                put("basePlanId", offer.basePlanId)
                                                put("offerId", offer.offerId)
                                                // With no pricing phase, the row carries empty price
                                                // strings and 0 micros. priceAmountMicros is the
                                                // price times one million, for example 4990000 for
                                                // 4.99.
                                                put("price", phase?.formattedPrice ?: "")
                                                put("currency", phase?.priceCurrencyCode ?: "")
                                                put("priceAmountMicros", phase?.priceAmountMicros ?: 0L)
                                            }
                                            resultArray.put(rowObj)
                                        }
                                    }
                                }
                            }

                            // The same envelope as the other actions (success, errorCode,
                            // errorMessage), with a data object holding the list.
                            val responseJson = JSONObject().apply {
                                put("success", true)
                                put("errorCode", 0)
                                put("errorMessage", "")
                                val dataObj = JSONObject().apply {
                                    put("list", resultArray)
                                }
                                put("data", dataObj)
                            }
                            AppLog.warn(responseJson.toString())

                            sendToWebView(callbackId, responseJson)
                        }
                    }

                    "restore" -> {
                        // restore looks for the first PURCHASED subscription and reports it
                        // through the same path as a new purchase.
                        val client = billingClient
                        if (client != null && client.isReady) {
                            val queryParams = QueryPurchasesParams.newBuilder()
                                .setProductType(BillingClient.ProductType.SUBS).build()
                            client.queryPurchasesAsync(queryParams) { billingResult, purchases ->
                                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                                    val activePurchase =
                                        purchases.firstOrNull { it.purchaseState == Purchase.PurchaseState.PURCHASED }
                                    if (activePurchase != null) {
                                        // The reply goes through reportPurchaseResult and carries
                                        // success, orderId, purchaseToken and the account id.
                                        handlePurchase(activePurchase, callbackId)
                                    } else {
                                        // Having no active subscription is still a success, marked
                                        // by restored false.
                                        val resp = JSONObject().apply {
                                            put("success", true)
                                            put("restored", false)
                                        }
                                        sendToWebView(callbackId, resp)
                                    }
                                } else {
                                    val resp = JSONObject().apply {
                                        put("success", false)
                                        put("errorCode", billingResult.responseCode)
                                        put("errorMessage", billingResult.debugMessage)
                                    }
                                    sendToWebView(callbackId, resp)
                                }
                            }
                        } else {
                            // Unlike the billing-error branch, this reply has no errorCode, so the
                            // page must read errorMessage.
                            val resp = JSONObject().apply {
                                put("success", false)
                                put("errorMessage", "Billing client not ready")
                            }
                            sendToWebView(callbackId, resp)
                        }
                    }

                    "cancelSubscription" -> {
                        val activeClient = billingClient
                        val productId = params?.optString("productId") ?: ""
                        // With no productId given and a ready client, the current subscription's
                        // first product id is looked up first. Otherwise the given id is used
                        // directly, even if empty, and an empty id opens the general subscriptions
                        // page.
                        if (productId.isEmpty() && activeClient != null && activeClient.isReady) {
                            // Query the current active subscription then open management
                            val queryParams = QueryPurchasesParams.newBuilder()
                                .setProductType(BillingClient.ProductType.SUBS).build()
                            activeClient.queryPurchasesAsync(queryParams) { billingResult, purchases ->
                                val currentProductId = if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                                    purchases.firstOrNull { it.purchaseState == Purchase.PurchaseState.PURCHASED }
                                        ?.products?.getOrNull(0) ?: ""
                                } else ""
                                openSubscriptionManagement(currentProductId, callbackId)
                            }
                        } else {
                            openSubscriptionManagement(productId, callbackId)
                        }
                    }

                    "getSubscriptionStatus" -> {
                        // Lists every subscription purchase the library returns, in any state, not
                        // only PURCHASED ones.
                        val activeClient = billingClient
                        if (activeClient != null && activeClient.isReady) {
                            val queryParams = QueryPurchasesParams.newBuilder()
                                .setProductType(BillingClient.ProductType.SUBS).build()
                            activeClient.queryPurchasesAsync(queryParams) { billingResult, purchases ->
                                val resp = JSONObject()
                                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                                    resp.put("success", true)
                                    val purchasesArray = JSONArray()
                                    for (purchase in purchases) {
                                        val purchaseObj = JSONObject().apply {
                                            put("orderId", purchase.orderId)
                                            val productsArray = JSONArray()
                                            for (p in purchase.products) productsArray.put(p)
                                            put("products", productsArray)
                                            // purchaseState is the library's integer constant;
                                            // purchaseTime is in milliseconds since the epoch.
                                            put("purchaseState", purchase.purchaseState)
                                            put("purchaseTime", purchase.purchaseTime)
                                            put("isAcknowledged", purchase.isAcknowledged)
                                            put("isAutoRenewing", purchase.isAutoRenewing)
                                            put(
                                                "obfuscatedAccountId",
                                                purchase.accountIdentifiers?.obfuscatedAccountId
                                            )
                                        }
                                        purchasesArray.put(purchaseObj)
                                    }
                                    resp.put("purchases", purchasesArray)
                                } else {
                                    resp.put("success", false)
                                    resp.put("errorCode", billingResult.responseCode)
                                    resp.put("errorMessage", billingResult.debugMessage)
                                }
                                sendToWebView(callbackId, resp)
                            }
                        } else {
                            val resp = JSONObject().apply {
                                put("success", false)
                                put("errorMessage", "Billing client not ready")
                            }
                            sendToWebView(callbackId, resp)
                        }
                    }

                    "goWeb" -> {
                        // goWeb sends no response; the url, empty if missing, is handed to
                        // UrlOpener.
                        val url = params?.optString("url") ?: ""
                        UrlOpener.open(this@VipOverSeaWebview, url)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Answers success as soon as an activity is started, since it cannot tell whether the user
         * changed anything.
         */
        private fun openSubscriptionManagement(productId: String, callbackId: String) {
            // Open Google Play subscription management page
            val packageName = this@VipOverSeaWebview.packageName
            // With a product id, the page opens at that subscription, for example with sku=vip;
            // without one, it opens at the list of all subscriptions.
            val url = if (productId.isNotEmpty()) {
                "https://play.google.com/store/account/subscriptions?package=$packageName&sku=$productId"
            } else {
                "https://play.google.com/store/account/subscriptions"
            }
            // Restricting the intent to the Play Store package makes startActivity throw when that
            // app is missing. The catch then sends an unrestricted intent that a browser can
            // handle.
            try {
                val intent = Intent(Intent.ACTION_VIEW, url.toUri()).apply {
                    setPackage("com.android.vending") // Prefer Play Store
                }
                startActivity(intent)
            } catch (_: Exception) {
                // Fallback: open in browser if Play Store is unavailable
                startActivity(Intent(Intent.ACTION_VIEW, url.toUri()))
            }
            val resp = JSONObject().apply { put("success", true) }
            sendToWebView(callbackId, resp)
        }
    }

    /**
     * Sets up the WebView, its bridge and clients, back handling and billing, and then loads the
     * page. The bridge and pageHost must exist before loadUrl so that the first load sees both.
     */
    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_jsbridge)
        webView = findViewById(R.id.webview)
        // JavaScript must be on for the bridge calls and the evaluateJavascript replies to run.
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true

        // AndroidBridge is the name the page uses to reach postMessage.
        webView.addJavascriptInterface(AndroidBridgeInterface(), "AndroidBridge")

        webView.webViewClient = object : android.webkit.WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                // The action bar shows the page title after each load, and again whenever
                // onReceivedTitle reports one.
                supportActionBar?.title = view.title
            }

            // Returns true for every non-null URL, so the WebView never follows a link by itself
            // and each link is routed here.
            override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
                if (url == null) return false
                try {
                    if (url.startsWith("buy://")) {
                        val uri = url.toUri()
                        val productId = uri.getQueryParameter("id")
                        val basePlanId = uri.getQueryParameter("base_plan_id")
                        if (productId != null) {
                            startPurchaseFor(productId, basePlanId = basePlanId)
                        }
                        return true
                    } else if (pageHost != null && url.toUri().host.equals(pageHost, ignoreCase = true)) {
                        view.loadUrl(url)
                        return true
                    } else {
                        UrlOpener.open(this@VipOverSeaWebview, url)
                        return true
                    }
                } catch (e: Exception) {
                    // If parsing or opening the URL throws, it is loaded in the WebView.
                    view.loadUrl(url)
                    return true
                }
            }
        }

        webView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView, title: String) {
                super.onReceivedTitle(view, title)
                supportActionBar?.title = title
            }

            // Returning true takes ownership of filePathCallback. It must be answered exactly
            // once, or the page's file input cannot open again.
            override fun onShowFileChooser(
                webview: WebView,
                filePathCallback: ValueCallback<Array<Uri>>,
                fileChooserParams: FileChooserParams
            ): Boolean {
                // The picker allows one image, which arrives as a File and is passed back as a
                // file URI.
                ImagePicker.newBuilder().setMaxCount(1).build().subscribe(object : RxSubscriber<File>() {
                    override fun onCompleted() {}
                    override fun onError(e: Throwable) {
                        showError(e)
                        // The page's chooser is answered, so that it can open again.
                        filePathCallback.onReceiveValue(null)
                    }

                    override fun onNext(t: File) {
                        val uris = arrayOf(t.toUri())
                        filePathCallback.onReceiveValue(uris)
                    }

                })
                return true
            }
        }

        // Registered with this activity as its owner, so it is removed when the activity is
        // destroyed.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Back first walks the page history. At the start of the history, the callback
                // disables itself and dispatches again so that the default handling runs. The
                // bridge's back action takes the same path.
                if (webView.canGoBack()) {
                    webView.goBack()
                } else {
                    isEnabled = false
                    onBackPressedDispatcher.onBackPressed()
                }
            }
        })

        // Initialize Billing Client
        initBillingClient()

        // The page receives the branch id and the ApiClient cookies in its query. The same branch
        // id is set as the account id on every billing flow.
        val url = "https://www.vendor-app.example/wx/lianqian/#/subscribe?bid=${UserPrefs.getBranchId()}&key=${ApiClient.getCookies()}"
        // pageHost is taken from this exact URL so that later links can be compared with it.
        pageHost = url.toUri().host

        webView.loadUrl(url)
    }

    /**
     * Builds a new client with purchaseListener and opens its connection. The connection is
     * asynchronous and its listener does nothing, so readiness is known only through isReady, and
     * requests that arrive earlier take the not-ready branches. startPurchaseFor calls this again
     * to retry.
     */
    private fun initBillingClient() {
        val params = PendingPurchasesParams.newBuilder()
            .enableOneTimeProducts()
            .build()

        billingClient = BillingClient.newBuilder(this)
            .setListener(purchaseListener)
            .enablePendingPurchases(params)
            .build()

        billingClient?.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
            }

            override fun onBillingServiceDisconnected() {
            }
        })
    }

    /**
     * Queries the given ids as subscriptions, fills productDetailsById and hands onResult the
     * returned list, or null when the query fails. Ids the store does not know are simply absent
     * from the list.
     */
    private fun fetchProductDetails(productIds: List<String>, onResult: (List<ProductDetails>?) -> Unit) {
        val products = productIds.map {
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(it)
                .setProductType(BillingClient.ProductType.SUBS)
                .build()
        }
        val queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
            .setProductList(products)
            .build()

        billingClient?.queryProductDetailsAsync(queryProductDetailsParams) { billingResult, result ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                AppLog.debug(Gson().toJson(result.productDetailsList))
                val detailsList = result.productDetailsList
                for (detail in detailsList) {
                    // A later query overwrites earlier entries under the same key.
                    productDetailsById[detail.productId] = detail
                    detail.subscriptionOfferDetails?.forEach { offer ->
                        productDetailsById[offer.basePlanId] = detail
                    }
                }
                onResult.invoke(detailsList)
            } else {
                onResult.invoke(null)
            }
        }
    }

    /**
     * Called from the JSBridge "buy"/"change" actions and from buy:// links. Stores the
     * callbackId so [purchaseListener] can report the result back to JS.
     */
    private fun startPurchaseFor(productId: String, callbackId: String? = null, basePlanId: String? = null) {
        // Without a client nothing happens, and no callback is answered.
        val client = billingClient ?: return
        // A client that is not connected is rebuilt and the user is asked to retry.
        // pendingCallbackId is left unchanged, and the JS callback gets no answer.
        if (!client.isReady) {
            initBillingClient()
            showMessage("Google Play Billing is not ready. Please try again.")
            return
        }
        // Set before the asynchronous work so that purchaseListener can find it when the flow
        // ends.
        pendingCallbackId = callbackId

        // Query active subscriptions to decide flow
        val queryParams = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.SUBS).build()
        // The first PURCHASED subscription becomes the one to replace. If the query fails, the
        // purchase goes ahead as a new one.
        client.queryPurchasesAsync(queryParams) { billingResult, purchases ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                val currentPurchase =
                    purchases.firstOrNull { it.purchaseState == Purchase.PurchaseState.PURCHASED }
                continueLaunchPurchase(productId, currentPurchase, basePlanId)
            } else {
                continueLaunchPurchase(productId, null, basePlanId)
            }
        }
    }

    /**
     * Resolves productId, which may be a product id or a base plan id, to cached details, picks an
     * offer token and launches the flow, replacing oldPurchase when one is given.
     */
    private fun continueLaunchPurchase(productId: String, oldPurchase: Purchase?, basePlanId: String?) {
        val client = billingClient ?: return

        // Fetch product details to get the offer token
        val productDetails = productDetailsById[productId]
        // On a cache miss, the details are fetched, and this method runs again once the id is
        // found as a product or as a base plan; the second call then hits the cache.
        if (productDetails == null) {
            fetchProductDetails(listOf(productId)) { list ->
                if (list?.any { it.productId == productId } == true || list?.any { d -> d.subscriptionOfferDetails?.any { it.basePlanId == productId } == true } == true) {
                    continueLaunchPurchase(productId, oldPurchase, basePlanId)
                } else {
                    showMessage("Product details not found for $productId")
                }
            }
            return
        }

        // With basePlanId, the first offer on that plan is chosen. Without it, the first offer
        // whose plan equals productId is chosen, or else the first offer. For productId "monthly",
        // resolved to product "vip", the offer on plan "monthly" is picked; for productId "vip",
        // with no plan of that name, offer 0 is used.
        val offerToken = if (basePlanId != null) {
            productDetails.subscriptionOfferDetails?.firstOrNull { it.basePlanId == basePlanId }?.offerToken
        } else {
            productDetails.subscriptionOfferDetails?.firstOrNull { it.basePlanId == productId }?.offerToken ?: productDetails.subscriptionOfferDetails?.getOrNull(0)?.offerToken
        }

        // With no matching offer, or a product that has no subscription offers, the flow ends here
        // with a message.
        if (offerToken == null) {
            showMessage("No valid offer found for product $productId (plan: $basePlanId).")
            return
        }

        val paramsList = listOf(
            BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productDetails)
                .setOfferToken(offerToken)
                .build()
        )

        // The branch id is sent as the account id and comes back on the purchase, where
        // reportPurchaseResult and getSubscriptionStatus pass it to the page.
        val billingFlowParamsBuilder = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(paramsList)
            .setObfuscatedAccountId(UserPrefs.getBranchId())

        // With an active subscription, the flow replaces it using its purchase token; without one,
        // it is a plain new purchase.
        if (oldPurchase != null) {
            // Replace the currently active subscription
            val updateParams = BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                .setOldPurchaseToken(oldPurchase.purchaseToken)
                .setSubscriptionReplacementMode(BillingFlowParams.SubscriptionUpdateParams.ReplacementMode.CHARGE_FULL_PRICE)
                .build()
            billingFlowParamsBuilder.setSubscriptionUpdateParams(updateParams)
        }

        // launchBillingFlow must run on the UI thread, and this method may be reached from inside
        // billing callbacks.
        runOnUiThread {
            client.launchBillingFlow(this@VipOverSeaWebview, billingFlowParamsBuilder.build())
        }
    }

    /**
     * Only PURCHASED counts; pending or unspecified purchases are dropped without a reply.
     */
    private fun handlePurchase(purchase: Purchase, callbackId: String?) {
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            // Report the completed purchase to the web page
            reportPurchaseResult(purchase, callbackId)
        }
    }

    /**
     * With a callbackId, the page gets the JSBridge reply and the id is cleared. Without one, the
     * global onPurchaseSuccess(orderId, purchaseToken) is called.
     */
    private fun reportPurchaseResult(purchase: Purchase, callbackId: String?) {
        if (callbackId != null) {
            // Answer the pending JS callback with structured response
            val result = JSONObject().apply {
                put("success", true)
                put("orderId", purchase.orderId)
                put("purchaseToken", purchase.purchaseToken)
                put("obfuscatedAccountId", purchase.accountIdentifiers?.obfuscatedAccountId)
            }
            sendToWebView(callbackId, result)
            pendingCallbackId = null
        } else {
            // Fallback: onPurchaseSuccess call
            webView.post {
                webView.evaluateJavascript(
                    "javascript:onPurchaseSuccess(${JSONObject.quote(purchase.orderId)}, ${JSONObject.quote(purchase.purchaseToken)})",
                    null
                )
            }
        }
    }

    /**
     * Every JSBridge reply goes through here, on the WebView's thread. The callbackId is quoted as
     * a string literal and JSON is inserted as an object literal, for example
     * window.JSBridge.onNativeResponse("cb7", {"success":true}). Other values are inserted as
     * their toString text, without quotes.
     */
    private fun sendToWebView(callbackId: String, response: Any) {
        webView.post {
            val responseStr = when (response) {
                is JSONObject, is JSONArray -> response.toString()
                else -> response
            }
            val js = "window.JSBridge.onNativeResponse(${JSONObject.quote(callbackId)}, $responseStr)"
            webView.evaluateJavascript(js, null)
        }
    }

    /**
     * Closes the billing connection opened in initBillingClient before the activity itself is torn
     * down.
     */
    override fun onDestroy() {
        billingClient?.endConnection()
        super.onDestroy()
    }
}
