/*
 * Holds a reply built on Result with an account id, an activation code, and a JsonData list of
 * rows. Each row has a card name, activation state, count and type. Only field access is defined,
 * and Gson fills each field by matching its name to a JSON key.
 */
package com.misalor.bean;

import java.util.List;

public class CardNum extends Result{

    private String Account_Id;
    private String ActivationCode;
    /**
     * Expects a JSON array. A single object here makes Gson throw, and a missing key leaves the
     * field null.
     */
    private List<JsonDataBean> JsonData;

    public String getAccount_Id() {
        return Account_Id;
    }

    public void setAccount_Id(String Account_Id) {
        this.Account_Id = Account_Id;
    }

    public List<JsonDataBean> getJsonData() {
        return JsonData;
    }

    public void setJsonData(List<JsonDataBean> JsonData) {
        this.JsonData = JsonData;
    }

    public String getActivationCode() {
        return ActivationCode;
    }

    public void setActivationCode(String activationCode) {
        ActivationCode = activationCode;
    }

    /**
     * A flat row: unlike CardActivas, counts and type sit beside the card name rather than in a
     * nested list. All of its ints default to 0 when absent.
     */
    public static class JsonDataBean {

        private int Activationstate;
        private String CardName;
        private int Counts;
        private int Type;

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
