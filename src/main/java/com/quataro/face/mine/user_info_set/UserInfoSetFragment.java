/*
 * Shows a user and their branch on one data-bound form and saves them when the screen is left.
 * newInstance packs both models into the arguments, and onViewCreated reads them back, builds a
 * ProfilePresenterImpl and starts it. Tapping the avatar or logo opens a cropping image picker.
 * The picked file goes to presenter.uploadImage with a type code, and onImageUploaded uses that
 * same code to choose which view shows the file. onBackPressed saves first and then delays the
 * actual back navigation.
 */
package com.quataro.face.mine.user_info_set;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding.view.RxView;

import app.databinding.BranchUserFormBinding;

import app.profile.ProfilePresenter;
import app.profile.ProfilePresenterImpl;
import app.profile.ProfileView;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.quataro.face.BaseFragment;
import com.quataro.face.R;
import com.quataro.face.bean.model.BranchInfoModel;
import com.quataro.face.bean.model.UserInfoModel;

import app.events.ThrottleTransformers;

import io.reactivex.disposables.Disposable;

import mvp.BasePresenter;

import java.io.File;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;

import rx.Subscriber;

import rx.functions.Action1;

import io.reactivex.functions.Consumer;

import imagepicker.ImagePicker;

public class UserInfoSetFragment extends BaseFragment implements ProfileView {

    /**
     * Set in createView. onViewCreated and onBackPressed both read it, so neither may run before
     * the view is inflated.
     */
    public BranchUserFormBinding binding;

    /**
     * Null until a presenter hands itself over. onBackPressed treats null as a screen that closed
     * before setup and skips saving.
     */
    public ProfilePresenter presenter;

    /**
     * Both models travel as Serializable arguments under the keys that onViewCreated reads. A null
     * in either one makes the screen close itself once its view is created.
     */
    public static UserInfoSetFragment newInstance(UserInfoModel userInfo, BranchInfoModel branchInfo) {
        Bundle args = new Bundle();
        args.putSerializable("user_info", userInfo);
        args.putSerializable("branch_info", branchInfo);
        UserInfoSetFragment fragment = new UserInfoSetFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the fragment framework adds the root view itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_user_info_set, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view) {
        UserInfoModel userInfo = (UserInfoModel) getArguments().getSerializable("user_info");
        BranchInfoModel branchInfo = (BranchInfoModel) getArguments().getSerializable("branch_info");
        // With either model missing there is nothing to bind. presenter is still null at this
        // point, so onBackPressed goes straight to the base handler without saving.
        if (branchInfo == null || userInfo == null) {
            onBackPressed();
            return;
        }
        // the presenter hands itself to this view through setPresenter
        new ProfilePresenterImpl(this, userInfo, branchInfo);
        binding.setUser(userInfo);
        // Role "1" enables the branch fields. onBackPressed reads the same flag to decide whether
        // branch info is saved. getRole() must not be null here, or equals throws.
        binding.setEnabled(branchInfo.getRole().equals("1"));
        // Relies on the constructor above having already filled presenter; otherwise this call
        // would hit a null field.
        presenter.start();
        showBranchInfo(branchInfo);

        // Type 2 is the logo. onImageUploaded loads type 2 into logoView, so the two numbers must
        // stay in step. The logo is the branch's, so its picker opens only when the role equals
        // "1", like the other branch fields.
        RxView.clicks(binding.logoView).compose(ThrottleTransformers.delay()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (branchInfo.getRole().equals("1")) {
                    pickImage(2);
                }
            }
        });
        // Type 1 is the user's own avatar, whose picker always opens.
        RxView.clicks(binding.avatarView).compose(ThrottleTransformers.delay()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                pickImage(1);
            }
        });
    }

    /**
     * Binds the given branch model to the form. In this class it is called only from
     * onViewCreated.
     */
    public void showBranchInfo(BranchInfoModel model) {
        binding.setBranch(model);
    }

    @Override
    public String getTitle() {
        return getString(R.string.user_info_set_title);
    }

    @Override
    public boolean onBackPressed() {
        // A null presenter means setup never finished, so there is nothing to save.
        if (presenter == null) {
            return super.onBackPressed();
        }
        // User info is always saved. Branch info is saved only when the form is enabled, which
        // means the role is "1".
        presenter.updateUserInfo();
        if (binding.getEnabled()) {
            presenter.updateBranchInfo();
        }
        showLoading();

        // The close is timed and not chained to the updates: 1200 ms later, on the main thread,
        // the loading indicator hides and the base back handling runs.
        Disposable disposable = Observable
                .timer(1200, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        hideLoading();
                        // If the fragment detached during the wait, navigation is skipped, but
                        // hideLoading still runs.
                        if (attached) {
                            UserInfoSetFragment.super.onBackPressed();
                        }
                    }
                });
        // Kept in the inherited disposables container along with the fragment's other
        // subscriptions.
        disposables.add(disposable);
        // Returning true consumes this press while the save and the timer run.
        return true;
    }

    @Override
    public void onImageUploaded(File file, int type) {
        // Glide.with(this) needs the fragment attached, so a late upload result is dropped.
        if (!isAdded()) {
            return;
        }
        // The codes match those passed to pickImage. Any other code is ignored.
        switch (type) {
            case 1:
                Glide.with(this).load(file).into(binding.avatarView);
                break;
            case 2:
                Glide.with(this).load(file).into(binding.logoView);
                break;
        }
    }

    @Override
    public void setPresenter(BasePresenter presenter) {
        setPresenter((ProfilePresenter) presenter);
    }

    /**
     * Each file the picker emits goes to presenter.uploadImage with the given type, unchecked
     * here. Picker errors go to showError.
     */
    public final void pickImage(final int type) {
        ImagePicker
                .newBuilder()
                .setCrop(true)
                .setFreeStyle(true)
                .build()
                .subscribe(new Subscriber<File>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        showError(e);
                    }

                    @Override
                    public void onNext(File file) {
                        presenter.uploadImage(file, type);
                    }
                });
    }

    public void setPresenter(ProfilePresenter presenter) {
        this.presenter = presenter;
    }
}
