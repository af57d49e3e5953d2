/*
 * Sends a name and phone to the sign-init API while the view shows loading. Loading is hidden on
 * either outcome, and then the view is told of success or shown the error.
 */
package ui.presenter;

import app.network.ApiClient;

import com.quataro.face.network.RetrofitApi;

import moe.xing.network.BaseBean;

import rx.Subscriber;

public class SignInitPresenterImpl implements SignInitPresenter {

    public SignInitView view;

    public SignInitPresenterImpl(SignInitView view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void initSign2(String name, String phone) {
        view.showLoading();
        // The API takes the phone before the name, which is the reverse of this method's
        // parameters.
        ApiClient.getInstance().retrofit.create(RetrofitApi.user.class).initSign(phone, name).compose(ApiClient.preHandle()).subscribe(new Subscriber<BaseBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                view.hideLoading();
                view.showError(e);
            }

            @Override
            public void onNext(BaseBean baseBean) {
                view.hideLoading();
                view.onSignInitSuccess();
            }
        });
    }
}
