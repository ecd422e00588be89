/*
 * Carries an account id, area, card type and get-card type, added to Result, next to a JsonData
 * list of entries. Each entry holds a card's name, count, price, discount and payment prices,
 * expiry days, points and description. The outer fields and the entry fields share the JSON keys
 * Area, CardType and GetCardType. Inside each entry, @SerializedName maps those keys onto the
 * X-suffixed fields. Only getters, setters and toString are defined, and Gson fills the fields by
 * reflection.
 */
package com.misalor.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CardPay  extends Result {

    private List<JsonDataBean> JsonData;
    /**
     * Package-private, so other classes in com.misalor.bean can read it directly. Gson still fills
     * it, because it sets every non-static, non-transient field whatever its access.
     */
    String Account_Id;
    private String Area;

    private int GetCardType;
    private int CardType;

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


    public String getAccount_Id() {
        return Account_Id;
    }

    public void setAccount_Id(String account_Id) {
        Account_Id = account_Id;
    }

    public List<JsonDataBean> getJsonData() {
        return JsonData;
    }

    public void setJsonData(List<JsonDataBean> JsonData) {
        this.JsonData = JsonData;
    }

    /**
     * The entry implements Serializable, while CardPay itself does not declare it. With no
     * serialVersionUID, any field change breaks reading back entries serialized earlier.
     */
    public static class JsonDataBean implements Serializable {
        private int PayMethod;
        /**
         * Package-private like the outer Account_Id, but a separate field, so setting one does not
         * change the other.
         */
        String Account_Id;
        public int getPayMethod() {
            return PayMethod;
        }

        public void setPayMethod(int payMethod) {
            PayMethod = payMethod;
        }



        public String getAccount_Id() {
            return Account_Id;
        }

        public void setAccount_Id(String account_Id) {
            Account_Id = account_Id;
        }

        public double getDiscountPrice() {
            return DiscountPrice;
        }

        public void setDiscountPrice(double discountPrice) {
            DiscountPrice = discountPrice;
        }

        public double getPaymentPrice() {
            return PaymentPrice;
        }

        public void setPaymentPrice(double paymentPrice) {
            PaymentPrice = paymentPrice;
        }

        /**
         * Prices are doubles, so decimal amounts are stored as binary approximations. For example,
         * 0.1 + 0.2 gives 0.30000000000000004, which matters when prices are summed or compared
         * with ==.
         */
        private double DiscountPrice;
        private double PaymentPrice;

        /**
         * The JSON key Area fills AreaX; likewise CardType fills CardTypeX and GetCardType fills
         * GetCardTypeX. Dropping one of these annotations makes Gson look for the X name, leaving
         * that field null or 0.
         */
        @SerializedName("Area")
        private String AreaX;
        private int CardCount;
        private String CardName;
        private double CardPrice;
        /**
         * CardQuantity, Img and UseLevel are typed Object. Gson gives a Double for a number (3
         * arrives as 3.0), a String for text and a Map for an object, so check the type before
         * casting.
         */
        private Object CardQuantity;
        @SerializedName("CardType")
        private int CardTypeX;
        private int ConfigCode;
        private String Description;
        /**
         * ExpiredDay, Integralnum, CardCount and ConfigCode are ints that stay 0 when their keys
         * are absent or null.
         */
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

        public double getCardPrice() {
            return CardPrice;
        }

        public void setCardPrice(double CardPrice) {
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

        /**
         * Leaves out PayMethod, Account_Id, DiscountPrice and PaymentPrice, so a printed entry
         * shows none of those values.
         */
        @Override
        public String toString() {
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
