/*
 * Holds one user's profile as a Serializable bean. It covers contact fields, a verification code,
 * personal details, an avatar, a display name, a level, a memo, a modify-type code, a first-login
 * flag, a score and an area, each read and written through a plain getter and setter pair. Nothing
 * is validated or derived, so values come back exactly as they were set.
 */
package com.misalor.bean;

import java.io.Serializable;

/**
 * 用户信息
 */

public class User implements Serializable {
    /**
     * Most fields have package access, so classes in com.misalor.bean can bypass these setters.
     */
    public int getIsFirstLogin() {
        return IsFirstLogin;
    }

    public void setIsFirstLogin(int isFirstLogin) {
        IsFirstLogin = isFirstLogin;
    }

    /**
     * IsFirstLogin is the only private field, so unlike the others it can change only through
     * setIsFirstLogin; it reads 0 until set.
     */
    private int IsFirstLogin;
    /**
     * 用户积分
     */
    int UserScore;

    public int getUserScore() {
        return UserScore;
    }

    public void setUserScore(int userScore) {
        UserScore = userScore;
    }

    public String getArea() {
        return Area;
    }

    public void setArea(String area) {
        Area = area;
    }

    /**
     * 城市信息
     */
    String Area;
    /**
     * 手机号
     */
    String Mobile;
    /**
     * 验证码
     */
    String VerCode;

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public String getVerCode() {
        return VerCode;
    }

    public void setVerCode(String verCode) {
        VerCode = verCode;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    /**
     * Age is a String, so comparing ages needs Integer.parseInt first, which throws
     * NumberFormatException on non-numeric text.
     */
    public String getAge() {
        return Age;
    }

    public void setAge(String age) {
        Age = age;
    }

    public String getSex() {
        return Sex;
    }

    public void setSex(String sex) {
        Sex = sex;
    }

    /**
     * 姓名
     */
    String Name;
    /**
     * 年龄
     */
    String Age;
    /**
     * 性别
     */
    String Sex;
    /**
     * id
     */
    String Account_Id;

    public String getAccount_Id() {
        return Account_Id;
    }

    public void setAccount_Id(String account_Id) {
        Account_Id = account_Id;
    }

    public String getHobby() {
        return Hobby;
    }

    public void setHobby(String hobby) {
        Hobby = hobby;
    }

    public String getOccupation() {
        return Occupation;
    }

    public void setOccupation(String occupation) {
        Occupation = occupation;
    }

    public String getHeadimg() {
        return Headimg;
    }

    public void setHeadimg(String headimg) {
        Headimg = headimg;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    /**
     * Level_id is a String here but an int in Vip.JsonDataBean, so moving a level between the two
     * needs Integer.parseInt or String.valueOf.
     */
    public String getLevel_id() {
        return Level_id;
    }

    public void setLevel_id(String level_id) {
        Level_id = level_id;
    }

    public String getMemo() {
        return Memo;
    }

    public void setMemo(String memo) {
        Memo = memo;
    }

    /**
     * ModifyType is a String, so codes must be compared with equals, e.g.
     * "1".equals(getModifyType()), not with ==.
     */
    public String getModifyType() {
        return ModifyType;
    }

    public void setModifyType(String modifyType) {
        ModifyType = modifyType;
    }

    /**
     * 爱好
     */
    String Hobby;
    /**
     * 职业
     */
    String Occupation;
    /**
     * 头像
     */
    String Headimg;
    /**
     * 用户ID 显示
     */
    String UserName;
    /**
     * 用户等级
     */
    String Level_id;
    /**
     * 备注
     */
    String Memo;
    /**
     *  修改类型1.个人信息 2.车信息 3.头像
     */
    String ModifyType;

    @Override
    public String toString() {
        // Prints thirteen fields from Mobile to ModifyType, VerCode included; IsFirstLogin,
        // UserScore and Area are not part of the output.
        return "User{" +
                "Mobile='" + Mobile + '\'' +
                ", VerCode='" + VerCode + '\'' +
                ", Name='" + Name + '\'' +
                ", Age='" + Age + '\'' +
                ", Sex='" + Sex + '\'' +
                ", Account_Id='" + Account_Id + '\'' +
                ", Hobby='" + Hobby + '\'' +
                ", Occupation='" + Occupation + '\'' +
                ", Headimg='" + Headimg + '\'' +
                ", UserName='" + UserName + '\'' +
                ", Level_id='" + Level_id + '\'' +
                ", Memo='" + Memo + '\'' +
                ", ModifyType='" + ModifyType + '\'' +
                '}';
    }
}
