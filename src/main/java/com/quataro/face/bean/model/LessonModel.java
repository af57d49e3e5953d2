package com.quataro.face.bean.model;

import app.util.TextValidator;

import androidx.databinding.Bindable;
import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;

import com.google.gson.annotations.SerializedName;
import com.quataro.face.MyApplication;

import java.io.Serializable;

public class LessonModel implements Serializable, Observable {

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
     * Gson uses this no-arg constructor, so the field initializer for the listener registry runs.
     * Java deserialization of a Serializable class skips it.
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
        // "0".equals(over) also handles a null over. Null and every value other than "0" fall
        // through to the second string.
        if ("0".equals(over)) {
            return MyApplication.getInstance().getString(2131886479);
        } else {
            return MyApplication.getInstance().getString(2131886294);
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
     * Naming teacherTitle and teacherSTitle as dependencies makes binding re-evaluate this text
     * whenever either setter notifies. Any new source field read here must be added to this list
     * as well.
     */
    @Bindable(value = {"teacherTitle", "teacherSTitle"})
    public String getTeacherDescWithoutHour() {
        // Starting from an empty string means the result is "", not null, when neither title
        // passes TextValidator.isVisible.
        String teacherDesc = "";

        if (TextValidator.isVisible(teacherTitle)) {
            teacherDesc += teacherTitle;
        }

        if (TextValidator.isVisible(teacherSTitle)) {
            // The separator string is put before teacherSTitle only when a title precedes it. With
            // teacherTitle "A" and teacherSTitle "B" the result is "A" + separator + "B"; with only
            // "B" it is "B".
            teacherDesc += (teacherDesc.isEmpty() ? "" : MyApplication.getInstance().getString(2131886558)) + teacherSTitle;
        }

        return teacherDesc;
    }

    public void setLessonId(String lessonId) {
        this.lessonId = lessonId;
        notifyPropertyChanged(68);
    }

    public void setShareNum(String shareNum) {
        this.shareNum = shareNum;
        notifyPropertyChanged(113);
    }

    public void setTeacherTitle(String teacherTitle) {
        this.teacherTitle = teacherTitle;
        notifyPropertyChanged(140);
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
        notifyPropertyChanged(133);
    }

    public void setTeacherSTitle(String teacherSTitle) {
        this.teacherSTitle = teacherSTitle;
        notifyPropertyChanged(139);
    }

    public void setTeacherS(String teacherS) {
        this.teacherS = teacherS;
        notifyPropertyChanged(137);
    }

    public void setHours(String hours) {
        this.hours = hours;
        notifyPropertyChanged(49);
    }

    public void setDated(String dated) {
        this.dated = dated;
        notifyPropertyChanged(33);
    }

    public void setRoomTitle(String roomTitle) {
        this.roomTitle = roomTitle;
        notifyPropertyChanged(107);
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
        notifyPropertyChanged(105);
    }

    public void setCourseTitle(String courseTitle) {
        this.courseTitle = courseTitle;
        notifyPropertyChanged(28);
    }

    public void setTimeTitle(String timeTitle) {
        this.timeTitle = timeTitle;
        notifyPropertyChanged(148);
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
        notifyPropertyChanged(26);
    }

    public void setTimeStart(String timeStart) {
        this.timeStart = timeStart;
        notifyPropertyChanged(147);
    }

    public void setMemTitle(String memTitle) {
        this.memTitle = memTitle;
        notifyPropertyChanged(80);
    }

    public void setMemId(String memId) {
        this.memId = memId;
        notifyPropertyChanged(73);
    }

    public void setTeacherLogo(String teacherLogo) {
        this.teacherLogo = teacherLogo;
        notifyPropertyChanged(134);
    }

    public void setTeacherHour(String teacherHour) {
        this.teacherHour = teacherHour;
        notifyPropertyChanged(132);
    }

    public void setKsLeft(String ksLeft) {
        this.ksLeft = ksLeft;
        notifyPropertyChanged(57);
    }

    public void setSignTitle(String signTitle) {
        this.signTitle = signTitle;
        notifyPropertyChanged(116);
    }

    public void setTimeEnd(String timeEnd) {
        this.timeEnd = timeEnd;
        notifyPropertyChanged(144);
    }

    public void setTypeTitle(String typeTitle) {
        this.typeTitle = typeTitle;
        notifyPropertyChanged(151);
    }

    public void setTeacherSHour(String teacherSHour) {
        this.teacherSHour = teacherSHour;
        notifyPropertyChanged(138);
    }

    public void setLeaveNum(String leaveNum) {
        this.leaveNum = leaveNum;
        notifyPropertyChanged(63);
    }

    public void setWeekday(String weekday) {
        this.weekday = weekday;
        notifyPropertyChanged(156);
    }

    public void setLeaveCan(String leaveCan) {
        this.leaveCan = leaveCan;
        notifyPropertyChanged(61);
    }

    public void setComment(String comment) {
        this.comment = comment;
        notifyPropertyChanged(21);
    }

    public void setCommentReply(String commentReply) {
        this.commentReply = commentReply;
        notifyPropertyChanged(22);
    }

    public void setOver(String over) {
        this.over = over;
        notifyPropertyChanged(93);
    }

    public void setOverState(String overState) {
        this.overState = overState;
        notifyPropertyChanged(94);
    }

    public void setCalId(String calId) {
        this.calId = calId;
        notifyPropertyChanged(17);
    }

    public void setCalTo(String calTo) {
        this.calTo = calTo;
        notifyPropertyChanged(18);
    }

    public void setLeaveLeft(String leaveLeft) {
        this.leaveLeft = leaveLeft;
        notifyPropertyChanged(62);
    }

    public void setLeaveReason(String leaveReason) {
        this.leaveReason = leaveReason;
        notifyPropertyChanged(64);
    }

    public void setMaxNum(String maxNum) {
        this.maxNum = maxNum;
        notifyPropertyChanged(72);
    }

    public void setReadNum(String readNum) {
        this.readNum = readNum;
        notifyPropertyChanged(102);
    }

    public void setHasCt(String hasCt) {
        this.hasCt = hasCt;
        notifyPropertyChanged(46);
    }

    public void setWipeType(String wipeType) {
        this.wipeType = wipeType;
        notifyPropertyChanged(159);
    }

    public void setSign(String sign) {
        this.sign = sign;
        notifyPropertyChanged(114);
    }

    public void setWipe(String wipe) {
        this.wipe = wipe;
        notifyPropertyChanged(158);
    }

    public void setType(String type) {
        this.type = type;
        notifyPropertyChanged(150);
    }

    public void setLive(String live) {
        this.live = live;
        notifyPropertyChanged(69);
    }

    public void setAppoint(String appoint) {
        this.appoint = appoint;
        notifyPropertyChanged(7);
    }

    public void setCont(String cont) {
        this.cont = cont;
        notifyPropertyChanged(24);
    }

    public void setMemType(String memType) {
        this.memType = memType;
        notifyPropertyChanged(82);
    }

    public void setMemRead(String memRead) {
        this.memRead = memRead;
        notifyPropertyChanged(79);
    }

    public void setMemTitleSub(String memTitleSub) {
        this.memTitleSub = memTitleSub;
        notifyPropertyChanged(81);
    }

    public void setMemNum(String memNum) {
        this.memNum = memNum;
        notifyPropertyChanged(76);
    }

    public void setMemNumSign(String memNumSign) {
        this.memNumSign = memNumSign;
        notifyPropertyChanged(78);
    }

    public void setMemNumNotSign(String memNumNotSign) {
        this.memNumNotSign = memNumNotSign;
        notifyPropertyChanged(77);
    }

    public void setArriveNum(String arriveNum) {
        this.arriveNum = arriveNum;
        notifyPropertyChanged(9);
    }

    public void setArriveTitle(String arriveTitle) {
        this.arriveTitle = arriveTitle;
        notifyPropertyChanged(11);
    }

    public void setTeamTitle(String teamTitle) {
        this.teamTitle = teamTitle;
        notifyPropertyChanged(142);
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
        notifyPropertyChanged(141);
    }

    public void setMemLogo(String memLogo) {
        this.memLogo = memLogo;
        notifyPropertyChanged(74);
    }

    public void setPrice(String price) {
        this.price = price;
        notifyPropertyChanged(100);
    }

    /**
     * Being transient keeps the registry and its callbacks out of Java serialization, and Gson
     * skips transient fields by default. After Java deserialization the field is null, which is
     * why each method below checks for null.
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
        // Recreates the registry for an instance restored by Java deserialization, where the
        // initializer above never ran.
        if (propertyChangeRegistry == null) {
            propertyChangeRegistry = new PropertyChangeRegistry();
        }
        // This call runs while holding this object's lock. A slow callback therefore delays every
        // other setter and listener change on the same model.
        propertyChangeRegistry.notifyCallbacks(this, fieldId, null);
    }

    @Override
    public synchronized void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        // A restored instance starts with no listeners, so the first registration builds a fresh
        // registry.
        if (propertyChangeRegistry == null) {
            propertyChangeRegistry = new PropertyChangeRegistry();
        }
        propertyChangeRegistry.add(callback);
    }

    @Override
    public synchronized void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        // With no registry there is no listener to remove, so none is created here.
        if (propertyChangeRegistry != null) {
            propertyChangeRegistry.remove(callback);
        }
    }
}
