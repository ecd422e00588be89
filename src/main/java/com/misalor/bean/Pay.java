/*
 * Holds one payment's Account_Id, MerCode, MerName, OrderCode, PayMethod and SerCode behind
 * getters and setters. It neither extends Result nor implements Serializable, so it inherits
 * nothing from Result.
 */
package com.misalor.bean;

public class Pay {

    private String Account_Id;
    private int MerCode;
    private String MerName;
    private String OrderCode;
    // 支付方式
    private int PayMethod;
    private int SerCode;

    /**
     * PayMethod is an int with no range check; left unset, this returns 0.
     */
    public int getPayMethod() {
        return PayMethod;
    }

    public void setPayMethod(int payMethod) {
        PayMethod = payMethod;
    }

    public String getMerName() {
        return MerName;
    }

    public void setMerName(String merName) {
        MerName = merName;
    }

    public String getAccount_Id() {
        return Account_Id;
    }

    public void setAccount_Id(String account_Id) {
        Account_Id = account_Id;
    }

    public int getMerCode() {
        return MerCode;
    }

    public void setMerCode(int merCode) {
        MerCode = merCode;
    }

    public int getSerCode() {
        return SerCode;
    }

    public void setSerCode(int serCode) {
        SerCode = serCode;
    }

    public String getOrderCode() {
        return OrderCode;
    }

    public void setOrderCode(String orderCode) {
        OrderCode = orderCode;
    }
}
