/*
 * Holds one record of numeric ids, a numeric state, several text fields and a nullable integer,
 * parsed by Gson from the @SerializedName keys and observable through data binding. Each setter
 * stores its value and fires the BR id generated from the @Bindable getter beside it. The
 * transient registry at the end holds the callbacks and is recreated when it is missing.
 */
package com.quataro.face.bean.model;

import androidx.databinding.Bindable;
import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;

import com.google.gson.annotations.SerializedName;
import com.quataro.face.BR;

import java.io.Serializable;

public class StudentFaceModel implements Serializable, Observable {

    /**
     * id, branchId and state are primitive int, so a key missing from the JSON leaves them at 0,
     * which cannot be told apart from a real 0.
     */
    @SerializedName("id")
    private int id;
    @SerializedName("branch_id")
    private int branchId;
    @SerializedName("student_id")
    private String studentId;
    @SerializedName("face_id")
    private String faceId;
    @SerializedName("baidu_face_token")
    private String baiduFaceToken;
    @SerializedName("state")
    private int state;
    @SerializedName("create_at")
    private String createAt;
    @SerializedName("url")
    private String url;
    /**
     * Declared as Integer, unlike the int fields, so a missing or null has_weixin stays null. Code
     * that unboxes it to int must check for null first or it will throw a NullPointerException.
     */
    @SerializedName("has_weixin")
    private Integer hasWeixin;

    @Bindable
    public int getId() {
        return id;
    }

    /**
     * Assigns then notifies, as every setter in this class does. The callback fires even when the
     * value is unchanged.
     */
    public void setId(int id) {
        this.id = id;
        notifyPropertyChanged(BR.id);
    }

    @Bindable
    public int getBranchId() {
        return branchId;
    }

    public void setBranchId(int branchId) {
        this.branchId = branchId;
        notifyPropertyChanged(BR.branchId);
    }

    @Bindable
    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
        notifyPropertyChanged(BR.studentId);
    }

    @Bindable
    public String getFaceId() {
        return faceId;
    }

    public void setFaceId(String faceId) {
        this.faceId = faceId;
        notifyPropertyChanged(BR.faceId);
    }

    @Bindable
    public String getBaiduFaceToken() {
        return baiduFaceToken;
    }

    public void setBaiduFaceToken(String baiduFaceToken) {
        this.baiduFaceToken = baiduFaceToken;
        notifyPropertyChanged(BR.baiduFaceToken);
    }

    @Bindable
    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
        notifyPropertyChanged(BR.state);
    }

    @Bindable
    public String getCreateAt() {
        return createAt;
    }

    public void setCreateAt(String createAt) {
        this.createAt = createAt;
        notifyPropertyChanged(BR.createAt);
    }

    @Bindable
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
        notifyPropertyChanged(BR.url);
    }

    @Bindable
    public Integer getHasWeixin() {
        return hasWeixin;
    }

    public void setHasWeixin(Integer hasWeixin) {
        this.hasWeixin = hasWeixin;
        notifyPropertyChanged(BR.hasWeixin);
    }


    /**
     * Transient, so it is not carried through Gson or Java serialization. It is null after Java
     * deserialization until one of the methods below rebuilds it.
     */
    private transient PropertyChangeRegistry propertyChangeRegistry = new PropertyChangeRegistry();

    /**
     * Notifies listeners that a specific property has changed. The getter for the property
     * that changes should be marked with {@link Bindable} to generate a field in
     * <code>BR</code> to be used as <code>fieldId</code>.
     *
     * @param fieldId The generated BR id for the Bindable field.
     */
    private synchronized void notifyPropertyChanged(int fieldId) {
        if (propertyChangeRegistry == null) {
            propertyChangeRegistry = new PropertyChangeRegistry();
        }
        // Calls every registered callback synchronously while this object's lock is held.
        propertyChangeRegistry.notifyCallbacks(this, fieldId, null);
    }

    @Override
    public synchronized void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        if (propertyChangeRegistry == null) {
            propertyChangeRegistry = new PropertyChangeRegistry();
        }
        propertyChangeRegistry.add(callback);
    }

    @Override
    public synchronized void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        // With no registry there is no callback to remove, so none is created.
        if (propertyChangeRegistry != null) {
            propertyChangeRegistry.remove(callback);
        }
    }
}
