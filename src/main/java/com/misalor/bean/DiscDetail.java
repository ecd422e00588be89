/*
 * Extends Result with one nested JsonDataBean that gathers a record's descriptive fields, counters
 * and paging values together with an actModelList of DiscCommmentList entries. Every member is a
 * plain field with a getter and setter, so the class does no validation, copying or derivation;
 * values are stored and returned exactly as set. The nested bean is static, so it can be built and
 * filled without an outer DiscDetail instance.
 */
package com.misalor.bean;

import java.util.List;

public class DiscDetail extends Result {

    /**
     * Stays null until setJsonData is called; getJsonData returns the stored reference itself.
     */
    private JsonDataBean JsonData;

    public JsonDataBean getJsonData() {
        return JsonData;
    }

    public void setJsonData(JsonDataBean JsonData) {
        this.JsonData = JsonData;
    }

    /**
     * Unlike DiscCommmentList, this bean does not declare Serializable and has no toString, so
     * printing it shows only the default class-and-hash form.
     */
    public static class JsonDataBean {

        private String Account_Id;
        private String ActDate;
        private int ActivityCode;
        /**
         * ActivityType and ActivityCommentType appear here and not in ErshouDetail's otherwise
         * similar bean; DiscComment also carries ActivityCommentType.
         */
        private int ActivityCommentType;
        private String ActivityName;
        private int ActivityType;
        private String Area;
        private String Comment;
        /**
         * CommentCount, GiveCount and Readcount are stored counters; nothing here keeps
         * CommentCount in step with the size of actModelList.
         */
        private int CommentCount;
        private String FromusrImg;
        private String FromusrName;
        private int GiveCount;
        private String IndexImg;
        /**
         * IsGive is a plain int; 0 is also what an unset bean reads.
         */
        private int IsGive;
        /**
         * PageIndex and PageSize are ints here, while ErshouDetail keeps PageSize as a String.
         */
        private int PageIndex;
        private int PageSize;
        private int Readcount;
        /**
         * Holds the same DiscCommmentList type used across these beans; the setter stores the
         * caller's list reference, so later changes to that list show through the getter.
         */
        private List<DiscCommmentList> actModelList;

        public int getActivityType() {
            return ActivityType;
        }

        public void setActivityType(int activityType) {
            ActivityType = activityType;
        }

        public int getActivityCommentType() {
            return ActivityCommentType;
        }

        public void setActivityCommentType(int activityCommentType) {
            ActivityCommentType = activityCommentType;
        }

        public String getAccount_Id() {
            return Account_Id;
        }

        public void setAccount_Id(String Account_Id) {
            this.Account_Id = Account_Id;
        }

        public String getActDate() {
            return ActDate;
        }

        public void setActDate(String ActDate) {
            this.ActDate = ActDate;
        }

        public int getActivityCode() {
            return ActivityCode;
        }

        public void setActivityCode(int ActivityCode) {
            this.ActivityCode = ActivityCode;
        }

        public String getActivityName() {
            return ActivityName;
        }

        public void setActivityName(String ActivityName) {
            this.ActivityName = ActivityName;
        }

        public String getArea() {
            return Area;
        }

        public void setArea(String Area) {
            this.Area = Area;
        }


        public String getComment() {
            return Comment;
        }

        public void setComment(String Comment) {
            this.Comment = Comment;
        }

        public int getCommentCount() {
            return CommentCount;
        }

        public void setCommentCount(int CommentCount) {
            this.CommentCount = CommentCount;
        }

        public String getFromusrImg() {
            return FromusrImg;
        }

        public void setFromusrImg(String FromusrImg) {
            this.FromusrImg = FromusrImg;
        }

        public String getFromusrName() {
            return FromusrName;
        }

        public void setFromusrName(String FromusrName) {
            this.FromusrName = FromusrName;
        }

        public int getGiveCount() {
            return GiveCount;
        }

        public void setGiveCount(int GiveCount) {
            this.GiveCount = GiveCount;
        }

        public String getIndexImg() {
            return IndexImg;
        }

        public void setIndexImg(String IndexImg) {
            this.IndexImg = IndexImg;
        }

        public int getIsGive() {
            return IsGive;
        }

        public void setIsGive(int IsGive) {
            this.IsGive = IsGive;
        }

        public int getPageIndex() {
            return PageIndex;
        }

        public void setPageIndex(int PageIndex) {
            this.PageIndex = PageIndex;
        }

        public int getPageSize() {
            return PageSize;
        }

        public void setPageSize(int PageSize) {
            this.PageSize = PageSize;
        }

        public int getReadcount() {
            return Readcount;
        }

        public void setReadcount(int Readcount) {
            this.Readcount = Readcount;
        }

        public List<DiscCommmentList> getActModelList() {
            return actModelList;
        }

        public void setActModelList(List<DiscCommmentList> actModelList) {
            this.actModelList = actModelList;
        }
    }
}
