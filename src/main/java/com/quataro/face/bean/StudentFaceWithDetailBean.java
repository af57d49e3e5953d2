/*
 * Maps a response whose "data" key holds a single StudentModelWithFace and hands it back unchanged
 * through a getter and setter.
 */
package com.quataro.face.bean;

import com.google.gson.annotations.SerializedName;
import com.quataro.face.bean.model.StudentModelWithFace;

import moe.xing.network.BaseBean;

public class StudentFaceWithDetailBean extends BaseBean {

    @SerializedName("data")
    private StudentModelWithFace data;

    public StudentModelWithFace getData() {
        return data;
    }

    public void setData(StudentModelWithFace data) {
        this.data = data;
    }

}
