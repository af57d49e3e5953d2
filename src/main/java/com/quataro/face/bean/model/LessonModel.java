/*
 * Holds one lesson record that Gson fills from JSON through the @SerializedName keys, and exposes
 * it to Android data binding as an Observable. Each @Bindable getter gives data binding a
 * generated BR id. Each setter stores its value and then fires that id through the private
 * notifyPropertyChanged, which reaches every callback registered with
 * addOnPropertyChangedCallback. Two getters build display text instead of returning a field:
 * getOverTitle picks a string resource from over, and getTeacherDescWithoutHour joins the two
 * teacher titles. The callback registry is transient and is rebuilt on demand, so a restored copy
 * can still notify.
 */
package com.quataro.face.bean.model;

import app.util.TextValidator;

import androidx.databinding.Bindable;
import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;

import com.google.gson.annotations.SerializedName;
import com.quataro.face.BR;
import com.quataro.face.MyApplication;
import com.quataro.face.R;

import java.io.Serializable;

/**
 * Implements Observable directly instead of inheriting it. The registry field and the three
 * synchronized methods at the bottom of the class supply what data binding calls, and Serializable
 * lets the record travel as one value.
 */
public class LessonModel implements Serializable, Observable {

    /**
     * Gson fills each field from the JSON key named in its annotation. Renaming a Java field is
     * harmless, but changing an annotation string stops that key from being read. Every field is a
     * String, including ids and counts, so callers parse numbers themselves. A key missing from
     * the JSON leaves its field null.
     */
    @SerializedName("lesson_id")
    private String lessonId;
    @SerializedName("share_num")
    private String shareNum;
    @SerializedName("teacher_title")
    private String teacherTitle;
    @SerializedName("teacher_id")
    private String teacherId;
    @SerializedName("teacher_s_title")
    private String teacherSTitle;
    @SerializedName("teacher_s")
    private String teacherS;
    @SerializedName("hours")
    private String hours;
    @SerializedName("dated")
    private String dated;
    @SerializedName("room_title")
    private String roomTitle;
    @SerializedName("room_id")
    private String roomId;
    @SerializedName("course_title")
    private String courseTitle;
    @SerializedName("time_title")
    private String timeTitle;
    @SerializedName("course_id")
    private String courseId;
    @SerializedName("time_start")
    private String timeStart;
    @SerializedName("mem_title")
    private String memTitle;
    @SerializedName("mem_id")
    private String memId;
    @SerializedName("mem_logo")
    private String memLogo;
    @SerializedName("teacher_logo")
    private String teacherLogo;
    @SerializedName("teacher_hour")
    private String teacherHour;
    @SerializedName("ks_left")
    private String ksLeft;
    @SerializedName("sign_title")
    private String signTitle;
    @SerializedName("time_end")
    private String timeEnd;
    @SerializedName("type_title")
    private String typeTitle;
    @SerializedName("teacher_s_hour")
    private String teacherSHour;
    @SerializedName("leave_num")
    private String leaveNum;
    @SerializedName("weekday")
    private String weekday;
    @SerializedName("leave_can")
    private String leaveCan;
    @SerializedName("comment")
    private String comment;
    @SerializedName("comment_reply")
    private String commentReply;
    /**
     * Read by getOverTitle, where only the exact text "0" counts as not over.
     */
    @SerializedName("over")
    private String over;
    @SerializedName("over_state")
    private String overState;
    @SerializedName("cal_id")
    private String calId;
    @SerializedName("cal_to")
    private String calTo;
    @SerializedName("leave_left")
    private String leaveLeft;
    @SerializedName("leave_reason")
    private String leaveReason;
    @SerializedName("max_num")
    private String maxNum;
    @SerializedName("read_num")
    private String readNum;
    @SerializedName("has_ct")
    private String hasCt;
    @SerializedName("wipe_type")
    private String wipeType;
    @SerializedName("sign")
    private String sign;
    @SerializedName("wipe")
    private String wipe;
    @SerializedName("type")
    private String type;
    @SerializedName("live")
    private String live;
    @SerializedName("appoint")
    private String appoint;
    @SerializedName("cont")
    private String cont;
    @SerializedName("mem_type")
    private String memType;
    @SerializedName("mem_read")
    private String memRead;
    @SerializedName("mem_title_sub")
    private String memTitleSub;
    @SerializedName("mem_num")
    private String memNum;
    @SerializedName("mem_num_sign")
    private String memNumSign;
    @SerializedName("mem_num_not_sign")
    private String memNumNotSign;
    @SerializedName("arrive_num")
    private String arriveNum;
    @SerializedName("arrive_title")
    private String arriveTitle;
    @SerializedName("team_title")
    private String teamTitle;
    @SerializedName("team_id")
    private String teamId;
    @SerializedName("price")
    private String price;


