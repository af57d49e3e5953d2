package com.quataro.face.student.list;

import mvp.BasePresenter;

public interface StudentListPresenter extends BasePresenter {
    /**
     * Filters by branch, name key and grade, starting at the given offset.
     */
    void loadStudentList(
        String branchId,
        String nameKey,
        String grade,
        int offset
    );
}
