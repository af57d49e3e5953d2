/*
 * Fills two branch lists from the presenter, each through a DataAdapter with its own empty view.
 * On a row tap it asks for confirmation before passing the branch to presenter.saveBranch. The
 * menu's merge action and taps on the toolbar both lead to sign-up, which replaces the whole task;
 * openMainScreen does the same for the main screen. onViewCreated must build both adapters before
 * loadBranches, because the list callback writes into them. The menu is kept once created so that
 * callback can show or hide the merge action.
 */
package com.quataro.face.branch_select;

import com.jakewharton.rxbinding.view.RxView;

import app.branch.BranchContract;
import app.branch.BranchPresenter;
import app.branch.BranchView;

import app.databinding.ListFragmentBinding;

import adapter.DataAdapter;

import app.events.ThrottleTransformers;

import mvp.BasePresenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.quataro.face.BaseFragment;
import com.quataro.face.R;
import com.quataro.face.bean.model.BranchInfoModel;
import com.quataro.face.main.MainActivity;
import com.quataro.face.sign_up.SignUpActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists branches and lets the user switch to one of them
 */

public class BranchSelectFragment extends BaseFragment implements BranchView, BranchListAdapter.BranchClickListener {

    /**
     * This is only set through setPresenter or setBranchPresenter. onViewCreated calls start() on
     * it right after constructing BranchPresenter, so it must be assigned by then.
     */
    public BranchContract presenter;

    public ListFragmentBinding binding;
    /**
     * This is null until onCreateOptionsMenu runs, which is why showBranchLists checks it before
     * touching the merge item.
     */
    public Menu menu;

    /**
     * adapter backs secondRecyclerView with the empty_branch_my view; adapter2 backs recyclerView
     * with empty_branch_all.
     */
    public DataAdapter adapter;
    public DataAdapter adapter2;

    public static BranchSelectFragment getNewInstance() {
        BranchSelectFragment fragment = new BranchSelectFragment();
        Bundle args = new Bundle();
        // The arguments bundle is set but left empty.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showBranchLists(List<BranchInfoModel> models, List<BranchInfoModel> model2) {
        // Content shows when either list has at least one row. For example, models null and model2
        // with two rows shows content, hands adapter an empty list and hands adapter2 the two
        // rows.
        if (((models != null && models.size() != 0) ||
                (model2 != null && model2.size() != 0))) {
            binding.emptyLayout.setVisibility(View.GONE);
            binding.contentLayout.setVisibility(View.VISIBLE);
            if (menu != null && menu.findItem(R.id.merge_action) != null) {
                menu.findItem(R.id.merge_action).setVisible(true);
            }
        } else {
            binding.emptyLayout.setVisibility(View.VISIBLE);
            binding.contentLayout.setVisibility(View.GONE);
            if (menu != null && menu.findItem(R.id.merge_action) != null) {
                menu.findItem(R.id.merge_action).setVisible(false);
            }
        }
        // A null list is replaced by an empty one, so each adapter is always handed a list.
        List<BranchInfoModel> emptyList = new ArrayList<>();
        adapter.setData(models == null ? emptyList : models);
        adapter2.setData(model2 == null ? emptyList : model2);
    }

    @Override
    public void onBranchSelected(BranchInfoModel model) {
        // Nothing changes until OK is pressed; cancel just closes the dialog.
        new AlertDialog.Builder(mContext, R.style.AppTheme_DialogTheme)
                .setTitle(R.string.dialog_default_title)
                .setMessage(getString(R.string.public_alert_ask_switch_branch,
                        model.getName()))
                .setPositiveButton(android.R.string.ok, (dialog, which) -> presenter.saveBranch(model))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    @Override
    public void openMainScreen() {
        Intent intent = new Intent(mContext, MainActivity.class);
        // The flags start MainActivity in a fresh task, so Back cannot return to this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.list_fragment, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view) {
        new BranchPresenter(this);
        presenter.start();

        BranchListAdapter innerAdapter = new BranchListAdapter(this);
        adapter = new DataAdapter(innerAdapter, mContext);

        // The view is inflated without a parent, so layout attributes on the empty view's root
        // element are not applied.
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.empty_branch_my, null);
        adapter.setEmptyView(emptyView);

        binding.secondRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        binding.secondRecyclerView.setAdapter(adapter);
        // Nested scrolling is off for both lists, so scrolling is left to the enclosing layout.
        binding.secondRecyclerView.setNestedScrollingEnabled(false);

        BranchListAdapter innerAdapter2 = new BranchListAdapter(this);
        adapter2 = new DataAdapter(innerAdapter2, mContext);

        View emptyView2 = LayoutInflater.from(mContext).inflate(R.layout.empty_branch_all, null);
        adapter2.setEmptyView(emptyView2);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        binding.recyclerView.setAdapter(adapter2);
        binding.recyclerView.setNestedScrollingEnabled(false);

        // Taps on the toolbar also open sign-up; repeated taps pass through ThrottleTransformers.delay().
        RxView.clicks(binding.toolbarLayout)
                .compose(ThrottleTransformers.delay())
                .subscribe(aVoid -> openSignUp());
        loadBranches();
    }

    @Override
    public String getTitle() {
        return getString(R.string.menu_title_change_branch);
    }

    public void loadBranches() {
        presenter.getBranchList();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is not called, menu stays null and the merge item is
        // never toggled.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.branch_change_menu, menu);
        this.menu = menu;
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.merge_action) {
            // Returning true marks the merge item as handled; other items go to the superclass.
            openSignUp();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void setPresenter(BasePresenter presenter) {
        // A presenter that does not implement BranchContract fails here with ClassCastException.
        setBranchPresenter((BranchContract) presenter);
    }

    public void setBranchPresenter(BranchContract presenter) {
        this.presenter = presenter;
    }

    public final void openSignUp() {
        Intent intent = SignUpActivity.newIntent(getActivity(), 3);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The activity starts only while the fragment is attached; a detached fragment would throw
        // from startActivity.
        if (isAdded()) {
            startActivity(intent);
        }
    }
}
