/*
 * Plain Gson-mapped record of one entry with a course title, a date-time, hours, and a member logo
 * and title, each bound to the JSON key in its annotation. Unlike the observable models beside it,
 * its setters only assign, so listeners are never told when a value changes.
 */
package com.quataro.face.bean.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DirectWipeModel implements Serializable {
  @SerializedName("course_title")
  private String courseTitle;
  @SerializedName("date_time")
  private String dateTime;
  /**
   * Hours is held as a string, as received, with no numeric parsing or range check.
   */
  @SerializedName("hours")
  private String hours;
  @SerializedName("mem_logo")
  private String memLogo;
  @SerializedName("mem_title")
  private String memTitle;

  public String getCourseTitle() {
    return courseTitle;
  }

  public String getDateTime() {
    return dateTime;
  }

  public String getHours() {
    return hours;
  }

  public String getMemLogo() {
    return memLogo;
  }

  public String getMemTitle() {
    return memTitle;
  }

  public void setCourseTitle(String courseTitle) {
    this.courseTitle = courseTitle;
  }

  public void setDateTime(String dateTime) {
    this.dateTime = dateTime;
  }

  public void setHours(String hours) {
    this.hours = hours;
  }

  public void setMemLogo(String memLogo) {
    this.memLogo = memLogo;
  }

  public void setMemTitle(String memTitle) {
    this.memTitle = memTitle;
  }
}
