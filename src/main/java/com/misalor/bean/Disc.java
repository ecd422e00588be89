/*
 * Disc adds to Result a SupType, a SupTypeCode, an account id and a JsonData list of Discs
 * entries. Each entry holds an activity's code, type, name, area and date. It also holds image
 * strings, comment, give and read counts, a sender name, paging values, and a loosely typed
 * actModelList. All members are plain field access, and Gson fills them by matching field names to
 * JSON keys. Discs implements Serializable, so single entries can go into an object stream.
 */
package com.misalor.bean;

import java.io.Serializable;
import java.util.List;

public class Disc extends Result{

    private int SupType;
    private int SupTypeCode;
    private String Account_Id;
    /**
     * Null when the JsonData key is absent or null; an empty array gives an empty list.
     */
    private List<Discs> JsonData;

    public List<Discs> getJsonData() {
        return JsonData;
    }

    public void setJsonData(List<Discs> JsonData) {
        this.JsonData = JsonData;
    }

    public String getAccount_Id() {
        return Account_Id;
    }

    public void setAccount_Id(String account_Id) {
        Account_Id = account_Id;
    }

    public int getSupTypeCode() {
        return SupTypeCode;
    }

    public void setSupTypeCode(int supTypeCode) {
        SupTypeCode = supTypeCode;
    }

    public int getSupType() {
        return SupType;
    }

    public void setSupType(int supType) {
        SupType = supType;
    }

    /**
     * The entry is Serializable, but its Object fields and actModelList elements must also hold
     * serializable values when it is written. Otherwise writing throws NotSerializableException.
     */
    public static class Discs implements Serializable{

        private String Account_Id;
        private String ActDate;
        private int ActivityCode;
        private int ActivityType;
        private String ActivityName;
        private String Area;
        private String Comment;
        private int CommentCount;
        /**
         * FromusrName is Object, while FromusrImg beside it is a String. Under Gson, text arrives
         * as a String and a number as a Double, so check the type before casting.
         */
        private Object FromusrName;
        private String FromusrImg;
        private int GiveCount;
        private String IndexImg;
        /**
         * IsGive, GiveCount, CommentCount, Readcount, ActivityCode and ActivityType are ints left
         * at 0 when their keys are absent or null.
         */
        private int IsGive;
        private int PageIndex;
        /**
         * PageIndex is an int but PageSize is an Object. A JSON value of 10 therefore gives
         * PageIndex 10, but PageSize the Double 10.0.
         */
        private Object PageSize;
        private int Readcount;
        /**
         * The wildcard element type means Gson builds plain JSON values rather than typed beans:
         * each JSON object becomes a Map and each number a Double. The key must be spelled
         * actModelList exactly.
         */
        private List<?> actModelList;

        public int getActivityType() {
            return ActivityType;
        }

        public void setActivityType(int activityType) {
            ActivityType = activityType;
        }

        public String getFromusrImg() {
            return FromusrImg;
        }

        public void setFromusrImg(String fromusrImg) {
            FromusrImg = fromusrImg;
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

        public Object getFromusrName() {
            return FromusrName;
        }

        public void setFromusrName(Object FromusrName) {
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

        public Object getPageSize() {
            return PageSize;
        }

        public void setPageSize(Object PageSize) {
            this.PageSize = PageSize;
        }

        public int getReadcount() {
            return Readcount;
        }

        public void setReadcount(int Readcount) {
            this.Readcount = Readcount;
        }

        public List<?> getActModelList() {
            return actModelList;
        }

        public void setActModelList(List<?> actModelList) {
            this.actModelList = actModelList;
        }
    }
}
