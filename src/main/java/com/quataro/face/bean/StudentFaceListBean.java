/*
 * Maps one page of a student list response into a DataBean: the page's StudentModelWithFace rows,
 * paging counters and two summary counts. Gson writes the fields directly by their JSON names, so
 * the setters only matter for code that builds or edits a bean by hand. No method derives one
 * field from another; for example hasMore is not computed from nowPage and totalPage but read as
 * sent.
 */
package com.quataro.face.bean;

import com.google.gson.annotations.SerializedName;
import com.quataro.face.bean.model.StudentModelWithFace;

import java.io.Serializable;
import java.util.List;

import moe.xing.network.BaseBean;

public class StudentFaceListBean extends BaseBean {

    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * The paging fields are primitives, so a missing key leaves 0 or false rather than null,
         * and an absent value cannot be told apart from a real 0 or false.
         */
        @SerializedName("nextPage")
        private int nextPage;
        @SerializedName("totalSize")
        private int totalSize;
        @SerializedName("nowPage")
        private int nowPage;
        @SerializedName("hasMore")
        private boolean hasMore;
        @SerializedName("totalPage")
        private int totalPage;
        @SerializedName("no_summary")
        private boolean noSummary;
        @SerializedName("list")
        private List<StudentModelWithFace> list;

        /**
         * These two counts are boxed Integers, so they are null when the server omits them, and
         * assigning one to an int then unboxes it and throws NullPointerException.
         */
        @SerializedName("total_student_count")
        private Integer totalStudentCount;
        @SerializedName("has_face_student_count")
        private Integer hasFaceStudentCount;


        public Integer getHasFaceStudentCount() {
            return hasFaceStudentCount;
        }

        public List<StudentModelWithFace> getList() {
            return list;
        }

        public int getNextPage() {
            return nextPage;
        }

        public int getNowPage() {
            return nowPage;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public int getTotalSize() {
            return totalSize;
        }

        public Integer getTotalStudentCount() {
            return totalStudentCount;
        }

        public boolean isHasMore() {
            return hasMore;
        }

        public boolean isNoSummary() {
            return noSummary;
        }

        public void setHasFaceStudentCount(Integer hasFaceStudentCount) {
            this.hasFaceStudentCount = hasFaceStudentCount;
        }

        public void setHasMore(boolean hasMore) {
            this.hasMore = hasMore;
        }

        public void setList(List<StudentModelWithFace> list) {
            this.list = list;
        }

        public void setNextPage(int nextPage) {
            this.nextPage = nextPage;
        }

        public void setNoSummary(boolean noSummary) {
            this.noSummary = noSummary;
        }

        public void setNowPage(int nowPage) {
            this.nowPage = nowPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public void setTotalSize(int totalSize) {
            this.totalSize = totalSize;
        }

        public void setTotalStudentCount(Integer totalStudentCount) {
            this.totalStudentCount = totalStudentCount;
        }

    }
}
