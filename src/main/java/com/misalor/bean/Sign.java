/*
 * Holds a sign-in reply: it extends Result and adds one JsonDataBean payload that stores IsSign as
 * an int, SignTime as unparsed text, and the account id.
 */
package com.misalor.bean;

/**
 * 签到
 */

public class Sign extends Result {

    private JsonDataBean JsonData;

    public JsonDataBean getJsonData() {
        return JsonData;
    }

    public void setJsonData(JsonDataBean JsonData) {
        this.JsonData = JsonData;
    }

    public static class JsonDataBean {
        /**
         * IsSign reads 0 when never set, the same as an explicit 0.
         */
        private int IsSign;
        private String SignTime;
        private String Account_Id;

        public int getIsSign() {
            return IsSign;
        }

        public void setIsSign(int IsSign) {
            this.IsSign = IsSign;
        }

        public String getSignTime() {
            return SignTime;
        }

        public void setSignTime(String SignTime) {
            this.SignTime = SignTime;
        }

        public String getAccount_Id() {
            return Account_Id;
        }

        public void setAccount_Id(String Account_Id) {
            this.Account_Id = Account_Id;
        }
    }
}
