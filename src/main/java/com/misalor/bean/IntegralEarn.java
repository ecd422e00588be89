/*
 * Extends Result with a JsonData list of JsonDataBean entries, each a flat record of three Strings
 * and three ints behind plain getters and setters. Unlike Integral, where JsonData is one object,
 * here it is a list, and the nested JsonDataBean is a different class that shares only the simple
 * name.
 */
package com.misalor.bean;

import java.util.List;

public class IntegralEarn extends Result {

    private List<JsonDataBean> JsonData;

    public List<JsonDataBean> getJsonData() {
        return JsonData;
    }

    public void setJsonData(List<JsonDataBean> JsonData) {
        this.JsonData = JsonData;
    }

    public static class JsonDataBean {

        private String Account_Id;
        private String IntegDesc;
        private String IntegName;
        private int IntegType;
        private int IntegralNum;
        /**
         * IsComplete is an int, not a boolean, so values other than 0 and 1 are stored as given
         * and an unset entry reads 0.
         */
        private int IsComplete;

        public String getAccount_Id() {
            return Account_Id;
        }

        public void setAccount_Id(String Account_Id) {
            this.Account_Id = Account_Id;
        }

        public String getIntegDesc() {
            return IntegDesc;
        }

        public void setIntegDesc(String IntegDesc) {
            this.IntegDesc = IntegDesc;
        }

        public String getIntegName() {
            return IntegName;
        }

        public void setIntegName(String IntegName) {
            this.IntegName = IntegName;
        }

        public int getIntegType() {
            return IntegType;
        }

        public void setIntegType(int IntegType) {
            this.IntegType = IntegType;
        }

        public int getIntegralNum() {
            return IntegralNum;
        }

        public void setIntegralNum(int IntegralNum) {
            this.IntegralNum = IntegralNum;
        }

        public int getIsComplete() {
            return IsComplete;
        }

        public void setIsComplete(int IsComplete) {
            this.IsComplete = IsComplete;
        }
    }

}
