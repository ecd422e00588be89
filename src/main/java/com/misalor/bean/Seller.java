/*
 * Holds a result code, a result message and a list of Sellers store records, and is Serializable
 * in its own right instead of extending Result. Each Sellers object mixes query values
 * (Account_Id, ServiceCode, DefaultSort, PageIndex, PageSize) with store fields such as
 * MerAddress, Distance, Score and ServiceCount, all reached through getters and setters.
 * Seller.toString nests each record's toString inside its own output.
 */
package com.misalor.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing a Seller also serializes JsonData, so the List implementation placed there must
 * itself be Serializable, or writing fails with NotSerializableException.
 */
public class Seller implements Serializable {

    private String ResultCode;
    private String ResultMessage;
    private List<Sellers> JsonData;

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

    /**
     * Returns the stored list itself, so edits through the returned list change this Seller's
     * data.
     */
    public List<Sellers> getJsonData() {
        return JsonData;
    }

    public void setJsonData(List<Sellers> JsonData) {
        this.JsonData = JsonData;
    }

    /**
     * A null JsonData prints as JsonData=null; otherwise List.toString renders the records in
     * brackets, e.g. JsonData=[Sellers{Area='…', …}, Sellers{…}] for two entries.
     */
    @Override
    public String toString() {
        return "Seller{" +
                "ResultCode='" + ResultCode + '\'' +
                ", ResultMessage='" + ResultMessage + '\'' +
                ", JsonData=" + JsonData +
                '}';
    }

    /**
     * Serializable without a serialVersionUID, so the JVM derives one from the class shape;
     * changing any field breaks reading copies serialized before the change.
     */
    public static class Sellers implements Serializable {
        /**
         * Account_Id is package-private, so classes in com.misalor.bean can set it directly,
         * bypassing setAccount_Id.
         */
        String Account_Id;

        // 查询门店服务项目时，所传的服务项目编号
        private int ServiceCode;
        /**
         * DefaultSort, PageIndex and PageSize are ints with no range check; each reads 0 when
         * unset.
         */
        private int DefaultSort;
        private int PageIndex;
        private int PageSize;

        private String Area;
        private String City;
        /**
         * Distance and Score are doubles, so they keep fractions such as 4.6 and print in Java's
         * double format, e.g. Distance=0.0 when unset.
         */
        private double Distance;
        private String Img;
        /**
         * Iscert and ShopType are plain ints; this class attaches no meaning to their values.
         */
        private int Iscert;
        private String MerAddress;
        private int MerCode;
        private String MerFlag;
        private String MerName;
        private String MerPhone;
        private double Score;
        private int ServiceCount;
        /**
         * ServiceTime is a free-form String; no time parsing happens here.
         */
        private String ServiceTime;
        private int ShopType;
        private String StoreProfile;
        private double Xm;
        private double Ym;

        public String getAccount_Id() {
            return Account_Id;
        }

        public void setAccount_Id(String account_Id) {
            Account_Id = account_Id;
        }

        public int getServiceCode() {
            return ServiceCode;
        }

        /**
         * This parameter differs from its field only in case, which Java treats as a distinct
         * name, so no this. is needed; the same holds for the other lower-case-parameter setters
         * in Sellers.
         */
        public void setServiceCode(int serviceCode) {
            ServiceCode = serviceCode;
        }

        public int getDefaultSort() {
            return DefaultSort;
        }

        public void setDefaultSort(int defaultSort) {
            DefaultSort = defaultSort;
        }

        public int getPageIndex() {
            return PageIndex;
        }

        public void setPageIndex(int pageIndex) {
            PageIndex = pageIndex;
        }

        public int getPageSize() {
            return PageSize;
        }

        public void setPageSize(int pageSize) {
            PageSize = pageSize;
        }

        public String getArea() {
            return Area;
        }

        /**
         * Here the parameter shares the field's exact name, so this. is required; dropping it
         * would assign the parameter to itself and leave Area unchanged.
         */
        public void setArea(String Area) {
            this.Area = Area;
        }

        public String getCity() {
            return City;
        }

        public void setCity(String City) {
            this.City = City;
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

        public void setShopType(int ShopType) {
            this.ShopType = ShopType;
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

        /**
         * Store fields come first and the query fields PageIndex, PageSize, ServiceCode and
         * DefaultSort come last, so the printed order differs from the declaration order.
         */
        @Override
        public String toString() {
            return "Sellers{" +
                    "Area='" + Area + '\'' +
                    ", City='" + City + '\'' +
                    ", Distance=" + Distance +
                    ", Img='" + Img + '\'' +
                    ", Iscert=" + Iscert +
                    ", MerAddress='" + MerAddress + '\'' +
                    ", MerCode=" + MerCode +
                    ", MerFlag='" + MerFlag + '\'' +
                    ", MerName='" + MerName + '\'' +
                    ", MerPhone='" + MerPhone + '\'' +
                    ", Score=" + Score +
                    ", ServiceCount=" + ServiceCount +
                    ", ServiceTime='" + ServiceTime + '\'' +
                    ", ShopType=" + ShopType +
                    ", StoreProfile='" + StoreProfile + '\'' +
                    ", Xm=" + Xm +
                    ", Ym=" + Ym +
                    ", PageIndex=" + PageIndex +
                    ", PageSize=" + PageSize +
                    ", ServiceCode=" + ServiceCode +
                    ", DefaultSort=" + DefaultSort +
                    '}';
        }
    }
}
