/*
 * Holds an activation reply built on Result whose JsonData is one object. That object has the card
 * name, activation state, remaining times, and an actList of count and type pairs. Getters and
 * setters only pass values through. Gson fills each field whose name matches a JSON key.
 */
package com.misalor.bean;

import java.util.List;

public class CardActivas extends Result{

    private String Account_Id;
    private String ActivationCode;
    private JsonDataBean JsonData;

    public String getAccount_Id() {
        return Account_Id;
    }

    public void setAccount_Id(String Account_Id) {
        this.Account_Id = Account_Id;
    }

    public String getActivationCode() {
        return ActivationCode;
    }

    public void setActivationCode(String ActivationCode) {
        this.ActivationCode = ActivationCode;
    }

    public JsonDataBean getJsonData() {
        return JsonData;
    }

    public void setJsonData(JsonDataBean JsonData) {
        this.JsonData = JsonData;
    }

    public static class JsonDataBean {

        private int Activationstate;
        private String CardName;
        /**
         * RemainTimes and Activationstate are ints, so an absent key leaves them at 0.
         */
        private int RemainTimes;
        /**
         * Unlike the capitalised fields around it, this name starts lowercase, so under Gson's
         * default naming the JSON key must be exactly actList. A key spelled ActList leaves the
         * field null.
         */
        private List<ActListBean> actList;

        public int getRemainTimes() {
            return RemainTimes;
        }

        public void setRemainTimes(int remainTimes) {
            RemainTimes = remainTimes;
        }

        public int getActivationstate() {
            return Activationstate;
        }

        public void setActivationstate(int Activationstate) {
            this.Activationstate = Activationstate;
        }

        public String getCardName() {
            return CardName;
        }

        public void setCardName(String CardName) {
            this.CardName = CardName;
        }

        public List<ActListBean> getActList() {
            return actList;
        }

        public void setActList(List<ActListBean> actList) {
            this.actList = actList;
        }

        /**
         * One actList element. Counts and Type are ints that are 0 when their keys are missing,
         * e.g. {"Type":2} yields Counts 0 and Type 2.
         */
        public static class ActListBean {

            private int Counts;
            private int Type;

            public int getCounts() {
                return Counts;
            }

            public void setCounts(int Counts) {
                this.Counts = Counts;
            }

            public int getType() {
                return Type;
            }

            public void setType(int Type) {
                this.Type = Type;
            }
        }
    }
}
