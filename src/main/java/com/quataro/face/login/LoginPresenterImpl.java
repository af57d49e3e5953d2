/*
 * Runs mobile-number login against the user API. requestSignCode asks for a verification code
 * signed with an MD5 of the number and the current Unix time, then drives a 60-second countdown on
 * the view. login2 checks input, logs in, routes to the setup or main screen and stores the
 * number. The constructor registers itself with the view, and each request shows loading first and
 * hides it on result or error.
 */
package com.quataro.face.login;

import app.network.ApiClient;

import android.os.CountDownTimer;
import android.text.TextUtils;

import com.quataro.face.R;
import com.quataro.face.bean.LoginBean;
import com.quataro.face.network.RetrofitApi;
import com.quataro.face.utils.Md5Util;
import com.quataro.face.utils.UserPrefs;

import java.util.concurrent.TimeUnit;

import moe.xing.network.BaseBean;

import rx.Subscriber;

public class LoginPresenterImpl implements LoginPresenter {
    public LoginView view;

    public LoginPresenterImpl(LoginView view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    /**
     * With userUp "0" and branch id "0", routing still goes to setup; with userUp "0" and branch
     * id "7", it goes to main.
     */
    public final void routeByRole(LoginBean.DataEntity userData) {
        String branchId = UserPrefs.Companion.getBranchId();
        String role = UserPrefs.Companion.getPrefs().getString("role", "");
        // Setup is needed when userUp is "1" or the branch id is "0"
        if ("1".equals(userData.getUserUp()) || "0".equals(userData.getBranchId())) {
            view.showUserSetup();
        } else {
            // Branch and role are stored and role is one of 1, 2, 3
            if (!TextUtils.isEmpty(branchId) && !TextUtils.isEmpty(role)) {
                if ("1".equals(role) || "2".equals(role) || "3".equals(role)) {
                    view.showMain();
                    return;
                }
            }
            // Default to main
            view.showMain();
        }
    }

    @Override
    public void login2(String mobile, String code) {
        // mobile and code must be non-null, since both are dereferenced. A 7-character number like
        // "1234567" stops here and no request is sent.
        if (!isValidUsername(mobile)) {
            view.showMessage(R.string.alert_invalid_mobile);
            return;
        }

        if (code.length() == 0) {
            view.showMessage(R.string.lines_input_validate_code);
            return;
        }

        view.showLoading();
        RetrofitApi.user service = ApiClient.getInstance().retrofit.create(RetrofitApi.user.class);
        service.login(mobile, code)
                .compose(ApiClient.preHandle())
                .subscribe(new Subscriber<LoginBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        view.showError(e);
                    }

                    @Override
                    public void onNext(LoginBean bean) {
                        view.hideLoading();
                        routeByRole(bean.getData());

                        // The number is stored only on success, after the view has been told where
                        // to go.
                        UserPrefs.Companion.setUserMobile(mobile);
                    }
                });
    }

    @Override
    public void requestSignCode(String mobile) {
        if (!isValidUsername(mobile)) {
            // An invalid number returns quietly, with no message and no loading indicator.
            return;
        }

        view.showLoading();
        RetrofitApi.user service = ApiClient.getInstance().retrofit.create(RetrofitApi.user.class);
        // The time is in seconds, not milliseconds, since the Unix epoch; the same value goes into
        // both the request and the signature.
        String time = String.valueOf(System.currentTimeMillis() / 1000);

        // For mobile "13800000000" and time "1700000000", the hashed text is
        // "13800000000_1700000000_12"; its suffix matches the "12" sent as the first argument.
        String sign = Md5Util.Companion.md5(mobile + "_" + time + "_12");

        service.getSignCode("12", mobile, time, sign)
                .compose(ApiClient.preHandle())
                .subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showError(e);
                        view.hideLoading();
                    }

                    @Override
                    public void onNext(BaseBean bean) {
                        view.hideLoading();
                        view.showMessage(R.string.alert_send_success);
                        // Counts down 60 seconds in one-second ticks. toSeconds truncates, so 59
                        // 990 ms left shows as 59, and onFinish sends 0.
                        new CountDownTimer(TimeUnit.SECONDS.toMillis(60),
                                TimeUnit.SECONDS.toMillis(1)) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                view.updateCountdown((int) TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished));
                            }

                            @Override
                            public void onFinish() {
                                view.updateCountdown(0);
                            }
                        }.start();
                    }
                });
    }

    @Override
    public boolean isValidUsername(String mobile) {
        // Length is the only check: "abcdefgh" passes, and a null number throws
        // NullPointerException.
        return mobile.length() >= 8;
    }
}
