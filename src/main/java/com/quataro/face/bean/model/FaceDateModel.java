/*
 * Represents a member's attendance for one date (arrive and leave values, logo, mobile and title),
 * mapped from JSON by Gson and made observable for Android data binding. A setter writes its field
 * first and then calls notifyChange with that property's BR id, so a reacting view reads the new
 * value through the @Bindable getter. Adding callbacks, removing them and notifying all
 * synchronize on the instance and share one registry that is built on first use. Getters return
 * the stored values untouched, including null.
 */
package com.quataro.face.bean.model;

import androidx.databinding.Bindable;
import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;

import com.google.gson.annotations.SerializedName;
import com.quataro.face.BR;

import java.io.Serializable;

public class FaceDateModel implements Serializable, Observable {
  @SerializedName("arrive")
  private String arrive;
  @SerializedName("dated")
  private String dated;
  @SerializedName("leave")
  private String leave;
  @SerializedName("mem_id")
  private String memId;
  @SerializedName("mem_logo")
  private String memLogo;
  @SerializedName("mem_mobile")
  private String memMobile;
  @SerializedName("mem_title")
  private String memTitle;
  /**
   * Holds the listeners only; transient keeps it out of serialized output, so a copy carries the
   * data fields but no callbacks.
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
  public String getArrive() {
    return arrive;
  }

  @Bindable
  public String getDated() {
    return dated;
  }

  @Bindable
  public String getLeave() {
    return leave;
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
  public String getMemMobile() {
    return memMobile;
  }

  @Bindable
  public String getMemTitle() {
    return memTitle;
  }

  /**
   * Leaves a missing registry alone, since nothing can have been added to it.
   */
  @Override
  public synchronized void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
    if (propertyChangeRegistry != null) {
      propertyChangeRegistry.remove(callback);
    }
  }

  /**
   * Order matters here: the field is assigned before notifying, so a callback that calls getArrive
   * sees the updated value rather than the old one.
   */
  public void setArrive(String arrive) {
    this.arrive = arrive;
    notifyChange(BR.arrive);
  }

  public void setDated(String dated) {
    this.dated = dated;
    notifyChange(BR.dated);
  }

  public void setLeave(String leave) {
    this.leave = leave;
    notifyChange(BR.leave);
  }

  public void setMemId(String memId) {
    this.memId = memId;
    notifyChange(BR.memId);
  }

  public void setMemLogo(String memLogo) {
    this.memLogo = memLogo;
    notifyChange(BR.memLogo);
  }

  public void setMemMobile(String memMobile) {
    this.memMobile = memMobile;
    notifyChange(BR.memMobile);
  }

  public void setMemTitle(String memTitle) {
    this.memTitle = memTitle;
    notifyChange(BR.memTitle);
  }
}
