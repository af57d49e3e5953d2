/*
 * Holds one student record read from JSON by Gson, including an optional face list, and exposes it
 * to Android data binding as an Observable. Each setter stores its value and then fires a
 * property-change event with the matching generated BR id, so views bound to the @Bindable getters
 * refresh. The add, remove and notify methods share one lazily created callback registry and lock
 * this instance while using it. getTypeTitle turns the numeric type into a localized label taken
 * from the application's string resources.
 */
package com.quataro.face.bean.model;

import androidx.databinding.Bindable;
import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;

import com.google.gson.annotations.SerializedName;
import com.quataro.face.BR;
import com.quataro.face.MyApplication;
import com.quataro.face.R;

import java.io.Serializable;
import java.util.List;

public class StudentModelWithFace implements Serializable, Observable {
    /**
     * Codes compared against type in getTypeTitle; an int type missing from the JSON stays 0,
     * which matches none of them and so falls to the normal label.
     */
    public static final int NORMAL = 0x01;
    public static final int TRIAL = 0x02;
    public static final int EXPIRED = 0x03;

    @SerializedName("id")
    private int id;
    @SerializedName("title")
    private String title;
    @SerializedName("sex")
    private String sex;
    @SerializedName("sex_title")
    private String sexTitle;
    @SerializedName("logo")
    private String logo;
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("mobile_backup")
    private String mobileBackup;
    /**
     * Gson writes this field as "desc" but accepts either "desc" or "mem_desc" when reading.
     */
    @SerializedName(value = "desc", alternate = "mem_desc")
    private String desc;
    @SerializedName("has_weixin")
    private Integer hasWeixin;
    @SerializedName("password")
    private String password;
    @SerializedName("password_username")
    private String passwordUsername;
    @SerializedName("type")
    private int type;

    /**
     * The faces sit one level down, so the expected JSON shape is faceInfo: { list: [ ... ] }.
     */
    @SerializedName("faceInfo")
    private FaceInfoBean faceInfo;

    @SerializedName("hasFace")
    private boolean hasFace;

    public static class FaceInfoBean implements Serializable {
        @SerializedName("list")
        private List<StudentFaceModel> list;

        public List<StudentFaceModel> getList() {
            return list;
        }

        public void setList(List<StudentFaceModel> list) {
            this.list = list;
        }
    }

    /**
     * Transient, so Java serialization and Gson both skip it; after Java deserialization field
     * initializers do not run and it is null, which is why every use checks for null and recreates
     * it.
     */
    private transient PropertyChangeRegistry propertyChangeRegistry = new PropertyChangeRegistry();

    /**
     * Synchronized on this instance, like the add and remove methods, so lazy creation of the
     * registry and the registry calls of the three methods do not interleave.
     */
    private synchronized void notifyChange(int propertyId) {
        if (propertyChangeRegistry == null) {
            propertyChangeRegistry = new PropertyChangeRegistry();
        }
        propertyChangeRegistry.notifyChange(this, propertyId);
    }

    @Override
    public synchronized void addOnPropertyChangedCallback(OnPropertyChangedCallback onPropertyChangedCallback) {
        if (propertyChangeRegistry == null) {
            propertyChangeRegistry = new PropertyChangeRegistry();
        }
        propertyChangeRegistry.add(onPropertyChangedCallback);
    }

    @Bindable
    public String getDesc() {
        return desc;
    }

    @Bindable
    public FaceInfoBean getFaceInfo() {
        return faceInfo;
    }

    @Bindable
    public Integer getHasWeixin() {
        return hasWeixin;
    }

    @Bindable
    public int getId() {
        return id;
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
    public String getMobileBackup() {
        return mobileBackup;
    }

    @Bindable
    public String getPassword() {
        return password;
    }

    @Bindable
    public String getPasswordUsername() {
        return passwordUsername;
    }

    @Bindable
    public String getSex() {
        return sex;
    }

    @Bindable
    public String getSexTitle() {
        return sexTitle;
    }

    @Bindable
    public String getTitle() {
        return title;
    }

    @Bindable
    public int getType() {
        return type;
    }

    @Bindable
    public boolean isBoy() {
        // Only the exact string "1" counts; null, "01" or " 1" all give false.
        return "1".equals(this.sex);
    }

    @Bindable
    public boolean isGirl() {
        return "2".equals(this.sex);
    }

    @Bindable
    public boolean isHasFace() {
        return hasFace;
    }

    @Override
    public synchronized void removeOnPropertyChangedCallback(OnPropertyChangedCallback onPropertyChangedCallback) {
        // A null registry means no callback was added since construction or deserialization, so
        // there is nothing to remove.
        if (propertyChangeRegistry != null) {
            propertyChangeRegistry.remove(onPropertyChangedCallback);
        }
    }

    // Any type other than trial or expired is shown as a normal student.
    @Bindable(value = "type")
    public String getTypeTitle() {
        // Example: type 2 returns the trial string, type 3 the expired one, and type 1, 0 or 7 the
        // normal one. Because the annotation names "type", the BR.type event fired by setType also
        // refreshes views bound to typeTitle.
        switch (type) {
            case TRIAL:
                return MyApplication.getInstance().getString(R.string.student_type_trial);
            case EXPIRED:
                return MyApplication.getInstance().getString(R.string.student_type_expired);
            case NORMAL:
            default:
                return MyApplication.getInstance().getString(R.string.student_type_normal);
        }
    }

    /**
     * The value is assigned before notifying so callbacks that read the getter already see the new
     * value.
     */
    public void setDesc(String desc) {
        this.desc = desc;
        notifyChange(BR.desc);
    }

    public void setFaceInfo(FaceInfoBean faceInfo) {
        this.faceInfo = faceInfo;
        notifyChange(BR.faceInfo);
    }

    public void setHasFace(boolean hasFace) {
        this.hasFace = hasFace;
        notifyChange(BR.hasFace);
    }

    public void setHasWeixin(Integer hasWeixin) {
        this.hasWeixin = hasWeixin;
        notifyChange(BR.hasWeixin);
    }

    public void setId(int id) {
        this.id = id;
        notifyChange(BR.id);
    }

    public void setLogo(String logo) {
        this.logo = logo;
        notifyChange(BR.logo);
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
        notifyChange(BR.mobile);
    }

    public void setMobileBackup(String mobileBackup) {
        this.mobileBackup = mobileBackup;
        notifyChange(BR.mobileBackup);
    }

    public void setPassword(String password) {
        this.password = password;
        notifyChange(BR.password);
    }

    public void setPasswordUsername(String passwordUsername) {
        this.passwordUsername = passwordUsername;
        notifyChange(BR.passwordUsername);
    }

    public void setSex(String sex) {
        this.sex = sex;
        notifyChange(BR.sex);
    }

    public void setSexTitle(String sexTitle) {
        this.sexTitle = sexTitle;
        notifyChange(BR.sexTitle);
    }

    public void setTitle(String title) {
        this.title = title;
        notifyChange(BR.title);
    }

    public void setType(int type) {
        this.type = type;
        notifyChange(BR.type);
    }
}
