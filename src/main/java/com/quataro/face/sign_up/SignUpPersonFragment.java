/*
 * Collects the user's name and phone for sign-up and passes them to SignInitPresenter.initSign2
 * once neither field is blank. The name field is prefilled from the server's user info. The save
 * button, whose clicks pass through ThrottleTransformers.delay, and the keyboard action on the
 * name field both go through submit. The presenter is created in onViewCreated and stores itself
 * via setPresenter. When it reports onSignInitSuccess, this fragment replaces itself with branch
 * selection.
 */
package com.quataro.face.sign_up;

import com.jakewharton.rxbinding.view.RxView;

import app.databinding.DualEditBinding;

import app.network.ApiClient;

import app.util.TextValidator;

import ui.presenter.SignInitPresenter;
import ui.presenter.SignInitView;
import ui.presenter.SignInitPresenterImpl;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.quataro.face.BaseFragment;
import com.quataro.face.R;
import com.quataro.face.bean.UserInfoBean;
import com.quataro.face.branch_select.BranchSelectFragment;
import com.quataro.face.network.RetrofitApi;

import io.reactivex.disposables.Disposable;

import app.events.ThrottleTransformers;

import mvp.BasePresenter;

import io.reactivex.Observer;

import rx.functions.Action1;

/**
 * 注册手机和用户名
 */
public class SignUpPersonFragment extends BaseFragment implements SignInitView {

    public SignInitPresenter presenter;
    public DualEditBinding binding;

    public static SignUpPersonFragment getNewInstance() {
        SignUpPersonFragment fragment = new SignUpPersonFragment();
        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dual_edit, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view) {
        // the presenter registers itself through setPresenter
        new SignInitPresenterImpl(this);
        // Must run after the constructor line, because presenter is null until the implementation
        // calls setPresenter.
        presenter.start();

        RxView.clicks(binding.saveButton)
                .compose(ThrottleTransformers.delay())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        submit();
                    }
                });

        binding.secondInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done, or Enter on a hardware keyboard, on the name field submits as well.
                // Returning false keeps the keyboard's default handling.
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN || actionId == EditorInfo.IME_ACTION_DONE) {
                    submit();
                }
                return false;
            }
        });

        // 添加用户姓名
        ApiClient.getInstance().retrofit.create(RetrofitApi.user.class)
                .getInfo(null)
                .compose(ApiClient.preHandle2())
                .subscribe(new Observer<UserInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    // Errors are dropped, so a failed request leaves the name field as it was for
                    // the user to fill in.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(UserInfoBean bean) {
                        showUserTitle(bean);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void showUserTitle(UserInfoBean bean) {
        // Either level of the response may be null, and in that case the field keeps whatever it
        // already holds.
        if (bean.getData() != null && bean.getData().getUserInfo() != null) {
            binding.secondInput.setText(bean.getData().getUserInfo().getTitle());
        }
    }

    @Override
    public String getTitle() {
        return "";
    }

    @Override
    public void setPresenter(BasePresenter presenter) {
        bindPresenter((SignInitPresenter) presenter);
    }

    public void bindPresenter(SignInitPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSignInitSuccess() {
        // Swaps this form for branch selection, the same fragment SignUpActivity shows for key 2.
        replaceFragment(BranchSelectFragment.getNewInstance(), false);
    }

    /**
     * Checks the name first and then the phone, and stops at the first field
     * TextValidator.isVisible rejects. For example, a filled name with an empty phone shows
     * input_empty formatted with the sign_up_phone label, and nothing is sent.
     */
    public final void submit() {
        String name = binding.secondInput.getText().toString();
        String phone = binding.firstInput.getText().toString();

        if (!TextValidator.isVisible(name)) {
            // input_empty is a format string whose placeholder takes the label of the failing
            // field.
            showMessage(String.format(getString(R.string.input_empty), getString(R.string.user_title)));
            return;
        }
        if (!TextValidator.isVisible(phone)) {
            showMessage(String.format(getString(R.string.input_empty), getString(R.string.sign_up_phone)));
            return;
        }

        // The fields are read again here, and the name is passed before the phone.
        presenter.initSign2(binding.secondInput.getText().toString(), binding.firstInput.getText().toString());
    }
}
