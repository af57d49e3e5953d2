/*
 * Holds one record of text fields plus a list of strings, parsed by Gson from the @SerializedName
 * keys and exposed to data binding as an Observable. Each setter stores its value and fires the BR
 * id generated from the matching @Bindable getter through notifyPropertyChanged. getTimeString
 * turns timeList into a single comma-separated line for display. The callback registry is
 * transient and is rebuilt when missing, so registering and notifying still work on a copy
 * restored by Java serialization.
 */
package com.quataro.face.bean.model;

import androidx.databinding.Bindable;
import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;

import com.google.gson.annotations.SerializedName;
import com.quataro.face.BR;

import java.io.Serializable;
import java.util.List;

public class MemListDateModel implements Serializable, Observable {
    @SerializedName("mem_title")
    private String memTitle;
    @SerializedName("mem_logo")
    private String memLogo;
    @SerializedName("sign_count")
    private String signCount;
    @SerializedName("last_sign_time")
    private String lastSignTime;
    @SerializedName("dated")
    private String dated;
    @SerializedName("mem_id")
    private String memId;
    @SerializedName("url")
    private String url;
    /**
     * Filled from a JSON array of strings. If the key is absent or null, this stays null, which
     * getTimeString treats as an empty list.
     */
    @SerializedName("time_list")
    private List<String> timeList;

    @Bindable
    public String getMemTitle() {
        return memTitle;
    }

    @Bindable
    public String getMemLogo() {
        return memLogo;
    }

    @Bindable
    public String getSignCount() {
        return signCount;
    }

    @Bindable
    public String getLastSignTime() {
        return lastSignTime;
    }

    @Bindable
    public String getDated() {
        return dated;
    }

    @Bindable
    public String getMemId() {
        return memId;
    }

    @Bindable
    public String getUrl() {
        return url;
    }

    @Bindable
    public List<String> getTimeList() {
        return timeList;
    }

    public void setMemTitle(String memTitle) {
        this.memTitle = memTitle;
        notifyPropertyChanged(BR.memTitle);
    }

    public void setMemLogo(String memLogo) {
        this.memLogo = memLogo;
        notifyPropertyChanged(BR.memLogo);
    }

    public void setSignCount(String signCount) {
        this.signCount = signCount;
        notifyPropertyChanged(BR.signCount);
    }

    public void setLastSignTime(String lastSignTime) {
        this.lastSignTime = lastSignTime;
        notifyPropertyChanged(BR.lastSignTime);
    }

    public void setDated(String dated) {
        this.dated = dated;
        notifyPropertyChanged(BR.dated);
    }

    public void setMemId(String memId) {
        this.memId = memId;
        notifyPropertyChanged(BR.memId);
    }

    public void setUrl(String url) {
        this.url = url;
        notifyPropertyChanged(BR.url);
    }

    /**
     * Fires only BR.timeList; getTimeString has no BR id of its own.
     */
    public void setTimeList(List<String> timeList) {
        this.timeList = timeList;
        notifyPropertyChanged(BR.timeList);
    }

    /**
     * Puts ", " between entries and nothing after the last one. For example, ["08:00", "09:30",
     * "14:00"] gives "08:00, 09:30, 14:00", a single entry is returned unchanged, and a null or
     * empty list gives "".
     */
    public String getTimeString() {
        StringBuilder rStr = new StringBuilder();
        // The null check sits in the loop condition, so a null list skips the loop instead of
        // throwing.
        for (int i = 0; timeList != null && i < timeList.size(); i++) {
            rStr.append(timeList.get(i));
            if (i != timeList.size() - 1) {
                rStr.append(", ");
            }
        }

        return rStr.toString();
    }

    /**
     * Transient, so Gson skips it and Java deserialization leaves it null. The three methods below
     * recreate it when needed.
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
        if (propertyChangeRegistry != null) {
            propertyChangeRegistry.remove(callback);
        }
    }
}
