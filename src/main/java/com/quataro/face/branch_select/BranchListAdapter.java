/*
 * Shows BranchInfoModel rows in a RecyclerView, inflating R.layout.branch_info through data
 * binding, and passes throttled row taps to the BranchClickListener given at construction.
 * onBindViewHolder goes through bindItem, which looks up the item by position and hands it to the
 * holder's bind.
 */
package com.quataro.face.branch_select;

import com.jakewharton.rxbinding.view.RxView;

import app.databinding.BranchItemBinding;

import app.events.ThrottleTransformers;

import adapter.BaseListAdapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quataro.face.R;
import com.quataro.face.bean.model.BranchInfoModel;

public class BranchListAdapter extends BaseListAdapter<BranchInfoModel, BranchListAdapter.BranchViewHolder> {

    /**
     * Every holder reads this at tap time, so replacing it redirects taps on rows already bound.
     */
    public BranchClickListener listener;

    public BranchListAdapter(BranchClickListener listener) {
        super(BranchInfoModel.class);
        this.listener = listener;
    }

    public void bindItem(BranchViewHolder holder, int position) {
        BranchInfoModel item = getItem(position);
        holder.bind(item);
    }

    @Override
    public BranchListAdapter.BranchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        // The row is not attached to the parent here because RecyclerView adds it itself.
        // Inflating through DataBindingUtil is what lets the holder find the binding on the root
        // view.
        ViewDataBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.branch_info, parent, false);
        return new BranchViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(BranchViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public class BranchViewHolder extends RecyclerView.ViewHolder {
        public BranchItemBinding binding;

        public BranchViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.findBinding(itemView);
        }


        public void bind(BranchInfoModel branch) {
            binding.setBranch(branch);
            // Applies the new branch at once rather than on the next frame, so a recycled row does
            // not keep showing the previous branch.
            binding.executePendingBindings();

            RxView.clicks(itemView)
                    .compose(ThrottleTransformers.delay())
                    .subscribe(aVoid -> {
                // A null item makes the tap do nothing.
                if (branch != null) {
                    listener.onBranchSelected(branch);
                }
            });
        }
    }

    public interface BranchClickListener {
        void onBranchSelected(BranchInfoModel branch);
    }
}
