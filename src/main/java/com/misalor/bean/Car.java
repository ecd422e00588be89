/*
 * Response shape for a list of cars: ResultCode and ResultMessage strings beside JsonData, a list
 * with one JsonDataBean per car. JsonDataBean carries the same car fields as AddCar plus Img and
 * IsDefaultFav, all behind plain getters and setters. Both classes are Serializable, so a Car or a
 * single bean can be put in an Intent or Bundle extra.
 */
package com.misalor.bean;

import java.io.Serializable;
import java.util.List;

public class Car implements Serializable {

    /**
     * ResultCode is a string, so any check against a status code has to compare text.
     */
    private String ResultCode;
    private String ResultMessage;
    /**
     * Null until set; Gson leaves a field null when its key is missing, so iterating the list
     * needs a null check.
     */
    private List<JsonDataBean> JsonData;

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
     * Static nested class, so it can be created without a Car instance, as a JSON parser needs for
     * list elements, and so it serializes on its own.
     */
    public static class JsonDataBean implements Serializable {

        private String Account_Id;
        private String CarBrand;
        private int CarCode;
        private String ChassisNum;
        private String DepartureTime;
        private String EngineNum;
        /**
         * Img and IsDefaultFav have no counterpart in AddCar.
         */
        private String Img;
        /**
         * Held as an int, so an absent value reads as 0.
         */
        private int IsDefaultFav;
        private String Manufacture;
        private String Mileage;
        /**
         * ModifyType and CarCode are ints and the other car fields strings, the same split as in
         * AddCar.
         */
        private int ModifyType;
        private String PlateNumber;
        private String CarType;
        private String Province;

        public String getCarType() {
            return CarType;
        }

        public void setCarType(String carType) {
            CarType = carType;
        }

        public String getProvince() {
            return Province;
        }

        public void setProvince(String province) {
            Province = province;
        }

        public String getAccount_Id() {
            return Account_Id;
        }

        /**
         * These setters name the parameter like the field, so this. is needed to assign the field
         * rather than the parameter.
         */
        public void setAccount_Id(String Account_Id) {
            this.Account_Id = Account_Id;
        }

        public String getCarBrand() {
            return CarBrand;
        }

        public void setCarBrand(String CarBrand) {
            this.CarBrand = CarBrand;
        }

        public int getCarCode() {
            return CarCode;
        }

        public void setCarCode(int CarCode) {
            this.CarCode = CarCode;
        }

        public String getChassisNum() {
            return ChassisNum;
        }

        public void setChassisNum(String ChassisNum) {
            this.ChassisNum = ChassisNum;
        }

        public String getDepartureTime() {
            return DepartureTime;
        }

        public void setDepartureTime(String DepartureTime) {
            this.DepartureTime = DepartureTime;
        }

        public String getEngineNum() {
            return EngineNum;
        }

        public void setEngineNum(String EngineNum) {
            this.EngineNum = EngineNum;
        }

        public String getImg() {
            return Img;
        }

        public void setImg(String Img) {
            this.Img = Img;
        }

        public int getIsDefaultFav() {
            return IsDefaultFav;
        }

        public void setIsDefaultFav(int IsDefaultFav) {
            this.IsDefaultFav = IsDefaultFav;
        }

        public String getManufacture() {
            return Manufacture;
        }

        public void setManufacture(String Manufacture) {
            this.Manufacture = Manufacture;
        }

        public String getMileage() {
            return Mileage;
        }

        public void setMileage(String Mileage) {
            this.Mileage = Mileage;
        }

        public int getModifyType() {
            return ModifyType;
        }

        public void setModifyType(int ModifyType) {
            this.ModifyType = ModifyType;
        }

        public String getPlateNumber() {
            return PlateNumber;
        }

        public void setPlateNumber(String PlateNumber) {
            this.PlateNumber = PlateNumber;
        }



        /**
         * Lists every field except CarType and Province, so those two never appear in this output;
         * the values from EngineNum to Mileage are printed without quotes.
         */
        @Override
        public String toString() {
            return "JsonDataBean{" +
                    "Account_Id='" + Account_Id + '\'' +
                    ", CarBrand='" + CarBrand + '\'' +
                    ", CarCode=" + CarCode +
                    ", ChassisNum='" + ChassisNum + '\'' +
                    ", DepartureTime='" + DepartureTime + '\'' +
                    ", EngineNum=" + EngineNum +
                    ", Img=" + Img +
                    ", IsDefaultFav=" + IsDefaultFav +
                    ", Manufacture=" + Manufacture +
                    ", Mileage=" + Mileage +
                    ", ModifyType=" + ModifyType +
                    ", PlateNumber='" + PlateNumber + '\'' +
                    '}';
        }
    }
}
