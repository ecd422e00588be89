/*
 * Holds one seller-detail reply as plain data: a result code and message plus a JsonDataBean
 * payload. The payload carries the seller's profile text, counts, scores and location figures,
 * along with two lists: MerComListBean comment entries and MerSerListBean service entries. No
 * method checks, converts or derives anything; values go in through setters (or direct writes for
 * the package-access fields) and come back unchanged. Only SellerDetails itself overrides
 * toString, and the payload stays null and the numeric fields stay zero until something sets them.
 */
package com.misalor.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 商家详情
 */
public class SellerDetails {

    /**
     * Stays null until setJsonData is called, and toString then prints JsonData=null rather than
     * failing.
     */
    private JsonDataBean JsonData;
    /**
     * ResultCode and ResultMessage are kept as text, and nothing here ties them to JsonData, so a
     * reply with any code may carry a payload or none.
     */
    private String ResultCode;
    private String ResultMessage;

    public JsonDataBean getJsonData() {
        return JsonData;
    }

    public void setJsonData(JsonDataBean JsonData) {
        this.JsonData = JsonData;
    }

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

    @Override
    public String toString() {
        // Example: ResultCode "0", ResultMessage "ok" and no payload give
        // SellerDetails{JsonData=null, ResultCode='0', ResultMessage='ok'}; a set payload prints
        // through the toString inherited from Object, that is its class name and hash code, not
        // its fields.
        return "SellerDetails{" +
                "JsonData=" + JsonData +
                ", ResultCode='" + ResultCode + '\'' +
                ", ResultMessage='" + ResultMessage + '\'' +
                '}';
    }

    /**
     * Payload bean whose MerCode has the same name and type as the MerCode carried by every
     * MerComListBean and MerSerListBean entry, and whose Account_Id and IsCollection match the
     * fields of SellerFavorite.Collections.
     */
    public static class JsonDataBean {

        private String Area;
        private String City;
        /**
         * CommentCount and ServiceCount are stored apart from MerComList and MerSerList, and
         * nothing here keeps them equal to the list sizes.
         */
        private int CommentCount;
        /**
         * Distance and Score are doubles, while each comment entry's Score is an int.
         */
        private double Distance;
        private String Img;
        /**
         * Int fields such as Iscert, MerCode, CommentCount, IsCollection and ShopType read 0 when
         * never set, which cannot be told apart from an explicit 0.
         */
        private int Iscert;
        private String MerAddress;
        private int MerCode;
        private String MerFlag;
        private String MerName;
        private String MerPhone;
        private double Score;
        private int ServiceCount;
        private String ServiceTime;
        private String StoreProfile;
        private double Xm;
        private double Ym;
        /**
         * Both lists are null until set, and their getters return the stored list itself rather
         * than a copy, so adding to or clearing the returned list changes this bean.
         */
        private List<MerComListBean> MerComList;
        private List<MerSerListBean> MerSerList;
        /**
         * Account_Id has package access, so other classes in com.misalor.bean can read and write
         * it without the accessors.
         */
        String Account_Id;
        private int IsCollection;
        private int ShopType;

        public String getAccount_Id() {
            return Account_Id;
        }

        public void setAccount_Id(String account_Id) {
            Account_Id = account_Id;
        }

        public int getIsCollection() {
            return IsCollection;
        }

        public void setIsCollection(int isCollection) {
            IsCollection = isCollection;
        }

        public String getArea() {
            return Area;
        }

        public void setArea(String Area) {
            this.Area = Area;
        }

        public String getCity() {
            return City;
        }

        public void setCity(String City) {
            this.City = City;
        }

        public int getCommentCount() {
            return CommentCount;
        }

        public void setCommentCount(int CommentCount) {
            this.CommentCount = CommentCount;
        }

        public double getDistance() {
            return Distance;
        }

        public void setDistance(double Distance) {
            this.Distance = Distance;
        }

        public String getImg() {
            return Img;
        }

        public void setImg(String Img) {
            this.Img = Img;
        }

        public int getIscert() {
            return Iscert;
        }

        public void setIscert(int Iscert) {
            this.Iscert = Iscert;
        }

        public String getMerAddress() {
            return MerAddress;
        }

        public void setMerAddress(String MerAddress) {
            this.MerAddress = MerAddress;
        }

        public int getMerCode() {
            return MerCode;
        }

        public void setMerCode(int MerCode) {
            this.MerCode = MerCode;
        }

        public String getMerFlag() {
            return MerFlag;
        }

        public void setMerFlag(String MerFlag) {
            this.MerFlag = MerFlag;
        }

        public String getMerName() {
            return MerName;
        }

        public void setMerName(String MerName) {
            this.MerName = MerName;
        }

        public String getMerPhone() {
            return MerPhone;
        }

        public void setMerPhone(String MerPhone) {
            this.MerPhone = MerPhone;
        }

        public double getScore() {
            return Score;
        }

        public void setScore(double Score) {
            this.Score = Score;
        }

        public int getServiceCount() {
            return ServiceCount;
        }

        public void setServiceCount(int ServiceCount) {
            this.ServiceCount = ServiceCount;
        }

        public String getServiceTime() {
            return ServiceTime;
        }

        public void setServiceTime(String ServiceTime) {
            this.ServiceTime = ServiceTime;
        }

        public int getShopType() {
            return ShopType;
        }

        public void setShopType(int shopType) {
            ShopType = shopType;
        }

