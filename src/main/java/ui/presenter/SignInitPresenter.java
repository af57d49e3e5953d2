package ui.presenter;

import mvp.BasePresenter;

/**
 * Presenter that starts sign initialisation for a device, given its type and name.
 */
public interface SignInitPresenter extends BasePresenter {
    void initSign2(String deviceType, String deviceName);
}
