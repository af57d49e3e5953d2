package ui.presenter;

import mvp.BasePresenter;

/**
 * Presenter that starts sign initialisation for a new user, given their name and phone.
 */
public interface SignInitPresenter extends BasePresenter {
    void initSign2(String name, String phone);
}
