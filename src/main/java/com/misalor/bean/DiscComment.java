/*
 * Extends Result with an account id, comment text, two int codes and a single nested
 * DiscCommmentList, each read and written only through plain getters and setters, with no checks
 * or derived values.
 */
package com.misalor.bean;

public class DiscComment extends Result{
    private String Account_Id;
    private String Comment;
    private int ActivityCode;
    private int ActivityCommentType;

    /**
     * A single DiscCommmentList, not a list; DiscCommmentListNext carries the list form under the
     * same JsonData name.
     */
    private DiscCommmentList JsonData;

    public int getActivityCommentType() {
        return ActivityCommentType;
    }

    public void setActivityCommentType(int activityCommentType) {
        ActivityCommentType = activityCommentType;
    }

    public String getAccount_Id() {
        return Account_Id;
    }

    public void setAccount_Id(String account_Id) {
        Account_Id = account_Id;
    }

    public String getComment() {
        return Comment;
    }

    public void setComment(String comment) {
        Comment = comment;
    }

    public int getActivityCode() {
        return ActivityCode;
    }

    public void setActivityCode(int activityCode) {
        ActivityCode = activityCode;
    }

    /**
     * Prints only Account_Id, Comment and ActivityCode; ActivityCommentType and JsonData never
     * appear in the output.
     */
    @Override
    public String toString() {
        return "DiscComment{" +
                "Account_Id='" + Account_Id + '\'' +
                ", Comment='" + Comment + '\'' +
                ", ActivityCode=" + ActivityCode +
                '}';
    }

    public DiscCommmentList getJsonData() {
        return JsonData;
    }

    public void setJsonData(DiscCommmentList jsonData) {
        JsonData = jsonData;
    }
}
