/*
 * Request body carrying account id, province, name and plate number. It does not extend Result, so
 * it has no result code or message.
 */
package com.misalor.bean;

/**
 * 完善个人信息(姓名, 车牌)
 */
public class Consum {

    private String Account_Id;
    private String Province;
    private String Name;
    private String PlateNumber;

    public String getAccount_Id() {
        return Account_Id;
    }

    public void setAccount_Id(String Account_Id) {
        this.Account_Id = Account_Id;
    }

    public String getProvince() {
        return Province;
    }

    public void setProvince(String Province) {
        this.Province = Province;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getPlateNumber() {
        return PlateNumber;
    }

    public void setPlateNumber(String PlateNumber) {
        this.PlateNumber = PlateNumber;
    }
}
