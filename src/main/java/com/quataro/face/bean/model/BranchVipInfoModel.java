/*
 * Holds a branch's VIP subscription state for data binding, using the same arrangement as
 * BranchInfoModel: Gson-filled fields, a transient registry created lazily, and setters that store
 * and then notify. Unlike BranchInfoModel, the registry methods here are synchronized, so creating
 * the registry and adding, removing or notifying callbacks all run under the instance lock.
 */
package com.quataro.face.bean.model;

import androidx.databinding.Bindable;
import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;

import com.google.gson.annotations.SerializedName;
import com.quataro.face.BR;

import java.io.Serializable;

public class BranchVipInfoModel implements Serializable, Observable {
    /**
     * Every value is boxed, so any of them is null when the JSON omits it, and unboxing a missing
     * flag or price into a primitive throws NullPointerException.
     */
    @SerializedName("is_expired")
    private Boolean isExpired;
    @SerializedName("is_trial")
    private Boolean isTrial;
    @SerializedName("after_pay_count")
    private Integer afterPayCount;
    @SerializedName("expire_at")
    private String expireAt;
    @SerializedName("days")
    private Integer days;
    @SerializedName("year_price")
    private Integer yearPrice;
    @SerializedName("month_price")
    private Integer monthPrice;
    @SerializedName("time_length_title")
    private String timeLengthTitle;


    private transient PropertyChangeRegistry propertyChangeRegistry = new PropertyChangeRegistry();

    /**
     * Synchronized together with add and remove, so two threads cannot each create a separate
     * registry and lose callbacks registered on the other one.
     */
    private synchronized void notifyChange(final int propertyId) {
        if (propertyChangeRegistry == null) {
            propertyChangeRegistry = new PropertyChangeRegistry();
        }
        propertyChangeRegistry.notifyChange(this, propertyId);
    }

    @Override
    public synchronized void addOnPropertyChangedCallback(OnPropertyChangedCallback
                                                                  callback) {
        if (propertyChangeRegistry == null) {
            propertyChangeRegistry = new PropertyChangeRegistry();
        }
        propertyChangeRegistry.add(callback);
    }

    @Bindable
    public Integer getAfterPayCount() {
        return afterPayCount;
    }

    @Bindable
    public Integer getDays() {
        return days;
    }

    @Bindable
    public String getExpireAt() {
        return expireAt;
    }

    @Bindable
    public Boolean getIsExpired() {
        return isExpired;
    }

    @Bindable
    public Boolean getIsTrial() {
        return isTrial;
    }

    @Bindable
    public Integer getMonthPrice() {
        return monthPrice;
    }

    @Bindable
    public String getTimeLengthTitle() {
        return timeLengthTitle;
    }

    @Bindable
    public Integer getYearPrice() {
        return yearPrice;
    }

    @Override
    public synchronized void removeOnPropertyChangedCallback(OnPropertyChangedCallback
                                                                     callback) {
        if (propertyChangeRegistry != null)
            propertyChangeRegistry.remove(callback);
    }

    /**
     * The field is written before notifyChange takes the lock, so the assignment itself is not
     * guarded by it.
     */
    public void setAfterPayCount(Integer afterPayCount) {
        this.afterPayCount = afterPayCount;
        notifyChange(BR.afterPayCount);
    }

    public void setDays(Integer days) {
        this.days = days;
        notifyChange(BR.days);
    }

    public void setExpireAt(String expireAt) {
        this.expireAt = expireAt;
        notifyChange(BR.expireAt);

    }

    public void setIsExpired(Boolean isExpired) {
        this.isExpired = isExpired;
        notifyChange(BR.isExpired);
    }

    public void setIsTrial(Boolean isTrial) {
        this.isTrial = isTrial;
        notifyChange(BR.isTrial);
    }

    public void setMonthPrice(Integer monthPrice) {
        this.monthPrice = monthPrice;
        notifyChange(BR.monthPrice);
    }

    public void setTimeLengthTitle(String timeLengthTitle) {
        this.timeLengthTitle = timeLengthTitle;
        notifyChange(BR.timeLengthTitle);
    }

    public void setYearPrice(Integer yearPrice) {
        this.yearPrice = yearPrice;
        notifyChange(BR.yearPrice);
    }
}
