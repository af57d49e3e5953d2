/*
 * View contract notified, without details, when a teacher save succeeds.
 */
package com.quataro.face.teacher.edit;

import mvp.BaseView;

public interface TeacherEditView extends BaseView {
    void showSaveSuccess();
}
