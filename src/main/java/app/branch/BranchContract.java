/*
 * Declares presenter actions for loading branch lists and saving the chosen branch.
 */
package app.branch;

import mvp.BasePresenter;

import com.quataro.face.bean.model.BranchInfoModel;

public interface BranchContract extends BasePresenter {
    void getBranchList();

    void saveBranch(BranchInfoModel model);
}
