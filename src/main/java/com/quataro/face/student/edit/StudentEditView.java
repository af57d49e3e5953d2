/*
 * View contract told of a saved student's id, a save message, and duplicate-check results.
 */
package com.quataro.face.student.edit;

import mvp.BaseView;

import com.quataro.face.bean.IsExistBean;

public interface StudentEditView extends BaseView {
    void showStudentSaved(String studentId);
    void showSaveSuccess(String message);
    void showExistResult(IsExistBean.DataBean existData);
}
