/*
 * Login presenter: mobile check, verification code request, and login with mobile and code.
 */
package com.quataro.face.login;

import mvp.BasePresenter;

public interface LoginPresenter extends BasePresenter {


    boolean isValidUsername(String username);

    void requestSignCode(String mobile);

    void login2(String mobile, String code);
}
