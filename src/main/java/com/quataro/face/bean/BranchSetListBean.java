/*
 * Gson model of a branch settings response: a list of ConfigModel entries, each keyed by an action
 * string and carrying an untyped set_more payload. DataEntity.findModel picks an entry by action,
 * and the two sign getters re-parse that entry's payload into the typed SignConfigModel or
 * SignOtherConfigModel. SignOtherConfigModel is also a data-binding Observable whose setters
 * notify bound views.
 */
package com.quataro.face.bean;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.quataro.face.BR;

import java.io.Serializable;
import java.util.List;

import moe.xing.network.BaseBean;

public class BranchSetListBean extends BaseBean {

    @SerializedName("data")
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity implements Serializable {
        @SerializedName("list")
        private List<ConfigModel> configModelList;

        /**
         * Linear scan that returns the first entry whose action equals key; with no match it
         * returns a fresh ConfigModel with every field null, so callers never get null.
         * configModelList must be non-null and each action non-null, because the loop calls equals
         * on the action.
         */
        @NonNull
        public ConfigModel findModel(@NonNull String key) {
            for (ConfigModel configModel : configModelList) {
                if (ConfigModel.actionOf(configModel).equals(key)) {
                    return configModel;
                }
            }

            return new ConfigModel();
        }

        /**
         * Round-trips set_more through JSON: Gson parses an untyped object into maps, so it is
         * written back to a string and read again as SignOtherConfigModel. When no entry matches,
         * setMore is null, toJson gives "null" and fromJson returns null, so the result can be
         * null.
         */
        public SignOtherConfigModel getOtherSignConfigModel() {
            ///签到相关
            return new Gson().fromJson(
                    new Gson().toJson(
                            findModel(BranchSetListBean.FACE_SIGN_OTHER_CONFIG)
                                    .getSetMore()
                    ),
                    SignOtherConfigModel.class
            );
        }

        /**
         * Uses the same round trip as getOtherSignConfigModel for the FACE_CONFIG entry, with the
         * same null result when that entry is missing.
         */
        public SignConfigModel getSignConfigModel() {
            ///签到相关
            return new Gson().fromJson(new Gson().toJson(findModel(BranchSetListBean.FACE_CONFIG).getSetMore()), SignConfigModel.class);
        }

        public List<ConfigModel> getConfigModelList() {
            return configModelList;
        }

        public void setConfigModelList(List<ConfigModel> configModelList) {
            this.configModelList = configModelList;
        }
    }

    public static class ConfigModel implements Serializable {

        @SerializedName("type")
        private String type;

        @SerializedName("action")
        private String action;

        @SerializedName("action_title")
        private String actionTitle;

        @SerializedName("open")
        private String open;

        /**
         * Declared as Object because different actions are read as different classes; Gson fills
         * it with maps, lists or primitives.
         */
        @SerializedName("set_more")
        private Object setMore;

        public static String actionOf(ConfigModel configModel) {
            return configModel.action;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getAction() {
            return action;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public String getActionTitle() {
            return actionTitle;
        }

        public void setActionTitle(String actionTitle) {
            this.actionTitle = actionTitle;
        }

        public String getOpen() {
            return open;
        }

        public void setOpen(String open) {
            this.open = open;
        }

        public Object getSetMore() {
            return setMore;
        }

        public void setSetMore(Object setMore) {
            this.setMore = setMore;
        }
    }

    public static class SignConfigModel implements Serializable {
        @SerializedName("time")
        private String time;

        @SerializedName("time_first")
        private String timeFirst;

        @SerializedName("type")
        private String type;

        public String getTime() {
            return time;
        }

        public String getTimeFirst() {
            return timeFirst;
        }

        public String getType() {
            return type;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setTimeFirst(String timeFirst) {
            this.timeFirst = timeFirst;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    public static class SignOtherConfigModel implements Observable, Serializable {

        @SerializedName("weekdays")
        private List<Integer> weekdays;

        @SerializedName("start")
        private String start;

        @SerializedName("end")
        private String end;

        /**
         * Transient, so Java deserialization leaves it null; the methods below recreate it lazily
         * before adding or notifying, and removal skips a null registry.
         */
        private transient PropertyChangeRegistry propertyChangeRegistry = new PropertyChangeRegistry();

        private synchronized void notifyChange(int propertyId) {
            if (propertyChangeRegistry == null) {
                propertyChangeRegistry = new PropertyChangeRegistry();
            }
            propertyChangeRegistry.notifyChange(this, propertyId);
        }

        @Override
        public synchronized void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
            if (propertyChangeRegistry == null) {
                propertyChangeRegistry = new PropertyChangeRegistry();
            }
            propertyChangeRegistry.add(callback);
        }

        @Bindable
        public String getEnd() {
            return end;
        }

        @Bindable
        public String getStart() {
            return start;
        }

        @Bindable
        public List<Integer> getWeekdays() {
            return weekdays;
        }

        @Override
        public synchronized void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
            if (propertyChangeRegistry != null) {
                propertyChangeRegistry.remove(callback);
            }
        }

        /**
         * Each setter stores the value before notifying, so a bound view re-reads the new value.
         */
        public void setEnd(String end) {
            this.end = end;
            notifyChange(BR.end);
        }

        public void setStart(String start) {
            this.start = start;
            notifyChange(BR.start);
        }

        public void setWeekdays(List<Integer> weekdays) {
            this.weekdays = weekdays;
            notifyChange(BR.weekdays);
        }
    }

    /**
     * Key strings for config entries; FACE_SIGN_OTHER_CONFIG and FACE_CONFIG are passed to
     * findModel, which compares them with ConfigModel.action.
     */
    public static final String FACE_SIGN_MEM_DESC_CONFIG = "265";
    public static final String FACE_SIGN_CONFIG_TYPE = "42";
    public static final String FACE_SIGN_OTHER_CONFIG = "256";
    public static final String FACE_CONFIG = "92";
    public static final String PHOTO_SIGN_CONFIG = "243";
    public static final String C_CONFIG_TYPE = "15";
}
