/*
 * Finishes the add-branch flow with the user info from BranchAddPresenterImpl.fetchUserInfo. On
 * success it hides loading and either warns that the user has no branches or stores the teacher
 * permission. In both cases it then opens the main screen after 300 ms. On error it shows the
 * error and hides loading, and it does not open the main screen.
 */
package ui.presenter;

import com.quataro.face.R;
import com.quataro.face.bean.UserInfoBean;
import com.quataro.face.utils.UserPrefs;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observer;

import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class UserInfoObserver implements Observer<UserInfoBean> {

    public final BranchAddPresenterImpl presenter;

    public UserInfoObserver(BranchAddPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
        presenter.view.showError(e);
        presenter.view.hideLoading();
    }

    @Override
    public void onNext(UserInfoBean userInfo) {
        presenter.view.hideLoading();
        // A null list and an empty list are treated the same way. In both cases the stored
        // permission is left unchanged.
        if (userInfo.getData().getBranchLists() == null || userInfo.getData().getBranchLists().isEmpty()) {
            presenter.view.showMessage(R.string.warning_permission_denied);
        } else {
            UserPrefs.Companion.setPermission(userInfo.getData().getUserInfo().getTeacherPermission());
        }

        // timer emits on RxJava's computation scheduler, so observeOn switches to the main thread
        // before openMain is called. This runs even after the no-branch warning, and the returned
        // Disposable is not kept.
        Observable.timer(300, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> presenter.view.openMain());

    }

    @Override
    public void onSubscribe(Disposable d) {

    }

}
