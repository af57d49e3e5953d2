/*
 * Holds a branch's profile as returned by the server and exposes it to Android data binding. Gson
 * fills the fields straight from the JSON keys without calling the setters, so parsing fires no
 * change events. Later setter calls store the value and then notify the callbacks registered on
 * propertyChangeRegistry under the matching BR id, which refreshes bound views. Two getters derive
 * values instead of returning a field: getMemberNum sums two counts, and getRoleTitle swaps a role
 * code for a localized title. The class is Serializable but the registry is transient, so each
 * path that adds to or notifies it first recreates it when null.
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

public class BranchInfoModel implements Observable, Serializable {
    /**
     * Almost every value is a String, counts included, so numeric use needs parsing as in
     * getMemberNum.
     */
    @SerializedName("branch_id")
    private String id;
    @SerializedName("title")
    private String name;
    @SerializedName("addr")
    private String address;
    @SerializedName("logo")
    private String logo;
    @SerializedName("mobile")
    private String phone;
    @SerializedName("is_vip")
    private String isVip;
    @SerializedName("jw_num")
    private String adminNum;
    @SerializedName("course_num")
    private String courseNum;
    @SerializedName("intention_course_num")
    private String intentionCourseNum;
    @SerializedName("room_num")
    private String roomNum;
    @SerializedName("promo_num")
    private String promoNum;
    @SerializedName("employee_num")
    private String employeeNum;
    @SerializedName("app_end_day")
    private String appEndDay;
    @SerializedName("teacher_num")
    private String teacherNum;
    @SerializedName("gw_num")
    private String gwNum;
    @SerializedName("web_vip")
    private String webVip;
    @SerializedName("mem_num")
    private String studentNum;
    @SerializedName("vip_str")
    private String vipStr;
    @SerializedName("only_face_sign")
    private String onlyFaceSign;
    @SerializedName("sms_left")
    private String smsLeft;
    @SerializedName("sms_left_buy")
    private String smsLeftBuy;
    @SerializedName("sms_left_give")
    private String smsLeftGive;
    @SerializedName("owner")
    private String ownerName;
    //课程合同
    @SerializedName("lesson_contract")
    private String lessonContract;
    //老师权限
    @SerializedName("teacher_qx")
    private TeacherPermissionModel teacherPermission;

    //teacher_role
    @SerializedName("teacher_role")
    private String role;

    //teacher_role_title
    @SerializedName("teacher_role_title")
    private String roleTitle;
    @SerializedName("invite_url")
    private String inviteUrl;

    //动态标签
    @SerializedName("face_custom_tab")
    private List<FaceCustomTabBean> faceCustomTab;

    /**
     * Transient keeps the callbacks out of both Java serialization and Gson. Java deserialization
     * of a Serializable class does not run this initializer, which leaves the field null, so
     * notifyChange and addOnPropertyChangedCallback create it lazily.
     */
    private transient PropertyChangeRegistry propertyChangeRegistry = new PropertyChangeRegistry();

    /**
     * Creates the registry if deserialization left it null, then tells every registered callback
     * that propertyId changed; with no callbacks registered the call changes nothing.
     */
    private void notifyChange(int propertyId) {
        if (propertyChangeRegistry == null) {
            this.propertyChangeRegistry = new PropertyChangeRegistry();
        }
        propertyChangeRegistry.notifyChange(this, propertyId);
    }

    /**
     * Creates the registry lazily for the same reason as notifyChange, so a callback added to a
     * deserialized instance is still kept.
     */
    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        if (propertyChangeRegistry == null) {
            propertyChangeRegistry = new PropertyChangeRegistry();
        }
        propertyChangeRegistry.add(callback);
    }

    @Bindable
    public String getAddress() {
        return address;
    }

    @Bindable
    public String getAdminNum() {
        return adminNum;
    }

    @Bindable
    public String getAppEndDay() {
        return appEndDay;
    }

    @Bindable
    public String getCourseNum() {
        return courseNum;
    }

    @Bindable
    public String getEmployeeNum() {
        return employeeNum;
    }

    public List<FaceCustomTabBean> getFaceCustomTab() {
        return faceCustomTab;
    }

    @Bindable
    public String getGwNum() {
        return gwNum;
    }

    @Bindable
    public String getId() {
        return id;
    }

    @Bindable
    public String getIntentionCourseNum() {
        return intentionCourseNum;
    }

    @Bindable
    public String getInviteUrl() {
        return inviteUrl;
    }

    @Bindable
    public String getIsVip() {
        return isVip;
    }

    @Bindable
    public String getLessonContract() {
        return lessonContract;
    }

    @Bindable
    public String getLogo() {
        return logo;
    }

    /**
     * Parses teacherNum and adminNum and returns their sum as text, so "3" and "2" give "5". A
     * null or non-numeric value makes Integer.valueOf throw NumberFormatException, which is caught
     * and turned into "", so the bound view shows empty text instead of crashing.
     */
    @Bindable
    public String getMemberNum() {
        try {
            return String.valueOf(Integer.valueOf(teacherNum) + Integer.valueOf(adminNum));
        } catch (Exception e) {
            return "";
        }
    }

    @Bindable
    public String getName() {
        return name;
    }

    @Bindable
    public String getOnlyFaceSign() {
        return onlyFaceSign;
    }

    @Bindable
    public String getOwnerName() {
        return ownerName;
    }

    @Bindable
    public String getPhone() {
        return phone;
    }

    @Bindable
    public String getPromoNum() {
        return promoNum;
    }

    @Bindable
    public String getRole() {
        return role;
    }

    /**
     * Role code "1" maps to the admin title and "2" to the teacher title, both read from string
     * resources through the application instance so they follow the device language. Any other
     * code, including null, falls back to the server's roleTitle. equals is called on the literal,
     * so a null role cannot throw.
     */
    @Bindable
    public String getRoleTitle() {
        if ("1".equals(role)) {
            return MyApplication.getInstance().getString(R.string.teacher_title_admin);
        } else if ("2".equals(role)) {
            return MyApplication.getInstance().getString(R.string.teacher_title_teacher);
        }
        return roleTitle;
    }

    @Bindable
    public String getRoomNum() {
        return roomNum;
    }

    @Bindable
    public String getSmsLeft() {
        return smsLeft;
    }

    @Bindable
    public String getSmsLeftBuy() {
        return smsLeftBuy;
    }

    @Bindable
    public String getSmsLeftGive() {
        return smsLeftGive;
    }

    @Bindable
    public String getStudentNum() {
        return studentNum;
    }

    @Bindable
    public String getTeacherNum() {
        return teacherNum;
    }

    @Bindable
    public TeacherPermissionModel getTeacherPermission() {
        return teacherPermission;
    }

    @Bindable
    public String getVipStr() {
        return vipStr;
    }

    public String getWebVip() {
        return webVip;
    }

    /**
     * With no registry there is nothing registered, so removal is skipped instead of creating one.
     */
    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        if (propertyChangeRegistry != null)
            propertyChangeRegistry.remove(callback);
    }

    /**
     * Each bindable setter stores the value first and notifies second, so a callback that reads
     * the getter sees the new value.
     */
    public void setAddress(String address) {
        this.address = address;
        notifyChange(BR.address);
    }

    public void setAdminNum(String adminNum) {
        this.adminNum = adminNum;
        notifyChange(BR.adminNum);
    }

    public void setAppEndDay(String appEndDay) {
        this.appEndDay = appEndDay;
        notifyChange(BR.appEndDay);
    }

    public void setCourseNum(String courseNum) {
        this.courseNum = courseNum;
        notifyChange(BR.courseNum);
    }

    public void setEmployeeNum(String employeeNum) {
        this.employeeNum = employeeNum;
        notifyChange(BR.employeeNum);
    }

    /**
     * Unlike the bindable setters, this one and setWebVip only store the value and notify no
     * callbacks.
     */
    public void setFaceCustomTab(List<FaceCustomTabBean> faceCustomTab) {
        this.faceCustomTab = faceCustomTab;
    }

    public void setGwNum(String gwNum) {
        this.gwNum = gwNum;
        notifyChange(BR.gwNum);
    }

    public void setId(String id) {
        this.id = id;
        notifyChange(BR.id);
    }

    public void setIntentionCourseNum(String intentionCourseNum) {
        this.intentionCourseNum = intentionCourseNum;
        notifyChange(BR.intentionCourseNum);
    }

    public void setInviteUrl(String inviteUrl) {
        this.inviteUrl = inviteUrl;
        notifyChange(BR.inviteUrl);
    }

    public void setIsVip(String isVip) {
        this.isVip = isVip;
        notifyChange(BR.isVip);
    }

    public void setLessonContract(String lessonContract) {
        this.lessonContract = lessonContract;
        notifyChange(BR.lessonContract);
    }

    public void setLogo(String logo) {
        this.logo = logo;
        notifyChange(BR.logo);
    }

    public void setName(String name) {
        this.name = name;
        notifyChange(BR.name);
    }

    public void setOnlyFaceSign(String onlyFaceSign) {
        this.onlyFaceSign = onlyFaceSign;
        notifyChange(BR.onlyFaceSign);
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
        notifyChange(BR.ownerName);
    }

    public void setPhone(String phone) {
        this.phone = phone;
        notifyChange(BR.phone);
    }

    public void setPromoNum(String promoNum) {
        this.promoNum = promoNum;
        notifyChange(BR.promoNum);
    }

    public void setRole(String role) {
        this.role = role;
        notifyChange(BR.role);
    }

    public void setRoleTitle(String roleTitle) {
        this.roleTitle = roleTitle;
        notifyChange(BR.roleTitle);
    }

    public void setRoomNum(String roomNum) {
        this.roomNum = roomNum;
        notifyChange(BR.roomNum);
    }

    public void setSmsLeft(String smsLeft) {
        this.smsLeft = smsLeft;
        notifyChange(BR.smsLeft);
    }

    public void setSmsLeftBuy(String smsLeftBuy) {
        this.smsLeftBuy = smsLeftBuy;
        notifyChange(BR.smsLeftBuy);
    }

    public void setSmsLeftGive(String smsLeftGive) {
        this.smsLeftGive = smsLeftGive;
        notifyChange(BR.smsLeftGive);
    }

    public void setStudentNum(String studentNum) {
        this.studentNum = studentNum;
        notifyChange(BR.studentNum);
    }

    public void setTeacherNum(String teacherNum) {
        this.teacherNum = teacherNum;
        notifyChange(BR.teacherNum);
    }

    public void setTeacherPermission(TeacherPermissionModel teacherPermission) {
        this.teacherPermission = teacherPermission;
        notifyChange(BR.teacherPermission);
    }

    public void setVipStr(String vipStr) {
        this.vipStr = vipStr;
        notifyChange(BR.vipStr);
    }

    public void setWebVip(String webVip) {
        this.webVip = webVip;
    }

    /**
     * Prints only id, name, address, logo and phone; the other fields do not appear in the result.
     */
    @Override
    public String toString() {
        return "BranchInfoModel{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", address='" + address + '\'' +
                ", logo='" + logo + '\'' +
                ", phone='" + phone + '\'' +
                '}';
    }

    /**
     * Static nested Serializable holder for one custom tab: a url, a title and the two icon values
     * iconSel and iconUnsel. Gson maps the "title" key to titleX.
     */
    @SuppressWarnings("WeakerAccess")
    public static class FaceCustomTabBean implements Serializable {
        @SerializedName("url")
        private String url;
        @SerializedName("title")
        private String titleX;
        @SerializedName("icon_sel")
        private String iconSel;
        @SerializedName("icon_unsel")
        private String iconUnsel;

        public String getIconSel() {
            return iconSel;
        }

        public String getIconUnsel() {
            return iconUnsel;
        }

        public String getTitleX() {
            return titleX;
        }

        public String getUrl() {
            return url;
        }

        public void setIconSel(String iconSel) {
            this.iconSel = iconSel;
        }

        public void setIconUnsel(String iconUnsel) {
            this.iconUnsel = iconUnsel;
        }

        public void setTitleX(String titleX) {
            this.titleX = titleX;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
