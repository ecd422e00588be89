/*
 * Holds a card activation reply: an account id, an activation code, a result code and message, and
 * one JsonDataBean for the card. The card entry has its name, activation state, counts, use state,
 * description and validity dates. Unlike the beans here that extend Result, CardActiva extends
 * nothing and declares its own ResultCode and ResultMessage fields. Gson fills every field by
 * matching its name to a JSON key.
 */
package com.misalor.bean;

/**
 * Not Serializable, so writing it to an ObjectOutputStream throws NotSerializableException.
 */
public class CardActiva {

    private String Account_Id;
    private String ActivationCode;
    private String ResultCode;
    private String ResultMessage;
    /**
     * A single object, not a list. A JSON array under JsonData makes Gson throw a
     * JsonSyntaxException, and a missing key leaves the field null.
     */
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

    /**
     * This entry type is not Serializable and has no toString. Logging it
     * prints only the class name and hash.
     */
    public static class JsonDataBean {

        private String Account_Id;
        private String ActivationCode;
        /**
         * Activationstate, CardCount, CardUseState and UsedCount are ints that stay 0 when their
         * key is absent or null, so 0 also stands for a missing value.
         */
        private int Activationstate;
        private int CardCount;
        private String CardName;
        private int CardUseState;
        private String Description;
        /**
         * Validity dates stay as raw strings and nothing here parses them, so their format is
         * whatever the JSON carries.
         */
        private String ExpEndDates;
        private String ExpStartDates;
        private int UsedCount;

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

        public String getDescription() {
            return Description;
        }

        public void setDescription(String Description) {
            this.Description = Description;
        }

        public int getUsedCount() {
            return UsedCount;
        }

        public void setUsedCount(int UsedCount) {
            this.UsedCount = UsedCount;
        }

        public int getCardCount() {
            return CardCount;
        }

        public void setCardCount(int CardCount) {
            this.CardCount = CardCount;
        }

        public String getExpStartDates() {
            return ExpStartDates;
        }

        public void setExpStartDates(String ExpStartDates) {
            this.ExpStartDates = ExpStartDates;
        }

        public String getExpEndDates() {
            return ExpEndDates;
        }

        public void setExpEndDates(String ExpEndDates) {
            this.ExpEndDates = ExpEndDates;
        }

        public int getCardUseState() {
            return CardUseState;
        }

        public void setCardUseState(int CardUseState) {
            this.CardUseState = CardUseState;
        }
    }
}
