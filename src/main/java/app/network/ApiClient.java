/*
 * Builds the app's HTTP stack and the RxJava plumbing around it. The constructor picks server
 * addresses from a stored access-point preference and passes each through address() for an
 * optional override. It wires one shared OkHttpClient into four Retrofit instances for different
 * base URLs, and that client carries a logging interceptor that records GET, POST, PUT and DELETE
 * exchanges to Crashlytics. The preHandle transformers wrap RxJava 1 and RxJava 2 streams so that
 * each response is checked through its ret field. Outside debug builds they reduce errors to a
 * user-facing message, and they move work to an IO thread with results delivered on the Android
 * main thread.
 */
package app.network;

import androidx.annotation.NonNull;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.quataro.face.MyApplication;
import com.quataro.face.R;
import com.quataro.face.bean.UpimgBean;
import com.quataro.face.network.ServerError;
import com.quataro.face.utils.AppLog;
import com.quataro.face.utils.UserPrefs;
import com.quataro.face.utils.uploadImageNew;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import app.AppContext;

import io.reactivex.Observable;
import io.reactivex.ObservableOperator;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import moe.xing.baseutils.network.cookies.MyCookiesManager;
import moe.xing.network.BaseBean;
import moe.xing.network.RetrofitNetwork;

import okhttp3.Cookie;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.schedulers.Schedulers;

/**
 * Used as a lazily created singleton through getInstance(), but the constructor is public and each
 * call rebuilds the static client and reassigns baseUrl and networkNotice.
 */
public class ApiClient extends RetrofitNetwork {
    public static ApiClient instance;
    /**
     * Replaced on every construction and shared by all four Retrofit instances built there.
     */
    public static OkHttpClient okHttpClient;
    /**
     * Holds a message for the alternate access point. It is empty when the primary one is chosen
     * and left as it was for any other stored value.
     */
    public static String networkNotice = "";
    /**
     * Starts at the primary API address, so getCookies() works before any ApiClient exists; the
     * constructor reassigns it for the chosen access point.
     */
    public static String baseUrl = address("https://api.service.example/api/");

    public Retrofit ygtRetrofit;
    public Retrofit cdnRetrofit;
    public Retrofit goRetrofit;

    /**
     * The system property face.server (a base such as http://127.0.0.1:8080), when set, takes the
     * place of the scheme and host of every address that the app names; unset, they stay.
     */
    public static String address(String url) {
        String server = System.getProperty("face.server");
        return server == null || server.isEmpty() ? url : server + url.replaceFirst("^https?://[^/]+", "");
    }

    /**
     * Value of the "sc_jwb" cookie stored for the API base URL.
     *
     * @return cookie value, or an empty string if there is none
     */
    public static String getCookies() {
        // HttpUrl.parse returns null for a malformed address, such as an override without a
        // scheme, so the method falls back to an empty string instead of querying the cookie
        // store.
        HttpUrl httpUrl = HttpUrl.parse(baseUrl);
        if (httpUrl == null) {
            return "";
        }
        List<Cookie> cookies = new MyCookiesManager().loadForRequest(httpUrl);
        // If the store holds several cookies named sc_jwb, the first one in the list wins.
        for (Cookie cookie : cookies) {
            if (cookie.name().equals("sc_jwb")) {
                return cookie.value();
            }
        }
        return "";
    }