    /**
     * Explicit no-argument constructor. Gson can build the object through it, which also runs the
     * field initializer that creates the callback registry.
     */
    public LessonModel() {
    }

    @Bindable
    public String getLessonId() {
        return lessonId;
    }

    @Bindable
    public String getShareNum() {
        return shareNum;
    }

    @Bindable
    public String getTeacherTitle() {
        return teacherTitle;
    }

    @Bindable
    public String getTeacherId() {
        return teacherId;
    }

    @Bindable
    public String getTeacherSTitle() {
        return teacherSTitle;
    }

    @Bindable
    public String getTeacherS() {
        return teacherS;
    }

    @Bindable
    public String getHours() {
        return hours;
    }

    @Bindable
    public String getDated() {
        return dated;
    }

    @Bindable
    public String getRoomTitle() {
        return roomTitle;
    }

    @Bindable
    public String getRoomId() {
        return roomId;
    }

    @Bindable
    public String getCourseTitle() {
        return courseTitle;
    }

    @Bindable
    public String getTimeTitle() {
        return timeTitle;
    }

    @Bindable
    public String getCourseId() {
        return courseId;
    }

    @Bindable
    public String getTimeStart() {
        return timeStart;
    }

    @Bindable
    public String getMemTitle() {
        return memTitle;
    }

    @Bindable
    public String getMemId() {
        return memId;
    }

    @Bindable
    public String getTeacherLogo() {
        return teacherLogo;
    }

    @Bindable
    public String getTeacherHour() {
        return teacherHour;
    }

    @Bindable
    public String getKsLeft() {
        return ksLeft;
    }

    @Bindable
    public String getSignTitle() {
        return signTitle;
    }

    @Bindable
    public String getTimeEnd() {
        return timeEnd;
    }

    @Bindable
    public String getTypeTitle() {
        return typeTitle;
    }

    @Bindable
    public String getTeacherSHour() {
        return teacherSHour;
    }

    @Bindable
    public String getLeaveNum() {
        return leaveNum;
    }

    @Bindable
    public String getWeekday() {
        return weekday;
    }

    @Bindable
    public String getLeaveCan() {
        return leaveCan;
    }

    @Bindable
    public String getComment() {
        return comment;
    }

    @Bindable
    public String getCommentReply() {
        return commentReply;
    }

    @Bindable
    public String getOver() {
        return over;
    }

    @Bindable
    public String getOverState() {
        return overState;
    }

    @Bindable
    public String getOverTitle() {
        // The constant comes first, so a null over gives false here instead of throwing. As a
        // result, null, "1", an empty string or any text other than "0" all fall through to the
        // over string.
        if ("0".equals(over)) {
            // The string is read from resources through the application instance on every call, so
            // the model needs no Context argument of its own.
            return MyApplication.getInstance().getString(R.string.lesson_not_over);
        } else {
            return MyApplication.getInstance().getString(R.string.lesson_over);
        }

    }

    @Bindable
    public String getCalId() {
        return calId;
    }

    @Bindable
    public String getCalTo() {
        return calTo;
    }

    @Bindable
    public String getLeaveLeft() {
        return leaveLeft;
    }

