/*
 * Holds a reminder list response as parsed from JSON. The outer object carries an account id, a
 * result code and message, and a list of JsonDataBean entries. Each entry holds one vehicle's
 * plate, brand, insurance, maintenance and timing values. Neither class has logic: under Gson's
 * default naming each field is filled from the JSON key with the same name, unless @SerializedName
 * gives the key. Both classes implement Serializable, so a parsed list or a single entry can be
 * written to an object stream.
 */
package com.misalor.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding, removing
 * or renaming a field changes it, and objects serialized before that change then fail to read back
 * with InvalidClassException.
 */
public class CarReminder implements Serializable {

    private String Account_Id;
    private String ResultCode;
    private String ResultMessage;
    /**
     * Stays null when the JSON has no JsonData key or holds null there, so callers must check
     * before iterating. An empty JSON array gives an empty list instead.
     */
    private List<JsonDataBean> JsonData;

    public String getAccount_Id() {
        return Account_Id;
    }

    public void setAccount_Id(String Account_Id) {
        this.Account_Id = Account_Id;
    }

    public String getResultCode() {
        return ResultCode;
    }

    public void setResultCode(String ResultCode) {
        this.ResultCode = ResultCode;
    }

    public String getResultMessage() {
        return ResultMessage;
    }

    public void setResultMessage(String ResultMessage) {
        this.ResultMessage = ResultMessage;
    }

    public List<JsonDataBean> getJsonData() {
        return JsonData;
    }

    public void setJsonData(List<JsonDataBean> JsonData) {
        this.JsonData = JsonData;
    }

    /**
     * One reminder entry. CarReminderDetails also uses it as its single JsonData value, so a field
     * added here appears in both responses and in both toString outputs.
     */
    public static class JsonDataBean implements Serializable {

        /**
         * Through this annotation, the JSON key Account_Id fills Account_IdX. Removing the
         * annotation makes Gson look for a key named Account_IdX and leave the field null.
         */
        @SerializedName("Account_Id")
        private String Account_IdX;
        private String CarBrand;
        /**
         * Typed Object, so Gson stores whatever JSON value arrives: a string as String, a number
         * as Double (5 becomes 5.0), an object as a Map, and null as null. Check the runtime type
         * before casting.
         */
        private Object ExpirationDate;
        private String IDNumber;
        private String Id;
        private String InsuranceCompany;
        /**
         * IsSetUp, ReminderType and TimeSpans are ints, so a missing key or a JSON null leaves
         * them at 0. Zero therefore cannot be told apart from an absent value.
         */
        private int IsSetUp;
        private String MaintenanceFrequency;
        private String PlateNumber;
        private String Province;
        private String QuasiDriveType;
        private int ReminderType;
        private String TimeDate;
        private int TimeSpans;
        private String VehicleYears;

        public String getAccount_IdX() {
            return Account_IdX;
        }

        public void setAccount_IdX(String Account_IdX) {
            this.Account_IdX = Account_IdX;
        }

        public String getCarBrand() {
            return CarBrand;
        }

        public void setCarBrand(String CarBrand) {
            this.CarBrand = CarBrand;
        }

        public Object getExpirationDate() {
            return ExpirationDate;
        }

        public void setExpirationDate(Object ExpirationDate) {
            this.ExpirationDate = ExpirationDate;
        }

        public String getIDNumber() {
            return IDNumber;
        }

        public void setIDNumber(String IDNumber) {
            this.IDNumber = IDNumber;
        }

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getInsuranceCompany() {
            return InsuranceCompany;
        }

        public void setInsuranceCompany(String InsuranceCompany) {
            this.InsuranceCompany = InsuranceCompany;
        }

        public int getIsSetUp() {
            return IsSetUp;
        }

        public void setIsSetUp(int IsSetUp) {
            this.IsSetUp = IsSetUp;
        }

        public String getMaintenanceFrequency() {
            return MaintenanceFrequency;
        }

        public void setMaintenanceFrequency(String MaintenanceFrequency) {
            this.MaintenanceFrequency = MaintenanceFrequency;
        }

        public String getPlateNumber() {
            return PlateNumber;
        }

        public void setPlateNumber(String PlateNumber) {
            this.PlateNumber = PlateNumber;
        }

        public String getProvince() {
            return Province;
        }

        public void setProvince(String Province) {
            this.Province = Province;
        }

        public String getQuasiDriveType() {
            return QuasiDriveType;
        }

        public void setQuasiDriveType(String QuasiDriveType) {
            this.QuasiDriveType = QuasiDriveType;
        }

        public int getReminderType() {
            return ReminderType;
        }

        public void setReminderType(int ReminderType) {
            this.ReminderType = ReminderType;
        }

        public String getTimeDate() {
            return TimeDate;
        }

        public void setTimeDate(String TimeDate) {
            this.TimeDate = TimeDate;
        }

        public int getTimeSpans() {
            return TimeSpans;
        }

        public void setTimeSpans(int TimeSpans) {
            this.TimeSpans = TimeSpans;
        }

        public String getVehicleYears() {
            return VehicleYears;
        }

        public void setVehicleYears(String VehicleYears) {
            this.VehicleYears = VehicleYears;
        }

        /**
         * Prints every field. ExpirationDate is printed through its own toString, so a Double
         * shows as 5.0 and a Map shows in braces.
         */
        @Override
        public String toString() {
            return "JsonDataBean{" +
                    "Account_IdX='" + Account_IdX + '\'' +
                    ", CarBrand='" + CarBrand + '\'' +
                    ", ExpirationDate=" + ExpirationDate +
                    ", IDNumber='" + IDNumber + '\'' +
                    ", Id='" + Id + '\'' +
                    ", InsuranceCompany='" + InsuranceCompany + '\'' +
                    ", IsSetUp=" + IsSetUp +
                    ", MaintenanceFrequency='" + MaintenanceFrequency + '\'' +
                    ", PlateNumber='" + PlateNumber + '\'' +
                    ", Province='" + Province + '\'' +
                    ", QuasiDriveType='" + QuasiDriveType + '\'' +
                    ", ReminderType=" + ReminderType +
                    ", TimeDate='" + TimeDate + '\'' +
                    ", TimeSpans=" + TimeSpans +
                    ", VehicleYears='" + VehicleYears + '\'' +
                    '}';
        }
    }
}
