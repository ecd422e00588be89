/*
 * Serializable record of one reminder for an account: an int ReminderType, an Id, and string
 * fields such as MaintenanceFrequency, TimeDate, QuasiDriveType, IDNumber, Province, PlateNumber,
 * CarBrand, VehicleYears and InsuranceCompany. The class only stores and returns these values, so
 * no field depends on another here.
 */
package com.misalor.bean;

import java.io.Serializable;

public class CarRemain implements Serializable {

    private String Account_Id;
    /**
     * The only int field, so it reads 0 when never set; nothing in this class ties it to which
     * string fields are filled.
     */
    private int ReminderType;
    private String MaintenanceFrequency;
    /**
     * TimeDate, MaintenanceFrequency and VehicleYears are strings, so no date or number format is
     * enforced here.
     */
    private String TimeDate;
    private String QuasiDriveType;
    private String IDNumber;
    private String Province;
    private String PlateNumber;
    private String CarBrand;
    private String VehicleYears;
    private String InsuranceCompany;
    /**
     * Id has a getter and setter but is left out of toString.
     */
    private String Id;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getAccount_Id() {
        return Account_Id;
    }

    public void setAccount_Id(String account_Id) {
        Account_Id = account_Id;
    }

    public int getReminderType() {
        return ReminderType;
    }

    public void setReminderType(int reminderType) {
        ReminderType = reminderType;
    }

    public String getMaintenanceFrequency() {
        return MaintenanceFrequency;
    }

    public void setMaintenanceFrequency(String maintenanceFrequency) {
        MaintenanceFrequency = maintenanceFrequency;
    }

    public String getTimeDate() {
        return TimeDate;
    }

    public void setTimeDate(String timeDate) {
        TimeDate = timeDate;
    }

    public String getQuasiDriveType() {
        return QuasiDriveType;
    }

    public void setQuasiDriveType(String quasiDriveType) {
        QuasiDriveType = quasiDriveType;
    }

    public String getIDNumber() {
        return IDNumber;
    }

    /**
     * The parameter shares the field's name, so this. is needed; the other setters use a lowercase
     * parameter instead.
     */
    public void setIDNumber(String IDNumber) {
        this.IDNumber = IDNumber;
    }

    public String getProvince() {
        return Province;
    }

    public void setProvince(String province) {
        Province = province;
    }

    public String getPlateNumber() {
        return PlateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        PlateNumber = plateNumber;
    }

    public String getCarBrand() {
        return CarBrand;
    }

    public void setCarBrand(String carBrand) {
        CarBrand = carBrand;
    }

    public String getVehicleYears() {
        return VehicleYears;
    }

    public void setVehicleYears(String vehicleYears) {
        VehicleYears = vehicleYears;
    }

    public String getInsuranceCompany() {
        return InsuranceCompany;
    }

    public void setInsuranceCompany(String insuranceCompany) {
        InsuranceCompany = insuranceCompany;
    }

    /**
     * Prints all fields except Id, in declaration order, quoting every string.
     */
    @Override
    public String toString() {
        return "CarRemain{" +
                "Account_Id='" + Account_Id + '\'' +
                ", ReminderType=" + ReminderType +
                ", MaintenanceFrequency='" + MaintenanceFrequency + '\'' +
                ", TimeDate='" + TimeDate + '\'' +
                ", QuasiDriveType='" + QuasiDriveType + '\'' +
                ", IDNumber='" + IDNumber + '\'' +
                ", Province='" + Province + '\'' +
                ", PlateNumber='" + PlateNumber + '\'' +
                ", CarBrand='" + CarBrand + '\'' +
                ", VehicleYears='" + VehicleYears + '\'' +
                ", InsuranceCompany='" + InsuranceCompany + '\'' +
                '}';
    }
}
