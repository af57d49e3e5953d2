/*
 * Loads the user's branch lists from the network and stores the branch the user picks.
 * getBranchList shows a loading state, fetches a BranchListBean through the ApiClient pipeline and
 * hands its two lists to the view, or reports the error and hands it nulls. saveBranch writes the
 * branch fields and their JSON to preferences, tags crash reports and analytics with branch and
 * mobile, and restarts the user session. It then opens the main screen after an 800 ms delay on
 * the main thread.
 */
package app.branch;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.quataro.face.MyApplication;
import com.quataro.face.bean.BranchListBean;
import com.quataro.face.bean.model.BranchInfoModel;
import com.quataro.face.network.RetrofitApi;
import com.quataro.face.utils.UserPrefs;
import com.quataro.face.utils.UserSessionHelper;

import java.util.concurrent.TimeUnit;

import app.network.ApiClient;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class BranchPresenter implements BranchContract {
    public BranchView view;

    /**
     * Registers itself with the view at construction, so the view already holds its presenter
     * before start is called.
     */
    public BranchPresenter(BranchView view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void getBranchList() {
        view.showLoading();

        ApiClient.getInstance().retrofit.create(RetrofitApi.branch.class).getBranchList()
                .compose(ApiClient.preHandle())
                .subscribe(new Subscriber<BranchListBean>() {
                    @Override
                    public void onNext(BranchListBean branchListBean) {
                        view.hideLoading();
                        // The created list goes into the view's list parameter and the added list
                        // into permList.
                        view.showBranchLists(branchListBean.getData().getCreateList(), branchListBean.getData().getAddedList());
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        view.showError(e);
                        // After an error both lists are passed as null, so showBranchLists must
                        // accept null for either argument.
                        view.showBranchLists(null, null);
                    }
                });
    }

    @Override
    public void start() {
        // Starting the presenter triggers the first branch fetch.
        getBranchList();
    }

    @Override
    public void saveBranch(BranchInfoModel branchInfoModel) {
        // The chosen branch is stored both field by field and as one JSON string under
        // BRANCH_INFO, and apply commits the edits asynchronously.
        UserPrefs.Companion.getEditor()
                .putString("branch_id", branchInfoModel.getId())
                .putString("BRANCH_NAME", branchInfoModel.getName())
                .putString("ONLY_FACE_SIGN", branchInfoModel.getOnlyFaceSign())
                .putString("role", branchInfoModel.getRole())
                .putString("BRANCH_INFO", new Gson().toJson(branchInfoModel)).apply();

        UserPrefs.Companion.setPermission(branchInfoModel.getTeacherPermission());

        // for bug report
        FirebaseCrashlytics.getInstance().setCustomKey("branch", UserPrefs.Companion.getBranchId());
        FirebaseCrashlytics.getInstance().setCustomKey("mobile", UserPrefs.Companion.getUserMobile());
        FirebaseCrashlytics.getInstance().setCustomKey("branch_name", UserPrefs.Companion.getPrefs().getString("BRANCH_NAME", ""));
        FirebaseCrashlytics.getInstance().setUserId(UserPrefs.Companion.getBranchId());

        // for analytics
        if (MyApplication.analytics != null) {
            MyApplication.analytics.setUserProperty("branch", UserPrefs.Companion.getBranchId());
            MyApplication.analytics.setUserProperty("mobile", UserPrefs.Companion.getUserMobile());
            MyApplication.analytics.setUserProperty("branch_name", UserPrefs.Companion.getPrefs().getString("BRANCH_NAME", ""));
        }
        // Ending and then starting the session makes the branch switch count as a new session.
        UserSessionHelper.INSTANCE.onSessionEnd();
        UserSessionHelper.INSTANCE.onSessionStart();

        // 延迟跳转
        Observable.timer(800L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    view.openMainScreen();
                });
    }
}
