/*
 * Collects a new branch's details into a bound BranchInfoModel and hands them to
 * BranchAddPresenter.addBranch2. Submission comes from either the submit button or the keyboard
 * action on the name field. The presenter is created in onViewCreated and stores itself here
 * through setPresenter. It later calls back openMain, which records the user's role and opens the
 * main screen as a fresh task.
 */
package com.quataro.face.sign_up;

import app.databinding.BranchEditBinding;

import ui.presenter.BranchAddPresenter;
import ui.presenter.BranchView;
import ui.presenter.BranchAddPresenterImpl;

import mvp.BasePresenter;

import com.jakewharton.rxbinding.view.RxView;

import app.events.ThrottleTransformers;

import rx.functions.Action1;

import android.content.Intent;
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
import com.quataro.face.bean.model.BranchInfoModel;
import com.quataro.face.main.MainActivity;
import com.quataro.face.utils.UserPrefs;

public class SignUpBranchFragment extends BaseFragment implements BranchView {
    public BranchAddPresenter presenter;
    /**
     * Created empty in getNewInstance and bound to the form, so the user's edits land in this
     * object and it is what addBranch2 receives.
     */
    public BranchInfoModel branchInfo;
    public BranchEditBinding binding;

    public static SignUpBranchFragment getNewInstance() {
        SignUpBranchFragment fragment = new SignUpBranchFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        fragment.branchInfo = new BranchInfoModel();
        return fragment;
    }

    @Override
    public String getTitle() {
        return "";
    }

    @Override
    public void setPresenter(BasePresenter presenter) {
        bindPresenter((BranchAddPresenter) presenter);
    }

    public void bindPresenter(BranchAddPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void openMain() {
        // The stored role "1" is read later when FirebaseEventLogger.fireBaseAddAttr attaches
        // attributes to events. It is written before MainActivity starts.
        UserPrefs.Companion.getEditor().putString("role", "1").apply();

        Intent i = new Intent(mContext, MainActivity.class);
        // CLEAR_TASK together with NEW_TASK leaves MainActivity alone on the stack, so pressing
        // back does not return to the sign-up screens.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.branch_edit, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view) {
        // the presenter registers itself through setPresenter
        new BranchAddPresenterImpl(this);
        // start must come after the constructor line, because presenter stays null until the
        // implementation calls setPresenter.
        presenter.start();

        binding.setBranchInfo(branchInfo);
        RxView.clicks(binding.submitButton)
                .compose(ThrottleTransformers.delay())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        presenter.addBranch2(branchInfo);
                    }
                });

        binding.nameInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Because && binds before ||, IME_ACTION_DONE submits even when event is null. A
                // key-up Enter does not submit.
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN || actionId == EditorInfo.IME_ACTION_DONE) {
                    presenter.addBranch2(branchInfo);
                }
                return false;
            }
        });
    }

}
