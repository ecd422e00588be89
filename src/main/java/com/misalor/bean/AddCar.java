/*
 * Serializable set of car details for an account: type, brand, plate, chassis and engine numbers,
 * maker, departure time, mileage and province, plus the integers ModifyType and CarCode. It has
 * only getters and setters, so nothing here checks or converts a value.
 */
package com.misalor.bean;

import java.io.Serializable;

public class AddCar implements Serializable {
    /**
     * Same field names as Car.JsonDataBean, except that class also has Img and IsDefaultFav;
     * renaming one here without the other makes the two shapes differ.
     */
    private String Account_Id;
    private String CarType;
    private String CarBrand;
    private String PlateNumber;
    private String ChassisNum;
    private String EngineNum;
    private String Manufacture;
    /**
     * DepartureTime and Mileage are stored as strings, so their format is whatever the caller
     * sets.
     */
    private String DepartureTime;
    private String Mileage;
    private String Province;
    /**
     * The two ints read 0 when never set, unlike the string fields, which stay null.
     */
    private int ModifyType;
    private int CarCode;

    public String getCarType() {
        return CarType;
    }

    public void setCarType(String carType) {
        CarType = carType;
    }

    public int getModifyType() {
        return ModifyType;
    }

    public void setModifyType(int modifyType) {
        ModifyType = modifyType;
    }

    public String getProvince() {
        return Province;
    }

    public void setProvince(String province) {
        Province = province;
    }

    public int getCarCode() {
        return CarCode;
    }

    public void setCarCode(int carCode) {
        CarCode = carCode;
    }

    public String getCarBrand() {
        return CarBrand;
    }

    public void setCarBrand(String carBrand) {
        CarBrand = carBrand;
    }

    public String getPlateNumber() {
        return PlateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        PlateNumber = plateNumber;
    }

    public String getChassisNum() {
        return ChassisNum;
    }

    public void setChassisNum(String chassisNum) {
        ChassisNum = chassisNum;
    }

    public String getEngineNum() {
        return EngineNum;
    }

    public void setEngineNum(String engineNum) {
        EngineNum = engineNum;
    }

    public String getManufacture() {
        return Manufacture;
    }

    public void setManufacture(String manufacture) {
        Manufacture = manufacture;
    }

    public String getDepartureTime() {
        return DepartureTime;
    }

    public void setDepartureTime(String departureTime) {
        DepartureTime = departureTime;
    }

    public String getMileage() {
        return Mileage;
    }

    public void setMileage(String mileage) {
        Mileage = mileage;
    }

    public String getAccount_Id() {
        return Account_Id;
    }

    public void setAccount_Id(String account_Id) {
        Account_Id = account_Id;
    }
}
