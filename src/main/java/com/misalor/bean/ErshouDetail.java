/*
 * Extends Result with one nested JsonDataBean whose fields largely mirror DiscDetail's bean,
 * adding CarInfo, dropping the two activity-type ints and typing PageSize as a String. Its
 * actModelList holds DiscCommmentList entries, and all members are plain getters and setters with
 * no checks. The bean's toString walks every field, including the nested list, so one call renders
 * the whole record and its entries.
 */
package com.misalor.bean;

import java.util.List;

public class ErshouDetail extends Result{

    /**
     * Null until setJsonData runs; getJsonData hands back the stored reference.
     */
    private JsonDataBean JsonData;

    public JsonDataBean getJsonData() {
        return JsonData;
    }

    public void setJsonData(JsonDataBean JsonData) {
        this.JsonData = JsonData;
    }

    /**
     * Static nested bean: it needs no ErshouDetail instance and does not declare Serializable,
     * even though its list elements do.
     */
    public static class JsonDataBean {

        private String Account_Id;
        /**
         * CarInfo is a single String; this class does not split or parse it.
         */
        private String CarInfo;
        private String ActivityName;
        private int ActivityCode;
        private String Area;
        /**
         * PageSize is a String while PageIndex is an int, so a value such as "20" has to be parsed
         * by the caller before any arithmetic, and setPageSize accepts any text.
         */
        private String PageSize;
        private int PageIndex;
        private String Comment;
        private String IndexImg;
        private int Readcount;
        /**
         * ActDate is kept as a String, so no date parsing or time-zone handling happens here.
         */
        private String ActDate;
        private int IsGive;
        private int GiveCount;
        private int CommentCount;
        private String FromusrImg;
        private String FromusrName;
        /**
         * Entries share the DiscCommmentList type with DiscDetail, so code that renders one list
         * of entries can take either bean's list.
         */
        private List<DiscCommmentList> actModelList;

        public String getAccount_Id() {
            return Account_Id;
        }

        public void setAccount_Id(String Account_Id) {
            this.Account_Id = Account_Id;
        }

        public String getCarInfo() {
            return CarInfo;
        }

        public void setCarInfo(String CarInfo) {
            this.CarInfo = CarInfo;
        }

        public String getActivityName() {
            return ActivityName;
        }

        public void setActivityName(String ActivityName) {
            this.ActivityName = ActivityName;
        }

        public int getActivityCode() {
            return ActivityCode;
        }

        public void setActivityCode(int ActivityCode) {
            this.ActivityCode = ActivityCode;
        }

        public String getArea() {
            return Area;
        }

        public void setArea(String Area) {
            this.Area = Area;
        }

        public String getPageSize() {
            return PageSize;
        }

        public void setPageSize(String PageSize) {
            this.PageSize = PageSize;
        }

        public int getPageIndex() {
            return PageIndex;
        }

        public void setPageIndex(int PageIndex) {
            this.PageIndex = PageIndex;
        }

        public String getComment() {
            return Comment;
        }

        public void setComment(String Comment) {
            this.Comment = Comment;
        }

        public String getIndexImg() {
            return IndexImg;
        }

        public void setIndexImg(String IndexImg) {
            this.IndexImg = IndexImg;
        }

        public int getReadcount() {
            return Readcount;
        }

        public void setReadcount(int Readcount) {
            this.Readcount = Readcount;
        }

        public String getActDate() {
            return ActDate;
        }

        public void setActDate(String ActDate) {
            this.ActDate = ActDate;
        }

        public int getIsGive() {
            return IsGive;
        }

        public void setIsGive(int IsGive) {
            this.IsGive = IsGive;
        }

        public int getGiveCount() {
            return GiveCount;
        }

        public void setGiveCount(int GiveCount) {
            this.GiveCount = GiveCount;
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

        public List<DiscCommmentList> getActModelList() {
            return actModelList;
        }

        public void setActModelList(List<DiscCommmentList> actModelList) {
            this.actModelList = actModelList;
        }

        /**
         * Prints all seventeen fields sorted by name rather than in declaration order, quoting
         * Strings, so PageSize appears as PageSize='20' while PageIndex appears bare. actModelList
         * is appended through the list's own toString, which for the standard list classes prints
         * each element with DiscCommmentList.toString, as in [DiscCommmentList{...}, ...]; a null
         * list prints as null, and a long list makes this one very long string.
         */
        @Override
        public String toString() {
            return "JsonDataBean{" +
                    "Account_Id='" + Account_Id + '\'' +
                    ", ActDate='" + ActDate + '\'' +
                    ", ActivityCode=" + ActivityCode +
                    ", ActivityName='" + ActivityName + '\'' +
                    ", Area='" + Area + '\'' +
                    ", CarInfo='" + CarInfo + '\'' +
                    ", Comment='" + Comment + '\'' +
                    ", CommentCount=" + CommentCount +
                    ", FromusrImg='" + FromusrImg + '\'' +
                    ", FromusrName='" + FromusrName + '\'' +
                    ", GiveCount=" + GiveCount +
                    ", IndexImg='" + IndexImg + '\'' +
                    ", IsGive=" + IsGive +
                    ", PageIndex=" + PageIndex +
                    ", PageSize='" + PageSize + '\'' +
                    ", Readcount=" + Readcount +
                    ", actModelList=" + actModelList +
                    '}';
        }
    }
}
