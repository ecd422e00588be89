/*
 * Carries a list of order records in JsonData as a Result subclass. Each JsonDataBean is a flat
 * Serializable record holding account, MerCode and MerName, order code and description, paging,
 * payment, SerCode and SerName fields. Callers read and write them through getters and setters,
 * with no toString and no checks.
 */
package com.misalor.bean;

import java.io.Serializable;
import java.util.List;

public class Order extends Result {

    /**
     * Null until setJsonData runs; the setter keeps the caller's list itself, so later changes to
     * that list show through getJsonData.
     */
    private List<JsonDataBean> JsonData;

    public List<JsonDataBean> getJsonData() {
        return JsonData;
    }

    public void setJsonData(List<JsonDataBean> JsonData) {
        this.JsonData = JsonData;
    }

    /**
     * Serializable with no serialVersionUID, so the JVM derives one from the class shape and any
     * field change breaks reading copies serialized earlier.
     */
    public static class JsonDataBean implements Serializable {

        private String Account_Id;
        /**
         * DeductionAmount, PayableAmount and PaypriceAmount are Strings, so nothing here parses or
         * adds them. A sum needs explicit parsing, e.g. new BigDecimal("12.50"); joining the
         * strings 12.50 and 3.00 gives "12.503.00", not 15.50.
         */
        private String DeductionAmount;
        private int MerCode;
        private String MerName;
        private String OrderCode;
        private String OrderDesc;
        /**
         * PageIndex and PageSize sit on each record rather than on Order, so every item carries
         * its own copy of the paging values.
         */
        private int PageIndex;
        private int PageSize;
        /**
         * PayMethod and PayState are plain ints with no range check; any value is accepted, and an
         * unset one reads 0.
         */
        private int PayMethod;
        private int PayState;
        private String PayTimes;
        private String PayableAmount;
        private String PaypriceAmount;
        private int SerCode;
        private String SerName;

        public String getAccount_Id() {
            return Account_Id;
        }

        public void setAccount_Id(String Account_Id) {
            this.Account_Id = Account_Id;
        }

        public String getDeductionAmount() {
            return DeductionAmount;
        }

        public void setDeductionAmount(String DeductionAmount) {
            this.DeductionAmount = DeductionAmount;
        }

        public int getMerCode() {
            return MerCode;
        }

        public void setMerCode(int MerCode) {
            this.MerCode = MerCode;
        }

        public String getMerName() {
            return MerName;
        }

        public void setMerName(String MerName) {
            this.MerName = MerName;
        }

        public String getOrderCode() {
            return OrderCode;
        }

        public void setOrderCode(String OrderCode) {
            this.OrderCode = OrderCode;
        }

        public String getOrderDesc() {
            return OrderDesc;
        }

        public void setOrderDesc(String OrderDesc) {
            this.OrderDesc = OrderDesc;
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

        public int getPayMethod() {
            return PayMethod;
        }

        public void setPayMethod(int PayMethod) {
            this.PayMethod = PayMethod;
        }

        public int getPayState() {
            return PayState;
        }

        public void setPayState(int PayState) {
            this.PayState = PayState;
        }

        public String getPayTimes() {
            return PayTimes;
        }

        public void setPayTimes(String PayTimes) {
            this.PayTimes = PayTimes;
        }

        public String getPayableAmount() {
            return PayableAmount;
        }

        public void setPayableAmount(String PayableAmount) {
            this.PayableAmount = PayableAmount;
        }

        public String getPaypriceAmount() {
            return PaypriceAmount;
        }

        public void setPaypriceAmount(String PaypriceAmount) {
            this.PaypriceAmount = PaypriceAmount;
        }

        public int getSerCode() {
            return SerCode;
        }

        public void setSerCode(int SerCode) {
            this.SerCode = SerCode;
        }

        public String getSerName() {
            return SerName;
        }

        public void setSerName(String SerName) {
            this.SerName = SerName;
        }
    }
}
