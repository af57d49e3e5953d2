package com.quataro.face.main;

import mvp.BasePresenter;

/**
 * Screen callbacks for showing or hiding the loading state and closing the page.
 */
public interface MainView extends BasePresenter {
    void showLoading();

    void hideLoading();

    void finishPage();
}