        public String getStoreProfile() {
            return StoreProfile;
        }

        public void setStoreProfile(String StoreProfile) {
            this.StoreProfile = StoreProfile;
        }

        public double getXm() {
            return Xm;
        }

        public void setXm(double Xm) {
            this.Xm = Xm;
        }

        public double getYm() {
            return Ym;
        }

        public void setYm(double Ym) {
            this.Ym = Ym;
        }

        public List<MerComListBean> getMerComList() {
            return MerComList;
        }

        public void setMerComList(List<MerComListBean> MerComList) {
            this.MerComList = MerComList;
        }

        public List<MerSerListBean> getMerSerList() {
            return MerSerList;
        }

        public void setMerSerList(List<MerSerListBean> MerSerList) {
            this.MerSerList = MerSerList;
        }

        /**
         * One entry of MerComList that stores the author fields, the comment text, two time
         * strings and a score, and shares the names MerCode and SerCode with the seller bean and
         * with MerSerListBean.
         */
        public static class MerComListBean {

            private String AccountId;
            private int ComCode;
            private String CommentContent;
            /**
             * CommentDate and ReviewTime are plain strings, with no parsing or format check here.
             */
            private String CommentDate;
            private String FromuserName;
            private int MerCode;
            private String OrderId;
            /**
             * PageIndex and PageSize are fields of each entry rather than of the list, so every
             * entry carries its own paging values.
             */
            private int PageIndex;
            private int PageSize;
            private String ReviewTime;
            /**
             * Score is an int, unlike the double Score of the enclosing seller bean, so averaging
             * entry scores needs a cast: (4 + 5) / 2 is 4 in int arithmetic but 4.5 as double.
             */
            private int Score;
            private int SerCode;
            private String FromuserImg;

            public String getFromuserImg() {
                return FromuserImg;
            }

            public void setFromuserImg(String fromuserImg) {
                FromuserImg = fromuserImg;
            }

            public String getAccountId() {
                return AccountId;
            }

            public void setAccountId(String AccountId) {
                this.AccountId = AccountId;
            }

            public int getComCode() {
                return ComCode;
            }

            public void setComCode(int ComCode) {
                this.ComCode = ComCode;
            }

            public String getCommentContent() {
                return CommentContent;
            }

            public void setCommentContent(String CommentContent) {
                this.CommentContent = CommentContent;
            }

            public String getCommentDate() {
                return CommentDate;
            }

            public void setCommentDate(String commentDate) {
                CommentDate = commentDate;
            }

            public String getFromuserName() {
                return FromuserName;
            }

            public void setFromuserName(String FromuserName) {
                this.FromuserName = FromuserName;
            }

            public int getMerCode() {
                return MerCode;
            }

            public void setMerCode(int MerCode) {
                this.MerCode = MerCode;
            }

            public String getOrderId() {
                return OrderId;
            }

            public void setOrderId(String OrderId) {
                this.OrderId = OrderId;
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

            public String getReviewTime() {
                return ReviewTime;
            }

            public void setReviewTime(String ReviewTime) {
                this.ReviewTime = ReviewTime;
            }

            public int getScore() {
                return Score;
            }

            public void setScore(int Score) {
                this.Score = Score;
            }

            public int getSerCode() {
                return SerCode;
            }

            public void setSerCode(int SerCode) {
                this.SerCode = SerCode;
            }
        }

        /**
         * One entry of MerSerList, and the only type in this file that implements Serializable, so
         * it can go through Java serialization on its own while SellerDetails and the other nested
         * beans cannot.
         */
        public static class MerSerListBean implements Serializable {

            /**
             * CurrentPrice, DiscountPrice and OriginalPrice are doubles with no relation enforced
             * among them, and binary floating point makes sums such as 0.1 + 0.2 come out as
             * 0.30000000000000004.
             */
            private double CurrentPrice;
            /**
             * DiscountPrice has package access, so code in com.misalor.bean can change it without
             * going through setDiscountPrice.
             */
            double DiscountPrice;

            public double getDiscountPrice() {
                return DiscountPrice;
            }

            public void setDiscountPrice(double discountPrice) {
                DiscountPrice = discountPrice;
            }

            /**
             * MerCode repeats the seller code on each entry, and SerCode shares its name and int
             * type with MerComListBean.SerCode.
             */
            private int MerCode;
            private double OriginalPrice;
            private int SerCode;
            private String SerComment;
            private String SerName;

            public double getCurrentPrice() {
                return CurrentPrice;
            }

            public void setCurrentPrice(double CurrentPrice) {
                this.CurrentPrice = CurrentPrice;
            }

            public int getMerCode() {
                return MerCode;
            }

            public void setMerCode(int MerCode) {
                this.MerCode = MerCode;
            }

            public double getOriginalPrice() {
                return OriginalPrice;
            }

            public void setOriginalPrice(double OriginalPrice) {
                this.OriginalPrice = OriginalPrice;
            }

            public int getSerCode() {
                return SerCode;
            }

            public void setSerCode(int SerCode) {
                this.SerCode = SerCode;
            }

            public String getSerComment() {
                return SerComment;
            }

            public void setSerComment(String SerComment) {
                this.SerComment = SerComment;
            }

            public String getSerName() {
                return SerName;
            }

            public void setSerName(String SerName) {
                this.SerName = SerName;
            }
        }
    }
}
