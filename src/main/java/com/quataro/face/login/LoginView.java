/*
 * Login view callbacks: go to the main or setup screen, and show the seconds left on the
 * countdown.
 */
package com.quataro.face.login;

import mvp.BaseView;

public interface LoginView extends BaseView {
    void showMain();

    void showUserSetup();

    void updateCountdown(int remain);

}
