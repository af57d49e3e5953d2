/*
 * Hands a file to the fragment's presenter to upload as the student face.
 */
package com.quataro.face.student.edit

import java.io.File

private class UploadFileCallback1(val fragment: StudentEditFragment) : (File) -> Unit {
    override fun invoke(file: File) {
        fragment.mPresenter.uploadStudentFace(file)
    }
}
