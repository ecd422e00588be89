/*
 * Extends Result with one nested JsonDataBean that pairs account-level totals and paging values
 * with a list of IntegListBean entries. Both nested classes are static beans of plain getters and
 * setters with no checks, no toString and no Serializable declaration. JsonData here is a single
 * object, while IntegralEarn's JsonData is a list.
 */
package com.misalor.bean;

import java.util.List;

public class Integral extends Result {

    private JsonDataBean JsonData;

    public JsonDataBean getJsonData() {
        return JsonData;
    }

    public void setJsonData(JsonDataBean JsonData) {
        this.JsonData = JsonData;
    }

    public static class JsonDataBean {

        private String Account_Id;
        /**
         * IntegWhereabouts appears both here and on every IntegListBean; the two are stored
         * separately and nothing links them.
         */
        private int IntegWhereabouts;
        /**
         * IntegralSumNum is a stored int and is not computed from integList, so it can differ from
         * the sum of the entries' IntegralNum values.
         */
        private int IntegralSumNum;
        /**
         * PageIndex and PageSize are plain ints with no range checks; a PageSize of 0 is stored
         * like any other value.
         */
        private int PageIndex;
        private int PageSize;
        private List<IntegListBean> integList;

        public String getAccount_Id() {
            return Account_Id;
        }

        public void setAccount_Id(String Account_Id) {
            this.Account_Id = Account_Id;
        }

        public int getIntegWhereabouts() {
            return IntegWhereabouts;
        }

        public void setIntegWhereabouts(int IntegWhereabouts) {
            this.IntegWhereabouts = IntegWhereabouts;
        }

        public int getIntegralSumNum() {
            return IntegralSumNum;
        }

        public void setIntegralSumNum(int IntegralSumNum) {
            this.IntegralSumNum = IntegralSumNum;
        }

        public int getPageIndex() {
            return PageIndex;
        }

        public void setPageIndex(int PageIndex) {
            this.PageIndex = PageIndex;
        }

        public int getPageSize() {
            return PageSize;
        }

        public void setPageSize(int PageSize) {
            this.PageSize = PageSize;
        }

        public List<IntegListBean> getIntegList() {
            return integList;
        }

        public void setIntegList(List<IntegListBean> integList) {
            this.integList = integList;
        }


        /**
         * One entry of integList; GetIntegralTime is kept as a String, so ordering or parsing
         * entries by time is left to callers.
         */
        public static class IntegListBean {
            private String GetIntegralTime;
            private String IntegName;
            private int IntegWhereabouts;
            private int IntegralNum;

            public String getGetIntegralTime() {
                return GetIntegralTime;
            }

            public void setGetIntegralTime(String GetIntegralTime) {
                this.GetIntegralTime = GetIntegralTime;
            }

            public String getIntegName() {
                return IntegName;
            }

            public void setIntegName(String IntegName) {
                this.IntegName = IntegName;
            }

            public int getIntegWhereabouts() {
                return IntegWhereabouts;
            }

            public void setIntegWhereabouts(int IntegWhereabouts) {
                this.IntegWhereabouts = IntegWhereabouts;
            }

            public int getIntegralNum() {
                return IntegralNum;
            }

            public void setIntegralNum(int IntegralNum) {
                this.IntegralNum = IntegralNum;
            }
        }
    }
}
