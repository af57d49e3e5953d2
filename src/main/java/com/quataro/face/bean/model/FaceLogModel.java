/*
 * Holds one log entry: creation time, display time, member description, id and title, a read-out
 * text and an image URL. Gson parses it, and part of it is observable for data binding. Only
 * created, memId, memTitle and url have @Bindable getters and setters that call notifyChange. The
 * setters for displayTime, memDesc and readOut assign without notifying, so changing those sends
 * nothing to registered callbacks. The URL getter rewrites the stored value on each read before it
 * reaches a view.
 */
package com.quataro.face.bean.model;

import androidx.databinding.Bindable;
import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;

import com.google.gson.annotations.SerializedName;
import com.quataro.face.BR;

import java.io.Serializable;

public class FaceLogModel implements Serializable, Observable {
  @SerializedName("created")
  private String created;
  @SerializedName("display_time")
  private String displayTime;
  @SerializedName("mem_desc")
  private String memDesc;
  @SerializedName("mem_id")
  private String memId;
  @SerializedName("mem_title")
  private String memTitle;
  @SerializedName("read_out")
  private String readOut;
  @SerializedName("url")
  private String url;
  /**
   * Transient, so neither Gson nor Java serialization writes or restores it; the null checks below
   * rebuild it on demand.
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
  public String getCreated() {
    return created;
  }

  /**
   * Neither this getter nor its setter takes part in change notification, so listeners are not
   * told when the display time is replaced.
   */
  public String getDisplayTime() {
    return displayTime;
  }

  public String getMemDesc() {
    return memDesc;
  }

  @Bindable
  public String getMemId() {
    return memId;
  }

  @Bindable
  public String getMemTitle() {
    return memTitle;
  }

  public String getReadOut() {
    return readOut;
  }

  /**
   * Maps null to an empty string and percent-encodes each "|" as "%7C", so "a.jpg?k=1|2" becomes
   * "a.jpg?k=1%7C2". Only the returned string is changed; the field keeps the raw value given to
   * setUrl.
   */
  @Bindable
  public String getUrl() {
    return url == null ? "" : url.replace("|", "%7C");
  }

  @Override
  public synchronized void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
    if (propertyChangeRegistry != null) {
      propertyChangeRegistry.remove(callback);
    }
  }

  public void setCreated(String created) {
    this.created = created;
    notifyChange(BR.created);
  }

  public void setDisplayTime(String displayTime) {
    this.displayTime = displayTime;
  }

  public void setMemDesc(String memDesc) {
    this.memDesc = memDesc;
  }

  public void setMemId(String memId) {
    this.memId = memId;
    notifyChange(BR.memId);
  }

  public void setMemTitle(String memTitle) {
    this.memTitle = memTitle;
    notifyChange(BR.memTitle);
  }

  public void setReadOut(String readOut) {
    this.readOut = readOut;
  }

  public void setUrl(String url) {
    this.url = url;
    notifyChange(BR.url);
  }
}
