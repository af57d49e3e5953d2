/*
 * Gives the app's fragments shared lifecycle handling on top of the MVP library's fragment: it
 * keeps the host activity, an attached flag, the action-bar title, the main screen's bottom
 * navigation and the Rx work to cancel. The attached flag turns true in onAttach and onResume and
 * false in onPause, and setTitle does nothing while it is false, so a title changes only for an
 * attached or resumed fragment. Subclasses put RxJava 1 subscriptions, each wrapped in a
 * SoftReference, in subscriptions and RxJava 2 disposables in disposables, and onDestroy stops
 * both. onResume resets the toolbar and reports the screen to analytics before it sets the title.
 */
package com.quataro.face;

import base.BaseActivity;

import app.network.ApiClient;
import app.util.KeyboardUtils;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.quataro.face.main.MainActivity;
import com.quataro.face.utils.AppLog;
import com.quataro.face.utils.UserPrefs;

import io.reactivex.disposables.CompositeDisposable;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import rx.Subscription;

public abstract class BaseFragment extends moe.xing.mvp_utils.BaseFragment {
    /**
     * Set in onAttach by casting the activity, so every hosting activity must be a BaseActivity or
     * onAttach throws ClassCastException.
     */
    public BaseActivity host;
    /**
     * Owned by the fragment while it is shown: onPause dismisses it if it is showing and clears
     * the reference.
     */
    public Dialog dialog;

    public boolean attached = false;

    /**
     * Every element must be a SoftReference<Subscription>, because onDestroy casts each one to
     * that type and anything else throws ClassCastException there.
     */
    public List subscriptions = new ArrayList();
    public CompositeDisposable disposables = new CompositeDisposable();

    @Override
    @Nullable
    public String getTitle() {
        // Default title from the app_title string resource; subclasses override this to name their
        // screen.
        return getString(R.string.app_title);
    }

    @Override
    public void setTitle(@Nullable String navTitle) {
        if (!attached) {
            return;
        }

        // Built as navTitle, a space, ApiClient.networkNotice, a space, then the stored
        // BRANCH_NAME (empty if unset); e.g. "Sign" with an empty notice and branch "East" gives
        // "Sign  East".
        String title = navTitle;
        title += " " + ApiClient.networkNotice;

        title += " " + UserPrefs.Companion.getPrefs().getString("BRANCH_NAME", "");

        // The support action bar is handed to setupActionBar before getActionBar is read, and the
        // host must be an AppCompatActivity for this cast to succeed.
        setupActionBar(((AppCompatActivity) getActivity()).getSupportActionBar());
        if (getActionBar() != null) {
            getActionBar().setTitle(title);
        }
    }

    /**
     * Hides the main screen's bottom navigation and shows the home affordance; restoreMainToolbar
     * undoes both. Outside MainActivity it does nothing.
     */
    public void resetMainToolbar() {
        if (getActivity() instanceof MainActivity) {
            // Any exception, such as requireNonNull on a missing support action bar, is swallowed,
            // so the toolbar change is best effort and cannot break onResume.
            try {
                ((MainActivity) getActivity()).bottomNavigation.setVisibility(View.GONE);

                Objects.requireNonNull(((MainActivity) getActivity()).getSupportActionBar()).setDisplayShowHomeEnabled(true);
            } catch (Exception ignored) {

            }
        }
    }

    public final void restoreMainToolbar() {
        if (getActivity() instanceof MainActivity) {
            try {
                ((MainActivity) getActivity()).bottomNavigation.setVisibility(View.VISIBLE);

                Objects.requireNonNull(((MainActivity) getActivity()).getSupportActionBar()).setDisplayShowHomeEnabled(false);
            } catch (Exception ignored) {

            }
        }
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        host = (BaseActivity) activity;
        attached = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each entry is dereferenced in turn; a cleared soft reference (null) or a subscription
        // that is already unsubscribed is skipped.
        for (Object ref : subscriptions) {
            SoftReference<Subscription> reference = (SoftReference<Subscription>) ref;
            Subscription subscription = reference.get();
            if (subscription != null && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
        if (!disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // A View can have only one parent, so detaching rootView lets it be added to a new
        // container later without addView throwing IllegalStateException.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();

            // remove rootView from it's parents.
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
    }

    @Override
    @CallSuper
    public void onPause() {
        super.onPause();

        AppLog.info(this.getClass().getSimpleName() + " pause");

        // Cleared here so that any setTitle call between this pause and the next resume is
        // ignored.
        attached = false;

        KeyboardUtils.hideIME(rootView);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    @CallSuper
    public void onResume() {
        super.onResume();

        // analytics stays null until MyApplication.initFireBase runs, so screen reporting is
        // skipped before then.
        FirebaseAnalytics analytics = MyApplication.analytics;
        if (analytics != null) {
            analytics.setCurrentScreen(getActivity(), this.getClass().getSimpleName(), null);
        }

        AppLog.info(this.getClass().getName() + " resume");

        resetMainToolbar();

        // Must be set before setTitle below, which returns early while attached is false.
        attached = true;

        setHasOptionsMenu(true);
        setMenuVisibility(true);

        setupActionBar(((AppCompatActivity) getActivity()).getSupportActionBar());
        if (getActionBar() != null) {
            getActionBar().setDisplayShowTitleEnabled(true);
        }
        setTitle(getTitle());
    }

    /**
     * Swaps the fragment shown in this fragment's container of the parent manager. The back stack
     * entry is named after the new fragment's class.
     */
    public void replaceFragment(BaseFragment fragment, boolean addToBackStack) {
        // The container id is taken from the parent of this fragment's view, so requireView()
        // throws IllegalStateException if this is called before the view exists or after it is
        // destroyed.
        FragmentTransaction fragmentTransaction = getParentFragmentManager()
                .beginTransaction()
                .replace(((View) requireView().getParent()).getId(), fragment)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        if (addToBackStack) {
            fragmentTransaction.addToBackStack(fragment.getClass().getName());
        }
        fragmentTransaction.commit();
    }
}
