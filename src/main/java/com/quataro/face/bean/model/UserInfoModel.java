/*
 * Holds the signed-in user's profile read from JSON by Gson, including the nested teacher
 * permission model, and exposes it to Android data binding as an Observable. Every getter is
 * @Bindable, and every setter stores its value and then fires a change event with the matching
 * generated BR id through one lazily created callback registry.
 */
package com.quataro.face.bean.model;

import androidx.databinding.Bindable;
import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;

import com.google.gson.annotations.SerializedName;
import com.quataro.face.BR;

import java.io.Serializable;

public class UserInfoModel implements Serializable, Observable {
    @SerializedName("logo")
    private String logo;
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("role")
    private String role;
    @SerializedName("teacher_id")
    private String teacherId;
    /**
     * JSON key "teacher_qx" is parsed by Gson into the nested permission model.
     */
    @SerializedName("teacher_qx")
    private TeacherPermissionModel teacherPermission;
    @SerializedName("title")
    private String title;

    /**
     * Transient and so left out of serialization; after Java deserialization it is null, and
     * notifyChange and addOnPropertyChangedCallback recreate it.
     */
    private transient PropertyChangeRegistry propertyChangeRegistry = new PropertyChangeRegistry();

    private void notifyChange(int propertyId) {
        if (propertyChangeRegistry == null) {
            propertyChangeRegistry = new PropertyChangeRegistry();
        }
        propertyChangeRegistry.notifyChange(this, propertyId);
    }

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback onPropertyChangedCallback) {
        if (propertyChangeRegistry == null) {
            propertyChangeRegistry = new PropertyChangeRegistry();
        }
        propertyChangeRegistry.add(onPropertyChangedCallback);
    }

    @Bindable
    public String getLogo() {
        return logo;
    }

    @Bindable
    public String getMobile() {
        return mobile;
    }

    @Bindable
    public String getRole() {
        return role;
    }

    @Bindable
    public String getTeacherId() {
        return teacherId;
    }

    @Bindable
    public TeacherPermissionModel getTeacherPermission() {
        return teacherPermission;
    }

    @Bindable
    public String getTitle() {
        return title;
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback onPropertyChangedCallback) {
        if (propertyChangeRegistry != null) {
            propertyChangeRegistry.remove(onPropertyChangedCallback);
        }
    }

    public void setLogo(String logo) {
        this.logo = logo;
        notifyChange(BR.logo);
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
        notifyChange(BR.mobile);
    }

    public void setRole(String role) {
        this.role = role;
        notifyChange(BR.role);
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
        notifyChange(BR.teacherId);
    }

    /**
     * Only replacing the reference notifies observers of this object. Changes made through the
     * nested model's own setters notify only that model's observers.
     */
    public void setTeacherPermission(TeacherPermissionModel teacherPermission) {
        this.teacherPermission = teacherPermission;
        notifyChange(BR.teacherPermission);
    }

    public void setTitle(String title) {
        this.title = title;
        notifyChange(BR.title);
    }
}