    @Bindable
    public String getLeaveReason() {
        return leaveReason;
    }

    @Bindable
    public String getMaxNum() {
        return maxNum;
    }

    @Bindable
    public String getReadNum() {
        return readNum;
    }

    @Bindable
    public String getHasCt() {
        return hasCt;
    }

    @Bindable
    public String getWipeType() {
        return wipeType;
    }

    @Bindable
    public String getSign() {
        return sign;
    }

    @Bindable
    public String getWipe() {
        return wipe;
    }

    @Bindable
    public String getType() {
        return type;
    }

    @Bindable
    public String getLive() {
        return live;
    }

    @Bindable
    public String getAppoint() {
        return appoint;
    }

    @Bindable
    public String getCont() {
        return cont;
    }

    @Bindable
    public String getMemType() {
        return memType;
    }

    @Bindable
    public String getMemRead() {
        return memRead;
    }

    @Bindable
    public String getMemTitleSub() {
        return memTitleSub;
    }

    @Bindable
    public String getMemNum() {
        return memNum;
    }

    @Bindable
    public String getMemNumSign() {
        return memNumSign;
    }

    @Bindable
    public String getMemNumNotSign() {
        return memNumNotSign;
    }

    @Bindable
    public String getArriveNum() {
        return arriveNum;
    }

    @Bindable
    public String getArriveTitle() {
        return arriveTitle;
    }

    @Bindable
    public String getTeamTitle() {
        return teamTitle;
    }

    @Bindable
    public String getTeamId() {
        return teamId;
    }

    @Bindable
    public String getMemLogo() {
        return memLogo;
    }

    @Bindable
    public String getPrice() {
        return price;
    }

    /**
     * Lists teacherTitle and teacherSTitle as source properties. Data binding therefore refreshes
     * teacherDescWithoutHour whenever setTeacherTitle or setTeacherSTitle fires its BR id, even
     * though no setter fires a separate id for it.
     */
    @Bindable(value = {"teacherTitle", "teacherSTitle"})
    public String getTeacherDescWithoutHour() {
        // Starts as an empty string and is only ever appended to. If neither title is accepted by
        // TextValidator.isVisible, the result is "", never null.
        String teacherDesc = "";

        // A title that TextValidator.isVisible rejects adds nothing, so it also cannot cause a
        // separator to be written.
        if (TextValidator.isVisible(teacherTitle)) {
            teacherDesc += teacherTitle;
        }

        if (TextValidator.isVisible(teacherSTitle)) {
            // The separator string is put before teacherSTitle only when a title precedes it. With
            // teacherTitle "A" and teacherSTitle "B" the result is "A" + separator + "B"; with only
            // "B" it is "B".
            teacherDesc += (teacherDesc.isEmpty() ? "" : MyApplication.getInstance().getString(R.string.lesson_teacher_separator)) + teacherSTitle;
        }

        // The hour fields are never read here; only the two titles and the separator shape the
        // result.
        return teacherDesc;
    }

    /**
     * Every setter assigns first and notifies second, so a callback that reads the getter inside
     * its handler already sees the new value. The notification fires even when the new value
     * equals the old one, since no comparison is made.
     */
    public void setLessonId(String lessonId) {
        this.lessonId = lessonId;
        notifyPropertyChanged(BR.lessonId);
    }

    public void setShareNum(String shareNum) {
        this.shareNum = shareNum;
        notifyPropertyChanged(BR.shareNum);
    }

    /**
     * Firing BR.teacherTitle also makes bound views re-read teacherDescWithoutHour, through the
     * source list on that getter.
     */
    public void setTeacherTitle(String teacherTitle) {
        this.teacherTitle = teacherTitle;
        notifyPropertyChanged(BR.teacherTitle);
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
        notifyPropertyChanged(BR.teacherId);
    }

    /**
     * Like setTeacherTitle, this also causes teacherDescWithoutHour to be re-read, because
     * teacherSTitle is in that getter's source list.
     */
    public void setTeacherSTitle(String teacherSTitle) {
        this.teacherSTitle = teacherSTitle;
        notifyPropertyChanged(BR.teacherSTitle);
    }

