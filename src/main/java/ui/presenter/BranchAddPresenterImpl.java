/*
 * Adds a branch. It checks the name, calls the add-branch API, saves the new branch id, the name
 * and a flag to user preferences, and then requests user info for that branch. UserInfoObserver
 * handles the result of that request and finishes the flow. Loading is shown before the first
 * request and hidden either by this class's onError or by UserInfoObserver.
 */
package ui.presenter;

import app.network.ApiClient;
import app.util.TextValidator;

import com.quataro.face.R;
import com.quataro.face.bean.AddBranchBean;
import com.quataro.face.bean.model.BranchInfoModel;
import com.quataro.face.network.RetrofitApi;
import com.quataro.face.utils.UserPrefs;

import rx.Subscriber;

public class BranchAddPresenterImpl implements BranchAddPresenter {
    public BranchView view;
    public String branchId = null;

    public BranchAddPresenterImpl(BranchView view) {
        this.view = view;
        // Registers this presenter with the view so the view can call back into it.
        view.setPresenter(this);
    }

    public final void fetchUserInfo(String branchId) {
        // This request takes an RxJava 2 Observer, while addBranch2 subscribes with an RxJava 1
        // Subscriber, so the two calls go through different Rx versions and different preHandle
        // transformers.
        ApiClient.getInstance().retrofit.create(RetrofitApi.user.class).getInfo(branchId).compose(ApiClient.preHandle2()).subscribe(new UserInfoObserver(this));
    }

    @Override
    public void addBranch2(BranchInfoModel branchInfo) {
        // A name that fails TextValidator.isVisible produces a warning, and no request is sent or
        // loading shown.
        if (!TextValidator.isVisible(branchInfo.getName())) {
            view.showMessage(R.string.warning_name_too_short);
            return;
        }
        view.showLoading();
        ApiClient.getInstance().retrofit.create(RetrofitApi.branch.class).addBranch(branchInfo.getName()).compose(ApiClient.preHandle()).subscribe(new Subscriber<AddBranchBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                view.showError(e);
                view.hideLoading();
            }

            @Override
            public void onNext(AddBranchBean addBranchBean) {
                // The preferences are written before the user-info fetch starts, and apply()
                // writes them asynchronously. Loading is not hidden here because UserInfoObserver
                // hides it.
                UserPrefs.Companion.getEditor().putString("branch_id", addBranchBean.getData().getBranchId()).putString("BRANCH_NAME", branchInfo.getName()).putString("ONLY_FACE_SIGN", "1").apply();
                fetchUserInfo(addBranchBean.getData().getBranchId());
            }
        });
    }

    @Override
    public void start() {
    }
}
