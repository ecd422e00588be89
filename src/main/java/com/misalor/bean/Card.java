/*
 * Models a card list response: Card adds to Result a JsonData list of JsonDataBean entries. Each
 * entry describes one card with its name, amount, counts, use state, validity dates, price and
 * text. Next to the card data, each entry also carries paging and type values: PageSize,
 * PageIndex, CardType and GetCardType. Only getters, setters and toString sit here. Under Gson's
 * default naming, a field is filled only when its name matches the JSON key exactly, case
 * included.
 */
package com.misalor.bean;

import java.io.Serializable;
import java.util.List;

public class Card extends Result{

    /**
     * Null when the JSON has no JsonData key; an empty array gives an empty list.
     */
    private List<JsonDataBean> JsonData;

    public List<JsonDataBean> getJsonData() {
        return JsonData;
    }

    public void setJsonData(List<JsonDataBean> JsonData) {
        this.JsonData = JsonData;
    }

    /**
     * The entry implements Serializable, but Card itself does not declare it, so whether a whole
     * Card can be serialized depends on Result. With no serialVersionUID set, any field change
     * breaks reading back entries serialized earlier.
     */
    public static class JsonDataBean implements Serializable{

        private String Account_Id;
        private String Area;
        /**
         * CardAmount, CardCode, CardCount, CardUseState, ConfigCode and UsedCount are ints. A
         * missing key or a JSON null leaves them at 0. A JSON number with a fraction, such as 2.5,
         * makes Gson throw a JsonSyntaxException rather than truncate.
         */
        private int CardAmount;
        private int CardCode;
        private int CardCount;
        private String CardExplain;
        private String CardName;
        private int CardUseState;
        private int ConfigCode;
        /**
         * ExpEndDates is reached through two accessor pairs, getExpEndDates/setExpEndDates and
         * getExpEndDate/setExpEndDate, and both pairs read and write this one field. A write
         * through either name is therefore seen by both getters, and ExpStartDates works the same
         * way.
         */
        private String ExpEndDates;
        private String ExpStartDates;
        private String IsexchangeTime;
        private int UsedCount;
        private int UseLevel;
        private int CardType;
        private int PageSize;
        private int PageIndex;
        private int GetCardType;
        /**
         * CardPrice is a String here but a double in CardPay.JsonDataBean. Moving a price between
         * the two needs an explicit conversion, e.g. Double.parseDouble("19.9") gives 19.9.
         */
        private String CardPrice;
        private String Description;

        public String getDescription() {
            return Description;
        }

        public void setDescription(String description) {
            Description = description;
        }

        public String getCardPrice() {
            return CardPrice;
        }

        public void setCardPrice(String cardPrice) {
            CardPrice = cardPrice;
        }

        public int getGetCardType() {
            return GetCardType;
        }

        public void setGetCardType(int getCardType) {
            GetCardType = getCardType;
        }

        public int getPageSize() {
            return PageSize;
        }

        public void setPageSize(int pageSize) {
            PageSize = pageSize;
        }

        public int getPageIndex() {
            return PageIndex;
        }

        public void setPageIndex(int pageIndex) {
            PageIndex = pageIndex;
        }

        public int getCardType() {
            return CardType;
        }

        public void setCardType(int cardType) {
            CardType = cardType;
        }

        public int getUseLevel() {
            return UseLevel;
        }

        public void setUseLevel(int useLevel) {
            UseLevel = useLevel;
        }

        public String getExpEndDates() {
            return ExpEndDates;
        }

        public void setExpEndDates(String expEndDates) {
            ExpEndDates = expEndDates;
        }

        public String getExpStartDates() {
            return ExpStartDates;
        }

        public void setExpStartDates(String expStartDates) {
            ExpStartDates = expStartDates;
        }

        public String getAccount_Id() {
            return Account_Id;
        }

        public void setAccount_Id(String Account_Id) {
            this.Account_Id = Account_Id;
        }

        public String getArea() {
            return Area;
        }

        public void setArea(String Area) {
            this.Area = Area;
        }

        public int getCardAmount() {
            return CardAmount;
        }

        public void setCardAmount(int CardAmount) {
            this.CardAmount = CardAmount;
        }

        public int getCardCode() {
            return CardCode;
        }

        public void setCardCode(int CardCode) {
            this.CardCode = CardCode;
        }

        public int getCardCount() {
            return CardCount;
        }

        public void setCardCount(int CardCount) {
            this.CardCount = CardCount;
        }

        public String getCardExplain() {
            return CardExplain;
        }

        public void setCardExplain(String CardExplain) {
            this.CardExplain = CardExplain;
        }

        public String getCardName() {
            return CardName;
        }

        public void setCardName(String CardName) {
            this.CardName = CardName;
        }

        public int getCardUseState() {
            return CardUseState;
        }

        public void setCardUseState(int CardUseState) {
            this.CardUseState = CardUseState;
        }

        public int getConfigCode() {
            return ConfigCode;
        }

        public void setConfigCode(int ConfigCode) {
            this.ConfigCode = ConfigCode;
        }

        /**
         * Reads the same field as getExpEndDates, so renaming ExpEndDates means updating both
         * pairs.
         */
        public String getExpEndDate() {
            return ExpEndDates;
        }

        public void setExpEndDate(String ExpEndDate) {
            this.ExpEndDates = ExpEndDate;
        }

        public String getExpStartDate() {
            return ExpStartDates;
        }

        public void setExpStartDate(String ExpStartDate) {
            this.ExpStartDates = ExpStartDate;
        }

        public String getIsexchangeTime() {
            return IsexchangeTime;
        }

        public void setIsexchangeTime(String IsexchangeTime) {
            this.IsexchangeTime = IsexchangeTime;
        }

        public int getUsedCount() {
            return UsedCount;
        }

        public void setUsedCount(int UsedCount) {
            this.UsedCount = UsedCount;
        }

        /**
         * Lists every field except Description, in an order unrelated to the declarations.
         * ExpEndDates and ExpStartDates appear once each, even though two accessor pairs reach
         * them.
         */
        @Override
        public String toString() {
            return "JsonDataBean{" +
                    "GetCardType=" + GetCardType +
                    ", UseLevel=" + UseLevel +
                    ", Account_Id='" + Account_Id + '\'' +
                    ", Area='" + Area + '\'' +
                    ", CardAmount=" + CardAmount +
                    ", CardCode=" + CardCode +
                    ", CardCount=" + CardCount +
                    ", CardExplain='" + CardExplain + '\'' +
                    ", CardName='" + CardName + '\'' +
                    ", CardUseState=" + CardUseState +
                    ", ConfigCode=" + ConfigCode +
                    ", ExpEndDates='" + ExpEndDates + '\'' +
                    ", ExpStartDates='" + ExpStartDates + '\'' +
                    ", IsexchangeTime='" + IsexchangeTime + '\'' +
                    ", UsedCount=" + UsedCount +
                    ", CardType=" + CardType +
                    ", PageIndex=" + PageIndex +
                    ", PageSize=" + PageSize +
                    ", CardPrice='" + CardPrice + '\'' +
                    '}';
        }
    }
}
