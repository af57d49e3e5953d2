/*
 * Holds one member's check-in statistics, parsed by Gson from the snake_case JSON keys in the
 * annotations, and exposes them to Android data binding. Each setter stores the raw value and then
 * calls notifyChange with the matching BR id. That id reaches every callback added through
 * addOnPropertyChangedCallback via one PropertyChangeRegistry. The registry is created lazily
 * under the instance's lock in both the add and the notify paths, so callbacks can be registered
 * before or after any setter runs. All counts stay strings exactly as received.
 */
package com.quataro.face.bean.model;

import androidx.databinding.Bindable;
import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;

import com.google.gson.annotations.SerializedName;
import com.quataro.face.BR;

import java.io.Serializable;

public class CheckinStatModel implements Serializable, Observable {
  @SerializedName("absent_count")
  private String absentCount;
  @SerializedName("arrive_time")
  private String arriveTime;
  @SerializedName("late_early_count")
  private String lateEarlyCount;
  @SerializedName("leave_time")
  private String leaveTime;
  @SerializedName("mem_id")
  private String memId;
  @SerializedName("mem_logo")
  private String memLogo;
  @SerializedName("mem_title")
  private String memTitle;
  @SerializedName("normal_count")
  private String normalCount;
  @SerializedName("state")
  private String state;
  /**
   * Marked transient, so both Java serialization and Gson leave it out: a copied instance carries
   * its data but none of the registered callbacks.
   */
  private transient PropertyChangeRegistry propertyChangeRegistry = new PropertyChangeRegistry();

  // The registry is transient, so it is recreated after deserialization.
  private synchronized void notifyChange(int fieldId) {
    if (propertyChangeRegistry == null) {
      propertyChangeRegistry = new PropertyChangeRegistry();
    }
    propertyChangeRegistry.notifyChange(this, fieldId);
  }

  @Override
  public synchronized void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
    if (propertyChangeRegistry == null) {
      propertyChangeRegistry = new PropertyChangeRegistry();
    }
    propertyChangeRegistry.add(callback);
  }

  @Bindable
  public String getAbsentCount() {
    return absentCount;
  }

  /**
   * Returns the placeholder "--:--" when the stored value is null or empty, so a bound view shows
   * a dash time instead of a blank; the field keeps the raw value. For example, after
   * setArriveTime("") this getter yields "--:--".
   */
  @Bindable
  public String getArriveTime() {
    if (arriveTime == null || arriveTime.isEmpty()) {
      return "--:--";
    }
    return arriveTime;
  }

  @Bindable
  public String getLateEarlyCount() {
    return lateEarlyCount;
  }

  /**
   * Applies the same placeholder rule as the arrival time: null or "" becomes "--:--", and any
   * other value is returned unchanged.
   */
  @Bindable
  public String getLeaveTime() {
    if (leaveTime == null || leaveTime.isEmpty()) {
      return "--:--";
    }
    return leaveTime;
  }

  @Bindable
  public String getMemId() {
    return memId;
  }

  @Bindable
  public String getMemLogo() {
    return memLogo;
  }

  @Bindable
  public String getMemTitle() {
    return memTitle;
  }

  @Bindable
  public String getNormalCount() {
    return normalCount;
  }

  @Bindable
  public String getState() {
    return state;
  }

  /**
   * When no registry exists yet, no callback can have been added, so the call does nothing rather
   * than creating one.
   */
  @Override
  public synchronized void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
    if (propertyChangeRegistry != null) {
      propertyChangeRegistry.remove(callback);
    }
  }

  public void setAbsentCount(String absentCount) {
    this.absentCount = absentCount;
    notifyChange(BR.absentCount);
  }

  public void setArriveTime(String arriveTime) {
    this.arriveTime = arriveTime;
    notifyChange(BR.arriveTime);
  }

  public void setLateEarlyCount(String lateEarlyCount) {
    this.lateEarlyCount = lateEarlyCount;
    notifyChange(BR.lateEarlyCount);
  }

  public void setLeaveTime(String leaveTime) {
    this.leaveTime = leaveTime;
    notifyChange(BR.leaveTime);
  }

  public void setMemId(String memId) {
    this.memId = memId;
    notifyChange(BR.memId);
  }

  public void setMemLogo(String memLogo) {
    this.memLogo = memLogo;
    notifyChange(BR.memLogo);
  }

  public void setMemTitle(String memTitle) {
    this.memTitle = memTitle;
    notifyChange(BR.memTitle);
  }

  public void setNormalCount(String normalCount) {
    this.normalCount = normalCount;
    notifyChange(BR.normalCount);
  }

  public void setState(String state) {
    this.state = state;
    notifyChange(BR.state);
  }

}
