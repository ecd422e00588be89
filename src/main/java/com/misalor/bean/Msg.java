/*
 * Carries a list of MsgList records in JsonData as a Result subclass. MsgList is a flat,
 * Serializable record of account, Area, card, time, level and receive fields, all private and
 * reached through their getters and setters, and its toString renders the values on one line.
 * MsgDetails reuses MsgList to hold one such record instead of a list.
 */
package com.misalor.bean;

import java.io.Serializable;
import java.util.List;

public class Msg extends Result {

    /**
     * Null until set, so a caller iterating getJsonData() must check for null first; the setter
     * stores the list it is given itself, not a copy.
     */
    private List<MsgList> JsonData;

    public List<MsgList> getJsonData() {
        return JsonData;
    }


    public void setJsonData(List<MsgList> JsonData) {
        this.JsonData = JsonData;
    }

    /**
     * Implements Serializable without a serialVersionUID, so Java derives the version from the
     * class shape; adding, removing or retyping a field makes copies serialized before the change
     * unreadable.
     */
    public static class MsgList implements Serializable {

        private String Account_Id;
        private String Area;
        /**
         * Counts, prices, codes and levels are ints, so an unset one reads 0 and cannot be told
         * apart from a real 0.
         */
        private int CardCount;
        private String CardName;
        private int CardPrice;
        private int CardQuantity;
        private int CardType;
        private int ConfigCode;
        /**
         * CreateTime, ExpiredTimes, ExpStartDates and ExpEndDates are kept as raw Strings; no date
         * parsing happens in this class, so any format check falls to the code that reads them.
         */
        private String CreateTime;
        private int CurrentOrNextLevel;
        private String Description;
        private int ExpiredDay;
        private String ExpiredTimes;
        private int GetCardType;
        private String Img;
        private int Integralnum;
        /**
         * Stored as an int, not a boolean; this class gives no meaning to particular values.
         */
        private int IsReceive;
        private String ExpStartDates;
        private String ExpEndDates;
        private int UseLevel;

        public String getExpStartDates() {
            return ExpStartDates;
        }

        public void setExpStartDates(String expStartDates) {
            ExpStartDates = expStartDates;
        }

        public String getExpEndDates() {
            return ExpEndDates;
        }

        public void setExpEndDates(String expEndDates) {
            ExpEndDates = expEndDates;
        }

        public String getAccount_Id() {
            return Account_Id;
        }

        /**
         * The parameter has the same name as the field, so this. is what makes the assignment
         * reach the field; without it the setter would assign the parameter to itself and leave
         * the field unchanged. The other MsgList setters follow the same pattern.
         */
        public void setAccount_Id(String Account_Id) {
            this.Account_Id = Account_Id;
        }

        public String getArea() {
            return Area;
        }

        public void setArea(String Area) {
            this.Area = Area;
        }

        public int getCardCount() {
            return CardCount;
        }

        public void setCardCount(int CardCount) {
            this.CardCount = CardCount;
        }

        public String getCardName() {
            return CardName;
        }

        public void setCardName(String CardName) {
            this.CardName = CardName;
        }

        public int getCardPrice() {
            return CardPrice;
        }

        public void setCardPrice(int CardPrice) {
            this.CardPrice = CardPrice;
        }

        public int getCardQuantity() {
            return CardQuantity;
        }

        public void setCardQuantity(int CardQuantity) {
            this.CardQuantity = CardQuantity;
        }

        public int getCardType() {
            return CardType;
        }

        public void setCardType(int CardType) {
            this.CardType = CardType;
        }

        public int getConfigCode() {
            return ConfigCode;
        }

        public void setConfigCode(int ConfigCode) {
            this.ConfigCode = ConfigCode;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public int getCurrentOrNextLevel() {
            return CurrentOrNextLevel;
        }

        public void setCurrentOrNextLevel(int CurrentOrNextLevel) {
            this.CurrentOrNextLevel = CurrentOrNextLevel;
        }

        public String getDescription() {
            return Description;
        }

        public void setDescription(String Description) {
            this.Description = Description;
        }

        public int getExpiredDay() {
            return ExpiredDay;
        }

        public void setExpiredDay(int ExpiredDay) {
            this.ExpiredDay = ExpiredDay;
        }

        public String getExpiredTimes() {
            return ExpiredTimes;
        }

        public void setExpiredTimes(String ExpiredTimes) {
            this.ExpiredTimes = ExpiredTimes;
        }

        public int getGetCardType() {
            return GetCardType;
        }

        public void setGetCardType(int GetCardType) {
            this.GetCardType = GetCardType;
        }

        public String getImg() {
            return Img;
        }

        public void setImg(String Img) {
            this.Img = Img;
        }

        public int getIntegralnum() {
            return Integralnum;
        }

        public void setIntegralnum(int Integralnum) {
            this.Integralnum = Integralnum;
        }

        public int getIsReceive() {
            return IsReceive;
        }

        public void setIsReceive(int IsReceive) {
            this.IsReceive = IsReceive;
        }


        public int getUseLevel() {
            return UseLevel;
        }

        public void setUseLevel(int UseLevel) {
            this.UseLevel = UseLevel;
        }

        /**
         * Builds one line with each value labelled by its field name; a null String shows as
         * 'null' inside the quotes, e.g. a missing Area gives Area='null'.
         */
        @Override
        public String toString() {
            return "MsgList{" +
                    "Account_Id='" + Account_Id + '\'' +
                    ", Area='" + Area + '\'' +
                    ", CardCount=" + CardCount +
                    ", CardName='" + CardName + '\'' +
                    ", CardPrice=" + CardPrice +
                    ", CardQuantity=" + CardQuantity +
                    ", CardType=" + CardType +
                    ", ConfigCode=" + ConfigCode +
                    ", CreateTime='" + CreateTime + '\'' +
                    ", CurrentOrNextLevel=" + CurrentOrNextLevel +
                    ", Description='" + Description + '\'' +
                    ", ExpiredDay=" + ExpiredDay +
                    ", ExpiredTimes='" + ExpiredTimes + '\'' +
                    ", GetCardType=" + GetCardType +
                    ", Img='" + Img + '\'' +
                    ", Integralnum=" + Integralnum +
                    ", IsReceive=" + IsReceive +
                    ", UseLevel=" + UseLevel +
                    '}';
        }
    }
}
