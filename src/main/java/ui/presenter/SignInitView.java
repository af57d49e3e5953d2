/*
 * View callback signalled once sign initialisation succeeds.
 */
package ui.presenter;

import mvp.BaseView;

public interface SignInitView extends BaseView {
    void onSignInitSuccess();
}
