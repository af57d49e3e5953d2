/*
 * Holds one face search result: an image URL, a score, a student id and name, and a box given by
 * X, Y, Width and Height. Gson maps it from JSON, and it is exposed to data binding. Setters for
 * the image URL, score, id and name store the value and then notify registered callbacks with that
 * property's BR id. Registration and notification synchronize on the instance and create the
 * registry when first needed. Every value, including the score, is kept as a string exactly as
 * received.
 */
package com.quataro.face.bean.model;

import androidx.databinding.Bindable;
import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;

import com.google.gson.annotations.SerializedName;
import com.quataro.face.BR;

import java.io.Serializable;

public class FaceSearchModel implements Serializable, Observable {
  @SerializedName("Height")
  private String Height;
  @SerializedName("Width")
  private String Width;
  @SerializedName("imageUrl")
  private String imageUrl;
  @SerializedName("score")
  private String score;
  @SerializedName("studentID")
  private String studentID;
  @SerializedName("studentName")
  private String studentName;
  /**
   * The JSON keys "X" and "Y" are uppercase while the fields are lowercase; the annotation, not
   * the field name, decides which key Gson reads and writes.
   */
  @SerializedName("X")
  private String x;
  @SerializedName("Y")
  private String y;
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
  public String getImageUrl() {
    return imageUrl;
  }

  @Bindable
  public String getScore() {
    return score;
  }

  @Bindable
  public String getStudentID() {
    return studentID;
  }

  @Bindable
  public String getStudentName() {
    return studentName;
  }

  /**
   * Acts as a no-op without a registry, since no callback has been added to this instance yet.
   */
  @Override
  public synchronized void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
    if (propertyChangeRegistry != null) {
      propertyChangeRegistry.remove(callback);
    }
  }

  public void setImageUrl(String imageUrl) {
    this.imageUrl = imageUrl;
    notifyChange(BR.imageUrl);
  }

  public void setScore(String score) {
    this.score = score;
    notifyChange(BR.score);
  }

  public void setStudentID(String studentID) {
    this.studentID = studentID;
    notifyChange(BR.studentID);
  }

  public void setStudentName(String studentName) {
    this.studentName = studentName;
    notifyChange(BR.studentName);
  }
}
