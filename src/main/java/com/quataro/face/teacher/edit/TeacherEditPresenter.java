/*
 * Presenter contract that saves one teacher described by a UserInfoModel.
 */
package com.quataro.face.teacher.edit;

import mvp.BasePresenter;

import com.quataro.face.bean.model.UserInfoModel;

public interface TeacherEditPresenter extends BasePresenter {
    void saveTeacher(UserInfoModel teacher);
}
