/*
 * Holds a teacher's permission flags, each kept as a String as Gson reads it from JSON, and makes
 * some of them observable for Android data binding. Fields with a @Bindable getter have setters
 * that fire a change event with the matching BR id. The others are plain getters and setters that
 * fire nothing. isPermissionEquals compares all fourteen values against another instance through
 * the getters, so the "0" defaults of the two sale getters take part in the comparison.
 */
package com.quataro.face.bean.model;

import androidx.databinding.Bindable;
import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;

import com.google.gson.annotations.SerializedName;
import com.quataro.face.BR;

import java.io.Serializable;

public class TeacherPermissionModel implements Serializable, Observable {

    @SerializedName("calendar")
    private String calendar;
    @SerializedName("coin")
    private String coin;
    @SerializedName("contract")
    private String contract;
    @SerializedName("contract_del")
    private String contractDel;
    @SerializedName("coupon")
    private String coupon;
    @SerializedName("erp_inv")
    private String erpInv;
    @SerializedName("finance")
    private String finance;
    @SerializedName("leave")
    private String leave;
    @SerializedName("mem_del")
    private String memDel;
    @SerializedName("member")
    private String member;
    @SerializedName("notice")
    private String notice;
    /**
     * JSON key "stu_follow" fills saleTeacher and "stu_manager" fills saleAdmin, so the Java names
     * do not match the keys.
     */
    @SerializedName("stu_follow")
    private String saleTeacher;
    @SerializedName("stu_manager")
    private String saleAdmin;
    @SerializedName("wages")
    private String wages;

    /**
     * Transient, so it is not serialized; after Java deserialization it is null, and the null
     * checks below recreate it on demand.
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
    public String getCalendar() {
        return calendar;
    }

    public String getCoin() {
        return coin;
    }

    @Bindable
    public String getContract() {
        return contract;
    }

    public String getContractDel() {
        return contractDel;
    }

    public String getCoupon() {
        return coupon;
    }

    public String getErpInv() {
        return erpInv;
    }

    @Bindable
    public String getFinance() {
        return finance;
    }

    @Bindable
    public String getLeave() {
        return leave;
    }

    public String getMemDel() {
        return memDel;
    }

    @Bindable
    public String getMember() {
        return member;
    }

    @Bindable
    public String getNotice() {
        return notice;
    }

    @Bindable
    public String getSaleAdmin() {
        // A missing "stu_manager" reads as "0", so callers of this getter, including
        // isPermissionEquals, get "0" here and never null.
        return saleAdmin == null ? "0" : saleAdmin;
    }

    @Bindable
    public String getSaleTeacher() {
        return saleTeacher == null ? "0" : saleTeacher;
    }

    public String getWages() {
        return wages;
    }

    public boolean isPermissionEquals(TeacherPermissionModel target) {
        // Compares value by value with String.equals and stops at the first difference. A null
        // field on this side throws NullPointerException, except saleAdmin and saleTeacher, which
        // read as "0". A null on the target side only gives false, and a null target throws.
        // Example: a null saleTeacher on one side and "0" on the other count as equal.
        return getCalendar().equals(target.getCalendar()) &&
                getFinance().equals(target.getFinance()) &&
                getMember().equals(target.getMember()) &&
                getContract().equals(target.getContract()) &&
                getLeave().equals(target.getLeave()) &&
                getNotice().equals(target.getNotice()) &&
                getSaleAdmin().equals(target.getSaleAdmin()) &&
                getSaleTeacher().equals(target.getSaleTeacher()) &&
                getCoupon().equals(target.getCoupon()) &&
                getErpInv().equals(target.getErpInv()) &&
                getCoin().equals(target.getCoin()) &&
                getWages().equals(target.getWages()) &&
                getMemDel().equals(target.getMemDel()) &&
                getContractDel().equals(target.getContractDel());
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback onPropertyChangedCallback) {
        if (propertyChangeRegistry != null) {
            propertyChangeRegistry.remove(onPropertyChangedCallback);
        }
    }

    /**
     * Bindable setters assign first and then notify, so callbacks read the new value.
     */
    public void setCalendar(String calendar) {
        this.calendar = calendar;
        notifyChange(BR.calendar);
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public void setContract(String contract) {
        this.contract = contract;
        notifyChange(BR.contract);
    }

    public void setContractDel(String contractDel) {
        this.contractDel = contractDel;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public void setErpInv(String erpInv) {
        this.erpInv = erpInv;
    }

    public void setFinance(String finance) {
        this.finance = finance;
        notifyChange(BR.finance);
    }

    public void setLeave(String leave) {
        this.leave = leave;
        notifyChange(BR.leave);
    }

    public void setMemDel(String memDel) {
        this.memDel = memDel;
    }

    public void setMember(String member) {
        this.member = member;
        notifyChange(BR.member);
    }

    public void setNotice(String notice) {
        this.notice = notice;
        notifyChange(BR.notice);
    }

    public void setSaleAdmin(String saleAdmin) {
        this.saleAdmin = saleAdmin;
        notifyChange(BR.saleAdmin);
    }

    public void setSaleTeacher(String saleTeacher) {
        this.saleTeacher = saleTeacher;
        notifyChange(BR.saleTeacher);
    }

    public void setWages(String wages) {
        this.wages = wages;
    }
}
