/*
 * Carries one member's daily sign record (date, arrive and leave values, mobile and title), parsed
 * by Gson and exposed to data binding. Each setter stores its value and then fires notifyChange
 * with the BR id for that property, so bound views re-read the matching @Bindable getter.
 * Registering callbacks and notifying share the instance's lock and a lazily created registry.
 * This lets callbacks be added before any value is set. The getters return fields unchanged, so a
 * null arrive or leave reaches the view as null.
 */
package com.quataro.face.bean.model;

import androidx.databinding.Bindable;
import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;

import com.google.gson.annotations.SerializedName;
import com.quataro.face.BR;

import java.io.Serializable;

public class FaceDailySignModel implements Serializable, Observable {
  @SerializedName("arrive")
  private String arrive;
  @SerializedName("dated")
  private String dated;
  @SerializedName("leave")
  private String leave;
  @SerializedName("mem_id")
  private String memId;
  @SerializedName("mem_mobile")
  private String memMobile;
  @SerializedName("mem_title")
  private String memTitle;
  /**
   * Excluded from Java serialization and from Gson, so an instance produced that way starts with
   * null here; the add, remove and notify paths each check for that.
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
  public String getMemMobile() {
    return memMobile;
  }

  @Bindable
  public String getMemTitle() {
    return memTitle;
  }

  /**
   * Does nothing when no registry exists, since no callback can have been registered on this
   * instance yet.
   */
  @Override
  public synchronized void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
    if (propertyChangeRegistry != null) {
      propertyChangeRegistry.remove(callback);
    }
  }

  /**
   * The field is assigned before notifying, so a callback that reads getArrive during the
   * notification already sees the new value.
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

  public void setMemMobile(String memMobile) {
    this.memMobile = memMobile;
    notifyChange(BR.memMobile);
  }

  public void setMemTitle(String memTitle) {
    this.memTitle = memTitle;
    notifyChange(BR.memTitle);
  }
}
