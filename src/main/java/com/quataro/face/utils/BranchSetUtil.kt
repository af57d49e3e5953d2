/*
 * Returns branch settings for a bid from a 30-minute in-memory cache when it can, and otherwise
 * from a network request whose emitted result is stored for later calls. Cache keys combine the
 * stored branch id with the bid, and a forced refresh always goes to the network.
 */
package com.quataro.face.utils

import com.quataro.face.bean.BranchSetListBean
import com.quataro.face.network.RetrofitApi
import app.network.ApiClient
import io.reactivex.Observable as Observable2

abstract class BranchSetUtil {

    companion object {

        /**
         * 30 × 60 × 1000 = 1,800,000 ms.
         */
        val cacheTimeoutMs = 30 * 60 * 1000

        val cache = HashMap<String, CacheEntry>()

        fun getBranchSet(bid: String?, isForceRefresh: Boolean = false): Observable2<BranchSetListBean> {
            // Switching the stored branch changes the key, so one branch never reads another
            // branch's entry; e.g. branch "7", bid "12" gives "BranchSet_7_12".
            val cacheKey = "BranchSet_${UserPrefs.getBranchId()}_${bid}"
            val cached = cache[cacheKey]
            // An entry stored at time t is reused up to t+1,799,999 ms and misses from t+1,800,000
            // ms on.
            if (cached != null && !isForceRefresh && cached.bean != null && System.currentTimeMillis() - cached.timestamp < cacheTimeoutMs) {
                return Observable2.just(cached.bean)
            }

            return ApiClient.getInstance().retrofit.create(RetrofitApi.branch::class.java).getBranchSet(UserPrefs.getBranchId(), bid)
                .compose(ApiClient.preHandle2())
                .doOnNext {
                    // Only successfully emitted items are stored, so an error leaves any older
                    // entry in place.
                    cache[cacheKey] = CacheEntry(it, System.currentTimeMillis())
                }
        }

        class CacheEntry(val bean: BranchSetListBean?, val timestamp: Long)
    }
}
