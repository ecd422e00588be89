/*
 * Holds card data as a Result subclass: top-level Account_Id, CardType, Area and GetCardType
 * fields plus a list of JsonDataBean card records in JsonData. JsonDataBean uses Gson's
 * @SerializedName so the JSON keys Area, CardType and GetCardType land in Java fields suffixed X.
 * Three of its fields are typed Object, so their runtime type depends on the JSON. Its toString
 * joins every record field on one line.
 */
package com.misalor.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * DESC:支付卡
 */

public class PayCard extends Result {

    /**
     * Account_Id has no modifier, so it is package-private and other classes in com.misalor.bean
     * can read or write it without the setter.
     */
    String Account_Id;
    /**
     * Under Gson's default naming each field is keyed by its exact name, so the top level and each
     * list item can both carry keys named CardType, Area and GetCardType.
     */
    private int CardType;
    private String Area;
    private int GetCardType;
    /**
     * Null until set; the setter stores the list reference it is given.
     */
    private List<JsonDataBean> JsonData;

    public String getAccount_Id() {
        return Account_Id;
    }

    public void setAccount_Id(String account_Id) {
        Account_Id = account_Id;
    }

    public int getCardType() {
        return CardType;
    }

    public void setCardType(int cardType) {
        CardType = cardType;
    }

    public String getArea() {
        return Area;
    }

    public void setArea(String area) {
        Area = area;
    }

    public int getGetCardType() {
        return GetCardType;
    }

    public void setGetCardType(int getCardType) {
        GetCardType = getCardType;
    }

    public List<JsonDataBean> getJsonData() {
        return JsonData;
    }

    public void setJsonData(List<JsonDataBean> JsonData) {
        this.JsonData = JsonData;
    }

    /**
     * Unlike Msg.MsgList this record does not implement Serializable, so it cannot go through Java
     * serialization as it stands.
     */
    public static class JsonDataBean {

        /**
         * Gson reads and writes the JSON key Area into AreaX, while the Java accessors and
         * toString keep the name AreaX. Adding a field literally named Area here would give two
         * fields the same JSON name, which Gson rejects with an exception.
         */
        @SerializedName("Area")
        private String AreaX;
        private int CardCount;
        private String CardName;
        private int CardPrice;
        /**
         * CardQuantity, Img and UseLevel are Object, so Gson's default handling yields a String,
         * Boolean, Double, List, Map or null depending on the JSON. A JSON number 3 arrives as
         * Double 3.0, so callers must check the type before casting.
         */
        private Object CardQuantity;
        /**
         * Maps the JSON key CardType to CardTypeX, in the same way as AreaX.
         */
        @SerializedName("CardType")
        private int CardTypeX;
        private int ConfigCode;
        private String Description;
        private int ExpiredDay;
        @SerializedName("GetCardType")
        private int GetCardTypeX;
        private Object Img;
        private int Integralnum;
        private Object UseLevel;

        public String getAreaX() {
            return AreaX;
        }

        public void setAreaX(String AreaX) {
            this.AreaX = AreaX;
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

        public Object getCardQuantity() {
            return CardQuantity;
        }

        public void setCardQuantity(Object CardQuantity) {
            this.CardQuantity = CardQuantity;
        }

        public int getCardTypeX() {
            return CardTypeX;
        }

        public void setCardTypeX(int CardTypeX) {
            this.CardTypeX = CardTypeX;
        }

        public int getConfigCode() {
            return ConfigCode;
        }

        public void setConfigCode(int ConfigCode) {
            this.ConfigCode = ConfigCode;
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

        public int getGetCardTypeX() {
            return GetCardTypeX;
        }

        public void setGetCardTypeX(int GetCardTypeX) {
            this.GetCardTypeX = GetCardTypeX;
        }

        public Object getImg() {
            return Img;
        }

        public void setImg(Object Img) {
            this.Img = Img;
        }

        public int getIntegralnum() {
            return Integralnum;
        }

        public void setIntegralnum(int Integralnum) {
            this.Integralnum = Integralnum;
        }

        public Object getUseLevel() {
            return UseLevel;
        }

        public void setUseLevel(Object UseLevel) {
            this.UseLevel = UseLevel;
        }

        @Override
        public String toString() {
            // Labels use Java field names, so a record read from {"Area":"x"} prints AreaX='x';
            // Object fields print through their own toString, e.g. CardQuantity=3.0.
            return "JsonDataBean{" +
                    "AreaX='" + AreaX + '\'' +
                    ", CardCount=" + CardCount +
                    ", CardName='" + CardName + '\'' +
                    ", CardPrice=" + CardPrice +
                    ", CardQuantity=" + CardQuantity +
                    ", CardTypeX=" + CardTypeX +
                    ", ConfigCode=" + ConfigCode +
                    ", Description='" + Description + '\'' +
                    ", ExpiredDay=" + ExpiredDay +
                    ", GetCardTypeX=" + GetCardTypeX +
                    ", Img=" + Img +
                    ", Integralnum=" + Integralnum +
                    ", UseLevel=" + UseLevel +
                    '}';
        }
    }
}
