/*
 * Holds login values as a Result subclass: the account ID, password, mobile, verification code and
 * login type named by its comments, plus a User in JsonData. Each has a getter and setter, and
 * toString joins them all on one line.
 */
package com.misalor.bean;

public class Login extends Result {
    /**
     * Compile-time constant: Java copies its value into any class that reads it, so a change here
     * reaches that class only after it is recompiled; Login itself never reads it.
     */
    public static final String RIGHT_CODE = "F000000";

    private User JsonData;

    // 登录账户ID
    public String Account_Id;
    // 密码
    public String PassWord;
    // 手机号
    public String Mobile;
    // 验证码
    public String VerCode;
    // 登录方式
    private int LoginType;

    public User getJsonData() {
        return JsonData;
    }

    public void setJsonData(User JsonData) {
        this.JsonData = JsonData;
    }

    public int getLoginType() {
        return LoginType;
    }

    public void setLoginType(int loginType) {
        LoginType = loginType;
    }

    public String getAccount_Id() {
        return Account_Id;
    }

    public void setAccount_Id(String account_Id) {
        Account_Id = account_Id;
    }

    public String getPassWord() {
        return PassWord;
    }

    public void setPassWord(String passWord) {
        PassWord = passWord;
    }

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

    @Override
    public String toString() {
        return "Login{" +
                "JsonData=" + JsonData +
                ", Account_Id='" + Account_Id + '\'' +
                ", PassWord='" + PassWord + '\'' +
                ", Mobile='" + Mobile + '\'' +
                ", VerCode='" + VerCode + '\'' +
                ", LoginType=" + LoginType +
                '}';
    }
}