    public void setTeacherS(String teacherS) {
        this.teacherS = teacherS;
        notifyPropertyChanged(BR.teacherS);
    }

    public void setHours(String hours) {
        this.hours = hours;
        notifyPropertyChanged(BR.hours);
    }

    public void setDated(String dated) {
        this.dated = dated;
        notifyPropertyChanged(BR.dated);
    }

    public void setRoomTitle(String roomTitle) {
        this.roomTitle = roomTitle;
        notifyPropertyChanged(BR.roomTitle);
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
        notifyPropertyChanged(BR.roomId);
    }

    public void setCourseTitle(String courseTitle) {
        this.courseTitle = courseTitle;
        notifyPropertyChanged(BR.courseTitle);
    }

    public void setTimeTitle(String timeTitle) {
        this.timeTitle = timeTitle;
        notifyPropertyChanged(BR.timeTitle);
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
        notifyPropertyChanged(BR.courseId);
    }

    public void setTimeStart(String timeStart) {
        this.timeStart = timeStart;
        notifyPropertyChanged(BR.timeStart);
    }

    public void setMemTitle(String memTitle) {
        this.memTitle = memTitle;
        notifyPropertyChanged(BR.memTitle);
    }

    public void setMemId(String memId) {
        this.memId = memId;
        notifyPropertyChanged(BR.memId);
    }

    public void setTeacherLogo(String teacherLogo) {
        this.teacherLogo = teacherLogo;
        notifyPropertyChanged(BR.teacherLogo);
    }

    public void setTeacherHour(String teacherHour) {
        this.teacherHour = teacherHour;
        notifyPropertyChanged(BR.teacherHour);
    }

    public void setKsLeft(String ksLeft) {
        this.ksLeft = ksLeft;
        notifyPropertyChanged(BR.ksLeft);
    }

    public void setSignTitle(String signTitle) {
        this.signTitle = signTitle;
        notifyPropertyChanged(BR.signTitle);
    }

    public void setTimeEnd(String timeEnd) {
        this.timeEnd = timeEnd;
        notifyPropertyChanged(BR.timeEnd);
    }

    public void setTypeTitle(String typeTitle) {
        this.typeTitle = typeTitle;
        notifyPropertyChanged(BR.typeTitle);
    }

    public void setTeacherSHour(String teacherSHour) {
        this.teacherSHour = teacherSHour;
        notifyPropertyChanged(BR.teacherSHour);
    }

    public void setLeaveNum(String leaveNum) {
        this.leaveNum = leaveNum;
        notifyPropertyChanged(BR.leaveNum);
    }

    public void setWeekday(String weekday) {
        this.weekday = weekday;
        notifyPropertyChanged(BR.weekday);
    }

    public void setLeaveCan(String leaveCan) {
        this.leaveCan = leaveCan;
        notifyPropertyChanged(BR.leaveCan);
    }

    public void setComment(String comment) {
        this.comment = comment;
        notifyPropertyChanged(BR.comment);
    }

    public void setCommentReply(String commentReply) {
        this.commentReply = commentReply;
        notifyPropertyChanged(BR.commentReply);
    }

    /**
     * Changes the input of getOverTitle; the only id fired here is BR.over.
     */
    public void setOver(String over) {
        this.over = over;
        notifyPropertyChanged(BR.over);
    }

    public void setOverState(String overState) {
        this.overState = overState;
        notifyPropertyChanged(BR.overState);
    }

    public void setCalId(String calId) {
        this.calId = calId;
        notifyPropertyChanged(BR.calId);
    }

    public void setCalTo(String calTo) {
        this.calTo = calTo;
        notifyPropertyChanged(BR.calTo);
    }

    public void setLeaveLeft(String leaveLeft) {
        this.leaveLeft = leaveLeft;
        notifyPropertyChanged(BR.leaveLeft);
    }

