/*
 * Holds one evaluation as a Result subclass: Account_Id, OrderId and CommentContent as Strings and
 * MerCode, SerCode and Score as ints. Each sits behind a plain getter and setter with no range or
 * null checks.
 */
package com.misalor.bean;

public class OrderEval extends Result {

    private String Account_Id;
    private String CommentContent;
    private int MerCode;
    private String OrderId;
    /**
     * Score is an int here while Seller.Sellers keeps a double Score, so a Sellers score needs an
     * explicit cast to be stored here, which drops the fraction, e.g. 4.6 becomes 4.
     */
    private int Score;
    private int SerCode;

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

    public String getOrderId() {
        return OrderId;
    }

    public void setOrderId(String orderId) {
        OrderId = orderId;
    }

    public String getCommentContent() {
        return CommentContent;
    }

    public void setCommentContent(String commentContent) {
        CommentContent = commentContent;
    }

    public int getScore() {
        return Score;
    }

    public void setScore(int score) {
        Score = score;
    }
}
