/*
 * Holds one flat record of eleven String and int values behind plain getters and setters, and is
 * the element type shared by DiscCommmentListNext, DiscComment and the actModelList of both
 * DiscDetail and ErshouDetail. Implementing Serializable lets a record go through Java
 * serialization, which works because every field is a String or an int. Unset ints read 0 and
 * unset Strings read null, so a caller cannot tell an absent count from a real zero.
 */
package com.misalor.bean;

import java.io.Serializable;

public class DiscCommmentList implements Serializable {

    private String Account_Id;
    private int ActivityCode;
    private String Comment;
    private int CommentCode;
    private String CommentDate;
    private String CommentUserImg;
    private String CommentUserName;
    /**
     * IsGive is an int rather than a boolean, so any value, not just 0 or 1, is stored as given.
     */
    private int IsGive;
    /**
     * Every record carries its own PageIndex and PageSize, so paging values sit on each item
     * rather than once per list.
     */
    private int PageIndex;
    private int PageSize;
    private int Support;

    public String getAccount_Id() {
        return Account_Id;
    }

    public void setAccount_Id(String Account_Id) {
        this.Account_Id = Account_Id;
    }

    public int getActivityCode() {
        return ActivityCode;
    }

    public void setActivityCode(int ActivityCode) {
        this.ActivityCode = ActivityCode;
    }

    public String getComment() {
        return Comment;
    }

    public void setComment(String Comment) {
        this.Comment = Comment;
    }

    public int getCommentCode() {
        return CommentCode;
    }

    public void setCommentCode(int CommentCode) {
        this.CommentCode = CommentCode;
    }

    public String getCommentDate() {
        return CommentDate;
    }

    public void setCommentDate(String CommentDate) {
        this.CommentDate = CommentDate;
    }

    public String getCommentUserImg() {
        return CommentUserImg;
    }

    public void setCommentUserImg(String CommentUserImg) {
        this.CommentUserImg = CommentUserImg;
    }

    public String getCommentUserName() {
        return CommentUserName;
    }

    public void setCommentUserName(String CommentUserName) {
        this.CommentUserName = CommentUserName;
    }

    public int getIsGive() {
        return IsGive;
    }

    public void setIsGive(int IsGive) {
        this.IsGive = IsGive;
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

    public int getSupport() {
        return Support;
    }

    public void setSupport(int Support) {
        this.Support = Support;
    }

    /**
     * Prints all eleven fields in declaration order, quoting the String ones; ErshouDetail's
     * toString reaches this method when it prints its actModelList.
     */
    @Override
    public String toString() {
        return "DiscCommmentList{" +
                "Account_Id='" + Account_Id + '\'' +
                ", ActivityCode=" + ActivityCode +
                ", Comment='" + Comment + '\'' +
                ", CommentCode=" + CommentCode +
                ", CommentDate='" + CommentDate + '\'' +
                ", CommentUserImg='" + CommentUserImg + '\'' +
                ", CommentUserName='" + CommentUserName + '\'' +
                ", IsGive=" + IsGive +
                ", PageIndex=" + PageIndex +
                ", PageSize=" + PageSize +
                ", Support=" + Support +
                '}';
    }
}
