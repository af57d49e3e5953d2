package moe.xing.network;

import java.util.Collections;
import java.util.List;

import moe.xing.baseutils.network.cookies.MyCookiesManager;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Stand-in for the moe.xing network library's base: the shared HTTP client setup (cookie jar,
 * user agent) and the main Retrofit instance that subclasses build.
 */
public class RetrofitNetwork {
    public Retrofit retrofit;

    public static String UA() {
        return "face-android/" + System.getProperty("http.agent", "");
    }

    public static OkHttpClient.Builder okHttpClient() {
        return okHttpClient(Collections.<Interceptor>emptyList());
    }

    public static OkHttpClient.Builder okHttpClient(List<Interceptor> interceptors) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder().cookieJar(new MyCookiesManager());
        builder.addNetworkInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                .header("User-Agent", UA()).build()));
        for (Interceptor interceptor : interceptors) {
            builder.addInterceptor(interceptor);
        }
        return builder;
    }
}
