/*
 * Adds pull-to-refresh to BaseFragment: a subclass supplies its SwipeRefreshLayout through
 * findRefreshLayout and its reload in onRefresh. initView colours the spinner and routes each user
 * pull to onRefresh. When a layout exists, showProgress and dismissProgress drive its spinner
 * instead of the base progress UI, and they fall back to the base otherwise. A back press first
 * cancels a running refresh.
 */
package com.quataro.face;

import com.jakewharton.rxbinding.support.v4.widget.RxSwipeRefreshLayout;

import android.graphics.Color;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import rx.functions.Action1;

public abstract class BaseRefreshFragment extends BaseFragment {
    public SwipeRefreshLayout refreshLayout;

    @Override
    public void showLoading() {
        showProgress("");
    }

    public abstract SwipeRefreshLayout findRefreshLayout();

    @Override
    public void initView(View rootView) {
        // Returns at once for a reused view so the colour scheme and the refresh subscription are
        // not set up a second time.
        if (isViewReused()) {
            return;
        }

        refreshLayout = findRefreshLayout();

        // A null layout leaves refreshLayout null, which sends later progress calls to the base
        // class.
        if (refreshLayout == null) {
            return;
        }

        refreshLayout.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.colorPrimary), Color.rgb(102, 204, 255), Color.rgb(89, 6, 4), Color.rgb(18, 89, 64));

        RxSwipeRefreshLayout.refreshes(refreshLayout).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                onRefresh();
            }
        });
    }

    public abstract void onRefresh();


    @Override
    public boolean onBackPressed() {
        if (!isAdded()) {
            return true;
        }

        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
            return true;
        }
        return super.onBackPressed();
    }

    @Override
    public void showProgress(String message) {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(true);
        } else {
            super.showProgress(message);
        }
    }

    @Override
    public void dismissProgress() {
        if (refreshLayout != null) {
            // Posting runs setRefreshing(false) through the view's UI-thread queue, so a caller on
            // another thread can still dismiss the spinner.
            refreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    refreshLayout.setRefreshing(false);
                }
            });
        } else {
            super.dismissProgress();
        }
    }
}
