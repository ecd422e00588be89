/*
 * Serializable holder for an activity entry with a type code, account id, name and comment,
 * exposed through plain getters and setters.
 */
package com.misalor.bean;

import java.io.Serializable;

public class Add implements Serializable {
    /**
     * Field names keep their capitalised form; if the object goes through Gson with default
     * naming, as Share does in BaseActivity, each name is the JSON key.
     */
    private int ActivityType;
    private String Account_Id;
    private String ActivityName;
    private String Comment;

    public int getActivityType() {
        return ActivityType;
    }

    public void setActivityType(int activityType) {
        ActivityType = activityType;
    }

    public String getAccount_Id() {
        return Account_Id;
    }

    public void setAccount_Id(String account_Id) {
        Account_Id = account_Id;
    }

    public String getActivityName() {
        return ActivityName;
    }

    public void setActivityName(String activityName) {
        ActivityName = activityName;
    }

    public String getComment() {
        return Comment;
    }

    public void setComment(String comment) {
        Comment = comment;
    }

    /**
     * Builds a one-line debug string of all four fields, quoting the three strings.
     */
    @Override
    public String toString() {
        return "Add{" +
                "ActivityType=" + ActivityType +
                ", Account_Id='" + Account_Id + '\'' +
                ", ActivityName='" + ActivityName + '\'' +
                ", Comment='" + Comment + '\'' +
                '}';
    }
}
