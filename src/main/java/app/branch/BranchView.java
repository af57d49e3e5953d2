/*
 * Declares view callbacks for showing the created and added branch lists and opening the main
 * screen.
 */
package app.branch;

import com.quataro.face.bean.model.BranchInfoModel;

import java.util.List;

import mvp.BaseView;

public interface BranchView extends BaseView {

    void showBranchLists(List<BranchInfoModel> list, List<BranchInfoModel> permList);

    void openMainScreen();

}
