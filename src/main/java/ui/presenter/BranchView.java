/*
 * View contract for the branch screen, which adds navigation to main.
 */
package ui.presenter;

import mvp.BaseView;

public interface BranchView extends BaseView {
    void openMain();
}