    /**
     * Creates the client on first use; later calls return the same object.
     */
    public static ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;

    }

    /**
     * Upload a picture.
     *
     * @param imgFile img file
     */
    public static Observable<UpimgBean> uploadPic(@NonNull File imgFile) {
        // Delegates the upload entirely to uploadImageNew, so none of this class's Retrofit
        // instances is involved.
        return uploadImageNew.Companion.imageUpload(imgFile);
    }

    public ApiClient() {
        // Reset to the primary address first, so the switch only has to override it for access
        // point 2; address() is applied afterwards, once for every branch.
        baseUrl = "https://api.service.example/api/";
        String cdnBaseUrl;
        String goBaseUrl;
        // The preference defaults to 1, so a fresh install uses the primary hosts. Values other
        // than 1 and 2 also get the primary hosts but keep whatever networkNotice already held.
        switch (UserPrefs.Companion.getPrefs().getInt("NETWORK_ACCESS_POINT", 1)){
            case 2:
                baseUrl = "https://api-alt.service.example/api/";
                networkNotice = AppContext.getApplication().getString(R.string.network_link_2_message_server_maintain);
                cdnBaseUrl = "https://cdn-alt.service.example/";
                goBaseUrl = "https://cdn-alt.service.example/go/";
                break;
            case 1:
                networkNotice = "";
                cdnBaseUrl = "https://cdn.service.example/";
                goBaseUrl = "https://cdn.service.example/go/";
                break;
            default:
                cdnBaseUrl = "https://cdn.service.example/";
                goBaseUrl = "https://cdn.service.example/go/";
                break;
        }

        baseUrl = address(baseUrl);
        cdnBaseUrl = address(cdnBaseUrl);
        goBaseUrl = address(goBaseUrl);

        List<Interceptor> interceptors = new ArrayList<>();
        interceptors.add(new LoggingInterceptor());

        // A connect may wait at most 10 s and each read 50 s. The interceptor list holds only the
        // logger, so every call through any of the Retrofit instances gets logged.
        okHttpClient = RetrofitNetwork.okHttpClient(interceptors)
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout( 50, TimeUnit.SECONDS)
                .dns(new DnsResolver()).build();

        // Registers both RxJava 1 and RxJava 2 call adapters, so service interfaces on the main
        // API may return either rx.Observable or io.reactivex.Observable; the other three Retrofit
        // instances accept only RxJava 2 types.
        retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(baseUrl)
                .build();

        cdnRetrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(cdnBaseUrl)
                .build();

        // Its host is fixed rather than chosen by the access-point switch, so only the face.server
        // override can redirect it.
        ygtRetrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(address("https://ygtapi.ygtai.com/"))
                .build();

        goRetrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(goBaseUrl)
                .build();
    }

    /**
     * Logs each request and its response to Crashlytics.
     */
    public static class LoggingInterceptor implements Interceptor {

        /**
         * Only chain.proceed is timed, so the figure covers the exchange and any later
         * interceptors but not the logging itself.
         */
        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {

            Request request = chain.request();

            long t1 = System.nanoTime();

            Response response = chain.proceed(request);

            long t2 = System.nanoTime();

            MediaType contentType = null;
            String bodyString = null;
            byte[] bodyBytes = null;

            if (response.body() != null) {
                contentType = response.body().contentType();
                // Reading the body consumes its stream, which is why the response is rebuilt
                // further down from the same bytes; the text is only for the log.
                bodyBytes = response.body().bytes();
                bodyString = new String(bodyBytes, contentType != null ? contentType.charset(StandardCharsets.UTF_8) : StandardCharsets.UTF_8);
            }

            // Converts nanoseconds to milliseconds: 12,345,678 ns gives 12.345678, which %.1f
            // prints as 12.3ms.
            double time = (t2 - t1) / 1e6d;
            // Firebase is initialised here if the app has not done so yet, before Crashlytics is
            // used.
            if(MyApplication.analytics == null){
                MyApplication.initFireBase();
            }
            // Only these four methods produce a log line, so HEAD, PATCH and others pass through
            // unlogged. DELETE logs headers only, and GET logs the response body but not the
            // request body.
            switch (request.method()) {
                case "GET":
                    FirebaseCrashlytics.getInstance().log(String.format("GET " + " %s in %.1fms %n%s %nResponse: %d %n%sbody: %s %n %n------------------------------------------- %n",
                            request.url(), time, withoutCredentials(request.headers()), response.code(), withoutCredentials(response.headers()), truncate(bodyString)));
                    break;
                case "POST":
                    FirebaseCrashlytics.getInstance().log(String.format("POST " + " " + "%s in %.1fms %n%sbody: %s %n %nResponse: %d %n%sbody: %s %n %n------------------------------------------- %n",
                            request.url(), time, withoutCredentials(request.headers()), bodyToString(request), response.code(), withoutCredentials(response.headers()), truncate(bodyString)));
                    break;
                case "DELETE":
                    FirebaseCrashlytics.getInstance().log(String.format("DELETE " + " " + "%s in %.1fms %n%s %nResponse: %d %n%s %n------------------------------------------- %n",
                            request.url(), time, withoutCredentials(request.headers()), response.code(), withoutCredentials(response.headers())));
                    break;
                case "PUT":
                    FirebaseCrashlytics.getInstance().log(String.format("PUT " + " " + "%s in %.1fms %n%sbody: %s %n %nResponse: %d %n%sbody: %s %n %n------------------------------------------- %n",
                            request.url(), time, withoutCredentials(request.headers()), bodyToString(request), response.code(), withoutCredentials(response.headers()), truncate(bodyString)));
                    break;
            }

            // Hand callers a fresh body holding the bytes already read, because the original stream
            // can no longer be read.
            if (response.body() != null) {
                ResponseBody body = ResponseBody.create(contentType, bodyBytes);
                return response.newBuilder()
                        .body(body)
                        .build();
            } else {
                return response;
            }
        }

        /**
         * Drops cookie and authorization headers so they never reach the crash log.
         */
        static Headers withoutCredentials(Headers headers) {
            return headers.newBuilder()
                    .removeAll("Cookie")
                    .removeAll("Set-Cookie")
                    .removeAll("Authorization")
                    .build();
        }

        public String truncate(String value){
            // Caps logged text at 30,000 characters, so a 45,000-character body keeps only its
            // first 30,000.
            return value.length() > 30000 ? value.substring(0, 30000) : value;
        }

        public static String bodyToString(final Request request) {
            try {
                // A request without a body makes copy.body() null, and the NullPointerException
                // catch turns that into the placeholder text.
                final Request copy = request.newBuilder().build();
                final Buffer buffer = new Buffer();
                copy.body().writeTo(buffer);
                // The values of credential fields (an SMS code, a token, a password) are masked.
                String value = buffer.readUtf8().replaceAll("(^|&)(auth|token|password)=[^&]*", "$1$2=***");
                // The masked text is capped as in truncate(); for example, token=abc&id=7 has by
                // now become token=***&id=7. A key such as access_token is not matched, because
                // the pattern needs the name at the start or right after &.
                return value.length() > 30000 ? value.substring(0, 30000) : value;
            } catch (final IOException | NullPointerException e) {
                return "did not work";
            }
        }
    }

    /**
     * 预处理 默认IO调度   主UI调度
     */
    @NonNull
    public static <T extends BaseBean> rx.Observable.Transformer<T, T> preHandle() {
        // The result check is lifted before the scheduler calls, so the ret check runs before
        // observeOn hands events to the main thread, while subscription happens on an IO thread.
        return new rx.Observable.Transformer<T, T>() {
            @Override
            public rx.Observable<T> call(rx.Observable<T> tObservable) {
                return tObservable.lift(ApiClient.sOperator())
                        .subscribeOn(Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * 预处理 默认IO调度   主UI调度
     */
    @NonNull
    public static <T extends BaseBean> ObservableTransformer<T, T> preHandle2() {
        // Builds the same chain as preHandle(), but for RxJava 2 streams, using sOperator2().
        return new ObservableTransformer() {
            @Override
            public ObservableSource apply(Observable upstream) {
                return upstream.lift(ApiClient.sOperator2())
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
            }
        };
    }

    @NonNull
    public static <T extends BaseBean> rx.Observable.Operator sOperator() {
        // Turns an emission whose ret is not exactly the string "1" into a ServerError carrying
        // the bean's error type and message; a null ret also counts as a failure.
        return new rx.Observable.Operator<T, T>() {
            @Override
            public rx.Subscriber call(final rx.Subscriber subscriber) {
                return new rx.Subscriber<T>() {
                    @Override
                    public void onCompleted() {
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Debug builds see the original exception, while release builds get the
                        // generic localized network_error message; AppLog.error records the
                        // original in both cases.
                        if (AppContext.isDebug()) {
                            subscriber.onError(e);
                        } else {
                            subscriber.onError(new Throwable(AppContext.getApplication().getString(R.string.network_error)));
                        }
                        AppLog.error(e);
                    }

                    @Override
                    public void onNext(T t) {
                        handleResult(t);
                    }

                    private void handleResult(T t) {
                        if ("1".equals(t.getRet())) {
                            subscriber.onNext(t);
                        } else {
                            subscriber.onError(new ServerError(t.getErrType(), t.getErrMsg()));
                        }
                    }
                };
            }

        };
    }

    @NonNull
    public static <T extends BaseBean> ObservableOperator sOperator2() {
        // Works like sOperator() with one extra step: an HTTP error response whose body parses as
        // a BaseBean surfaces the server's errMsg instead.
        return new ObservableOperator<T, T>() {

            @Override
            public Observer apply(Observer observer) {
                return new Observer<T>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Passing the Disposable through unchanged lets downstream disposal reach
                        // the upstream call.
                        observer.onSubscribe(d);
                    }

                    @Override
                    public void onNext(T t) {
                        handleResult(t);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {
                            try {
                                ResponseBody body = ((HttpException) e).response().errorBody();
                                // A missing, empty or non-JSON error body ends in the catch below,
                                // and handling falls through to the generic path. For empty input
                                // Gson yields null, so getErrMsg throws.
                                Objects.requireNonNull(body);
                                String responseBean = body.string();
                                BaseBean baseBean = new Gson().fromJson(responseBean, BaseBean.class);
                                observer.onError(new Throwable(baseBean.getErrMsg()));
                                // Returning here skips AppLog.error, so errors parsed from the
                                // server are not logged.
                                return;
                            } catch (IOException | NullPointerException | JsonSyntaxException ignore) {

                            }
                        }
                        if (AppContext.isDebug()) {
                            observer.onError(e);
                        } else {
                            observer.onError(new Throwable(AppContext.getApplication().getString(R.string.network_error)));
                        }
                        AppLog.error(e);
                    }

                    @Override
                    public void onComplete() {
                        observer.onComplete();
                    }

                    private void handleResult(T t) {
                        // Applies the same rule as sOperator(): only a ret equal to "1" is passed
                        // on.
                        if ("1".equals(t.getRet())) {
                            observer.onNext(t);
                        } else {
                            observer.onError(new ServerError(t.getErrType(), t.getErrMsg()));
                        }
                    }
                };
            }


        };
    }
}