    public void setLeaveReason(String leaveReason) {
        this.leaveReason = leaveReason;
        notifyPropertyChanged(BR.leaveReason);
    }

    public void setMaxNum(String maxNum) {
        this.maxNum = maxNum;
        notifyPropertyChanged(BR.maxNum);
    }

    public void setReadNum(String readNum) {
        this.readNum = readNum;
        notifyPropertyChanged(BR.readNum);
    }

    public void setHasCt(String hasCt) {
        this.hasCt = hasCt;
        notifyPropertyChanged(BR.hasCt);
    }

    public void setWipeType(String wipeType) {
        this.wipeType = wipeType;
        notifyPropertyChanged(BR.wipeType);
    }

    public void setSign(String sign) {
        this.sign = sign;
        notifyPropertyChanged(BR.sign);
    }

    public void setWipe(String wipe) {
        this.wipe = wipe;
        notifyPropertyChanged(BR.wipe);
    }

    public void setType(String type) {
        this.type = type;
        notifyPropertyChanged(BR.type);
    }

    public void setLive(String live) {
        this.live = live;
        notifyPropertyChanged(BR.live);
    }

    public void setAppoint(String appoint) {
        this.appoint = appoint;
        notifyPropertyChanged(BR.appoint);
    }

    public void setCont(String cont) {
        this.cont = cont;
        notifyPropertyChanged(BR.cont);
    }

    public void setMemType(String memType) {
        this.memType = memType;
        notifyPropertyChanged(BR.memType);
    }

    public void setMemRead(String memRead) {
        this.memRead = memRead;
        notifyPropertyChanged(BR.memRead);
    }

    public void setMemTitleSub(String memTitleSub) {
        this.memTitleSub = memTitleSub;
        notifyPropertyChanged(BR.memTitleSub);
    }

    public void setMemNum(String memNum) {
        this.memNum = memNum;
        notifyPropertyChanged(BR.memNum);
    }

    public void setMemNumSign(String memNumSign) {
        this.memNumSign = memNumSign;
        notifyPropertyChanged(BR.memNumSign);
    }

    public void setMemNumNotSign(String memNumNotSign) {
        this.memNumNotSign = memNumNotSign;
        notifyPropertyChanged(BR.memNumNotSign);
    }

    public void setArriveNum(String arriveNum) {
        this.arriveNum = arriveNum;
        notifyPropertyChanged(BR.arriveNum);
    }

    public void setArriveTitle(String arriveTitle) {
        this.arriveTitle = arriveTitle;
        notifyPropertyChanged(BR.arriveTitle);
    }

    public void setTeamTitle(String teamTitle) {
        this.teamTitle = teamTitle;
        notifyPropertyChanged(BR.teamTitle);
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
        notifyPropertyChanged(BR.teamId);
    }

    public void setMemLogo(String memLogo) {
        this.memLogo = memLogo;
        notifyPropertyChanged(BR.memLogo);
    }

    public void setPrice(String price) {
        this.price = price;
        notifyPropertyChanged(BR.price);
    }

    /**
     * Holds the callbacks added through addOnPropertyChangedCallback. Because it is transient,
     * Gson skips it, and Java deserialization leaves it null, since field initializers of a
     * Serializable class do not run on restore. The null checks in the three methods below cover
     * that case.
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
        // Recreates the registry on an object restored by Java serialization. A fresh registry has
        // no callbacks, so the notification that follows reaches no one until a callback is added.
        if (propertyChangeRegistry == null) {
            propertyChangeRegistry = new PropertyChangeRegistry();
        }
        // Runs the callbacks synchronously on the calling thread while this object's lock is held.
        // A callback that calls a setter on the same object from that thread re-enters the lock
        // instead of blocking. The null third argument is unused, because property callbacks
        // receive only the sender and the field id.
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
        // A null registry means nothing was added since the object was restored, so there is
        // nothing to remove and no registry is created just for this call.
        if (propertyChangeRegistry != null) {
            propertyChangeRegistry.remove(callback);
        }
    }
}
