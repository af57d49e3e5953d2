/*
 * Presenter contract for adding a branch from its entered details.
 */
package ui.presenter;

import com.quataro.face.bean.model.BranchInfoModel;

import mvp.BasePresenter;

public interface BranchAddPresenter extends BasePresenter {
    void addBranch2(BranchInfoModel branchInfo);
}
