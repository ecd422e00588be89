/*
 * Holds a reply listing car entries: a result code and message plus a list of JsonDataBean
 * entries. Each entry stores a car's description, counts, paging values, a date and a nested list
 * of DiscCommmentList items. Both types implement Serializable and only store and return what
 * their setters receive, with nothing computed. The outer class has no toString, while each entry
 * prints all twenty of its fields.
 */
package com.misalor.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 用车等
 */

public class UCar implements Serializable {

    private String ResultCode;
    private String ResultMessage;
    /**
     * Null until setJsonData runs, and getJsonData returns this same list rather than a copy, so
     * callers that edit it change the reply in place.
     */
    private List<JsonDataBean> JsonData;

    public String getResultCode() {
        return ResultCode;
    }

    public void setResultCode(String ResultCode) {
        this.ResultCode = ResultCode;
    }

    public String getResultMessage() {
        return ResultMessage;
    }

    public void setResultMessage(String ResultMessage) {
        this.ResultMessage = ResultMessage;
    }

    public List<JsonDataBean> getJsonData() {
        return JsonData;
    }

    public void setJsonData(List<JsonDataBean> JsonData) {
        this.JsonData = JsonData;
    }

    /**
     * The int fields CarCode, IsGive, GiveCount, Manufacture, CommentCount, PageIndex, Readcount
     * and PageSize read 0 when unset, and the String, Object and List fields read null.
     */
    public static class JsonDataBean implements Serializable {

        private int CarCode;
        /**
         * FromusrName and FromusrImg are typed Object, so they hold whatever value is set (a
         * String, a number, a map or null), and readers must check the runtime type before
         * casting.
         */
        private Object FromusrName;
        private String CarTitle;
        private String CarComment;
        private Object FromusrImg;
        private int IsGive;
        private String CarType;
        private int GiveCount;
        /**
         * Manufacture is an int while Mileage and Displacement are Strings, so only Manufacture
         * compares numerically without parsing.
         */
        private int Manufacture;
        private int CommentCount;
        /**
         * The only lower-camel field of the entry; it holds DiscCommmentList items and is reached
         * through getActModelList and setActModelList.
         */
        private List<DiscCommmentList> actModelList;
        private String Account_Id;
        private String Mileage;
        private String ActDate;
        private String Displacement;
        private String CarBrand;
        private String Img;
        /**
         * PageIndex and PageSize sit on each entry rather than on the outer reply, so every entry
         * carries its own paging values.
         */
        private int PageIndex;
        private int Readcount;
        private int PageSize;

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

        public String getCarBrand() {
            return CarBrand;
        }

        public void setCarBrand(String CarBrand) {
            this.CarBrand = CarBrand;
        }

        public int getCarCode() {
            return CarCode;
        }

        public void setCarCode(int CarCode) {
            this.CarCode = CarCode;
        }

        public String getCarComment() {
            return CarComment;
        }

        public void setCarComment(String CarComment) {
            this.CarComment = CarComment;
        }

        public String getCarTitle() {
            return CarTitle;
        }

        public void setCarTitle(String CarTitle) {
            this.CarTitle = CarTitle;
        }

        public String getCarType() {
            return CarType;
        }

        public void setCarType(String CarType) {
            this.CarType = CarType;
        }

        public int getCommentCount() {
            return CommentCount;
        }

        public void setCommentCount(int CommentCount) {
            this.CommentCount = CommentCount;
        }

        public String getDisplacement() {
            return Displacement;
        }

        public void setDisplacement(String Displacement) {
            this.Displacement = Displacement;
        }

        /**
         * Returns the stored Object unchanged; toString prints it through string concatenation, so
         * null shows as null and any other value through its own toString.
         */
        public Object getFromusrImg() {
            return FromusrImg;
        }

        public void setFromusrImg(Object FromusrImg) {
            this.FromusrImg = FromusrImg;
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

        public String getImg() {
            return Img;
        }

        public void setImg(String Img) {
            this.Img = Img;
        }

        public int getIsGive() {
            return IsGive;
        }

        public void setIsGive(int IsGive) {
            this.IsGive = IsGive;
        }

        public int getManufacture() {
            return Manufacture;
        }

        public void setManufacture(int Manufacture) {
            this.Manufacture = Manufacture;
        }

        public String getMileage() {
            return Mileage;
        }

        public void setMileage(String Mileage) {
            this.Mileage = Mileage;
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

        /**
         * Returns the stored list itself, or null if it was never set.
         */
        public List<DiscCommmentList> getActModelList() {
            return actModelList;
        }

        public void setActModelList(List<DiscCommmentList> actModelList) {
            this.actModelList = actModelList;
        }

        /**
         * Fields print sorted by name with uppercase before lowercase, so actModelList comes last;
         * Strings are quoted while ints and the two Object fields are not, e.g. FromusrImg=null,
         * FromusrName=null, GiveCount=3.
         */
        @Override
        public String toString() {
            return "JsonDataBean{" +
                    "Account_Id='" + Account_Id + '\'' +
                    ", ActDate='" + ActDate + '\'' +
                    ", CarBrand='" + CarBrand + '\'' +
                    ", CarCode=" + CarCode +
                    ", CarComment='" + CarComment + '\'' +
                    ", CarTitle='" + CarTitle + '\'' +
                    ", CarType='" + CarType + '\'' +
                    ", CommentCount=" + CommentCount +
                    ", Displacement='" + Displacement + '\'' +
                    ", FromusrImg=" + FromusrImg +
                    ", FromusrName=" + FromusrName +
                    ", GiveCount=" + GiveCount +
                    ", Img='" + Img + '\'' +
                    ", IsGive=" + IsGive +
                    ", Manufacture=" + Manufacture +
                    ", Mileage='" + Mileage + '\'' +
                    ", PageIndex=" + PageIndex +
                    ", PageSize=" + PageSize +
                    ", Readcount=" + Readcount +
                    ", actModelList=" + actModelList +
                    '}';
        }
    }
}
