/*
 * Presenter that checks the profile models in its fields, sends their changes to the server
 * through ApiClient, and reports loading, errors and finished uploads to the view. Each request
 * passes through ApiClient.preHandle2 and then an Observer whose onNext casts the item to BaseBean
 * and passes it to onResult. An image upload is a chain: the upload response is flatMapped into
 * updateLogo, which writes the returned URL to the matching model and sends it on.
 */
package app.profile;

import app.util.TextValidator;

import com.quataro.face.MyApplication;
import com.quataro.face.R;
import com.quataro.face.bean.UpimgBean;
import com.quataro.face.bean.model.BranchInfoModel;
import com.quataro.face.bean.model.UserInfoModel;
import com.quataro.face.network.RetrofitApi;

import java.io.File;

import app.network.ApiClient;

import io.reactivex.disposables.Disposable;

import moe.xing.network.BaseBean;

import io.reactivex.Observable;
import io.reactivex.Observer;

public class ProfilePresenterImpl implements ProfilePresenter {
    /**
     * Public and mutable: updateLogo writes the new logo URL into these models, and the update
     * methods read whatever the fields hold when they are called.
     */
    public UserInfoModel userInfo;
    public BranchInfoModel branchInfo;
    public ProfileView view;

    public ProfilePresenterImpl(ProfileView view, UserInfoModel userInfo, BranchInfoModel branchInfo) {
        this.view = view;
        this.userInfo = userInfo;
        this.branchInfo = branchInfo;

        // The view is given this presenter before the constructor returns.
        view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void updateUserInfo() {
        // Only the title is checked; if it fails TextValidator.isVisible, the message is shown and
        // neither a request nor the loading indicator is started.
        if (!TextValidator.isVisible(userInfo.getTitle())) {
            view.showMessage(MyApplication.getInstance().getString(R.string.data_empty_name));
            return;
        }

        // The loading indicator is hidden only in onResult or onError; onComplete does nothing.
        view.showLoading();
        // Sends the title only; the logo argument is null.
        ApiClient.getInstance()
                .retrofit.create(RetrofitApi.user.class)
                .infoUpdate(userInfo.getTitle(), null)
                .compose(ApiClient.preHandle2())
                .subscribe(new Observer() {
                    public void onResult(BaseBean baseBean) {
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showError(e);
                        view.hideLoading();
                    }

                    @Override
                    public void onNext(Object o) {
                        onResult((BaseBean) o);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
    }

    @Override
    public void updateBranchInfo() {
        // Phone is checked before name, so with both empty only the phone message appears.
        if (!TextValidator.isVisible(branchInfo.getPhone())) {
            view.showMessage(MyApplication.getInstance().getString(R.string.data_empty_phone));
            return;
        }

        if (!TextValidator.isVisible(branchInfo.getName())) {
            view.showMessage(MyApplication.getInstance().getString(R.string.data_empty_branch));
            return;
        }

        // Unlike updateUserInfo, no loading indicator is shown and a successful response makes no
        // view call; only errors reach the view.
        ApiClient.getInstance().retrofit.create(RetrofitApi.branch.class)
                .branchInfoUpdate(
                        branchInfo.getId(),
                        branchInfo.getPhone(),
                        branchInfo.getName(),
                        branchInfo.getAddress(),
                        branchInfo.getLogo())
                .compose(ApiClient.preHandle2())
                .subscribe(new Observer() {
                    public void onResult(BaseBean baseBean) {

                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showError(e);
                    }

                    @Override
                    public void onNext(Object o) {
                        onResult((BaseBean) o);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
    }

    @Override
    public void uploadImage(final File file, final int type) {
        view.showLoading();

        // An error from either the upload or the follow-up update reaches the same onError, which
        // hides the loading indicator and shows the error.
        ApiClient.uploadPic(file)
                .compose(ApiClient.preHandle2())
                .flatMap(bean -> updateLogo(type, bean))
                .subscribe(new Observer() {
                    // The view gets back the same file and type that were passed in.
                    public void onResult(BaseBean baseBean) {
                        view.hideLoading();
                        view.onImageUploaded(file, type);
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        view.showError(e);
                    }

                    @Override
                    public void onNext(Object o) {
                        onResult((BaseBean) o);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
    }

    // pushes the uploaded image url to the branch (type 1) or the user profile
    public final Observable updateLogo(int type, UpimgBean s) {
        // The model is changed before the request is built, so the local logo already holds the
        // new URL whether or not the request succeeds. Type 1 sends the branch id and the URL,
        // with phone, name and address as null.
        if (type == 1) {
            branchInfo.setLogo(s.getData().getUrl());
            return ApiClient.getInstance()
                    .retrofit.create(RetrofitApi.branch.class)
                    .branchInfoUpdate(
                            branchInfo.getId(),
                            null,
                            null,
                            null,
                            s.getData().getUrl())
                    .compose(ApiClient.preHandle2());
        } else if (type == 2) {
            // The request sends a null title, so only the logo is passed.
            userInfo.setLogo(s.getData().getUrl());
            return ApiClient.getInstance()
                    .retrofit.create(RetrofitApi.user.class)
                    .infoUpdate(null, s.getData().getUrl())
                    .compose(ApiClient.preHandle2());
        } else {
            // Any other type, such as 0 or 3, sends the same user request as type 2 but leaves
            // userInfo unchanged.
            return ApiClient.getInstance()
                    .retrofit.create(RetrofitApi.user.class)
                    .infoUpdate(null, s.getData().getUrl())
                    .compose(ApiClient.preHandle2());
        }
    }
}
