package moe.xing.mvp_utils;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import base.BaseActivity;
import mvp.BasePresenter;
import mvp.BaseView;

/**
 * Stand-in for the moe.xing mvp_utils library's base fragment, written from its callers: keeps
 * the root view across back-stack trips (isViewReused), gives the inflate hook createView and
 * the view hook onViewCreated(View) (which runs initView(View)), the title (applied on resume),
 * back handling and the screen side of a presenter (mvp.BaseView).
 */
public abstract class BaseFragment extends Fragment implements BaseView {
    public View rootView;
    public Context mContext;
    public BaseActivity mActivity;
    private boolean viewReused;
    private ActionBar actionBar;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        if (context instanceof BaseActivity) {
            mActivity = (BaseActivity) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        viewReused = rootView != null;
        rootView = createView(inflater, container, savedInstanceState);
        return rootView;
    }

    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewCreated(view);
    }

    public void onViewCreated(View view) {
        initView(view);
    }

    public void initView(View view) {
    }

    @Override
    public void onResume() {
        super.onResume();
        String title = getTitle();
        if (title != null) {
            setTitle(title);
        }
    }

    public boolean isViewReused() {
        return viewReused;
    }

    public Context getActivityContext() {
        return getActivity();
    }

    public String getTitle() {
        return null;
    }

    public void setTitle(String title) {
        setupActionBar(getSupportActionBar());
        if (actionBar != null) {
            actionBar.setTitle(title);
        }
    }

    public void setupActionBar(@Nullable ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    @Nullable
    public ActionBar getActionBar() {
        return actionBar;
    }

    @Nullable
    public ActionBar getSupportActionBar() {
        return getActivity() instanceof AppCompatActivity
                ? ((AppCompatActivity) getActivity()).getSupportActionBar() : null;
    }

    /** Leaves this screen: pops the back stack of the manager that holds it. */
    public void pop() {
        getParentFragmentManager().popBackStack();
    }

    /** Back pressed while this fragment shows; true when it handled it (by default: leaves a back-stack screen). */
    public boolean onBackPressed() {
        if (isAdded() && getParentFragmentManager().getBackStackEntryCount() > 0) {
            pop();
            return true;
        }
        return false;
    }

    @Override
    public void setPresenter(BasePresenter presenter) {
    }

    @Override
    public void showLoading() {
        showProgress("");
    }

    @Override
    public void hideLoading() {
        dismissProgress();
    }

    public void showProgress(String message) {
        if (mActivity != null) {
            mActivity.showLoadingText(message);
        }
    }

    public void dismissProgress() {
        if (mActivity != null) {
            mActivity.dismissProgress();
        }
    }

    @Override
    public void showMessage(int message) {
        showMessage(getString(message));
    }

    @Override
    public void showMessage(String message) {
        if (getContext() != null) {
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showError(Throwable e) {
        showMessage(e.getMessage());
    }
}
