/*
 * Holds a parsed response whose payload is a JsonDataBean. The outer class adds the JsonData field
 * to what it inherits from Result. The nested bean carries account, card, device, amount, point
 * and scan-state values through plain getters and setters. Nothing here validates or converts
 * values, so callers read and interpret each field themselves.
 */
package com.misalor.bean;

import java.io.Serializable;

public class Zxing  extends Result{

    /**
     * Stays null until setJsonData is called, so readers must check it before calling getters on
     * the payload.
     */
    private JsonDataBean JsonData;

    public JsonDataBean getJsonData() {
        return JsonData;
    }

    public void setJsonData(JsonDataBean JsonData) {
        this.JsonData = JsonData;
    }

    /**
     * Static nested, so it can be created and serialized without an outer Zxing instance.
     */
    public static class JsonDataBean implements Serializable {

        private String Account_Id;
        /**
         * Amt and DiscountPrice are strings while OriginalAmt is an int, so comparing or adding
         * amounts needs a parse step first.
         */
        private String Amt;
        private String CardName;
        /**
         * The int fields default to 0 when never set, which cannot be told apart from an explicit
         * 0 value.
         */
        private int CardType;
        private String DeviceCode;
        private String DeviceName;
        private String DiscountPrice;
        private int IntegralNum;
        private int OriginalAmt;
        private int RemainCount;
        private int ScanCodeState;
        private String ServiceItems;
        private int PayMethod;

        public int getPayMethod() {
            return PayMethod;
        }

        /**
         * The parameter name differs from the field here, so no this. qualifier is needed. The
         * other setters need it because their parameter shadows the field.
         */
        public void setPayMethod(int payMethod) {
            PayMethod = payMethod;
        }

        public String getAccount_Id() {
            return Account_Id;
        }

        public void setAccount_Id(String Account_Id) {
            this.Account_Id = Account_Id;
        }

        public String getAmt() {
            return Amt;
        }

        public void setAmt(String Amt) {
            this.Amt = Amt;
        }

        public String getCardName() {
            return CardName;
        }

        public void setCardName(String CardName) {
            this.CardName = CardName;
        }

        public int getCardType() {
            return CardType;
        }

        public void setCardType(int CardType) {
            this.CardType = CardType;
        }

        public String getDeviceCode() {
            return DeviceCode;
        }

        public void setDeviceCode(String DeviceCode) {
            this.DeviceCode = DeviceCode;
        }

        public String getDeviceName() {
            return DeviceName;
        }

        public void setDeviceName(String DeviceName) {
            this.DeviceName = DeviceName;
        }

        public String getDiscountPrice() {
            return DiscountPrice;
        }

        public void setDiscountPrice(String DiscountPrice) {
            this.DiscountPrice = DiscountPrice;
        }

        public int getIntegralNum() {
            return IntegralNum;
        }

        public void setIntegralNum(int IntegralNum) {
            this.IntegralNum = IntegralNum;
        }

        public int getOriginalAmt() {
            return OriginalAmt;
        }

        public void setOriginalAmt(int OriginalAmt) {
            this.OriginalAmt = OriginalAmt;
        }

        public int getRemainCount() {
            return RemainCount;
        }

        public void setRemainCount(int RemainCount) {
            this.RemainCount = RemainCount;
        }

        public int getScanCodeState() {
            return ScanCodeState;
        }

        public void setScanCodeState(int ScanCodeState) {
            this.ScanCodeState = ScanCodeState;
        }

        public String getServiceItems() {
            return ServiceItems;
        }

        public void setServiceItems(String ServiceItems) {
            this.ServiceItems = ServiceItems;
        }

        @Override
        public String toString() {
            // Covers every field except PayMethod. A null string field prints as 'null' in quotes,
            // the same as the text null.
            return "JsonDataBean{" +
                    "Account_Id='" + Account_Id + '\'' +
                    ", Amt='" + Amt + '\'' +
                    ", CardName='" + CardName + '\'' +
                    ", CardType=" + CardType +
                    ", DeviceCode='" + DeviceCode + '\'' +
                    ", DeviceName='" + DeviceName + '\'' +
                    ", DiscountPrice='" + DiscountPrice + '\'' +
                    ", IntegralNum=" + IntegralNum +
                    ", OriginalAmt=" + OriginalAmt +
                    ", RemainCount=" + RemainCount +
                    ", ScanCodeState=" + ScanCodeState +
                    ", ServiceItems='" + ServiceItems + '\'' +
                    '}';
        }
    }
}
