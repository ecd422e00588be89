/*
 * Extends Result with one nested JsonDataBean that groups four parts: a single CarmodelBean, a
 * list of AdverListBean entries, one further AdverListBean held as popup, and a list of
 * RecListBean entries. All three inner bean types are static nested classes that implement
 * Serializable, so each can be serialized on its own without an outer instance, while JsonDataBean
 * itself does not declare Serializable. Every member is a plain field with getter and setter; no
 * method validates, copies or derives a value, and unset lists and beans stay null.
 */
package com.misalor.bean;

import java.io.Serializable;
import java.util.List;

public class Home extends Result{


    /**
     * Null until setJsonData runs; callers reading carModel, adverList, popup or recList through
     * it must handle both this and each inner field being null.
     */
    private JsonDataBean JsonData;

    public JsonDataBean getJsonData() {
        return JsonData;
    }

    public void setJsonData(JsonDataBean JsonData) {
        this.JsonData = JsonData;
    }

    /**
     * Static nested bean: it can be created and filled without a Home instance, and its getters
     * return the stored references, so changes made to a returned list are visible through later
     * calls.
     */
    public static class JsonDataBean {

        /**
         * Single object, not a list; AdverListBean also has a field named carModel, but there it
         * is a String.
         */
        private CarmodelBean carModel;
        private List<AdverListBean> adverList;
        /**
         * popup reuses AdverListBean, the same type as the adverList elements, so one item can be
         * moved between the list and this field without conversion.
         */
        private AdverListBean popup;
        private List<RecListBean> recList;


        public AdverListBean getPopup() {
            return popup;
        }

        public void setPopup(AdverListBean popup) {
            this.popup = popup;
        }

        public CarmodelBean getCarModel() {
            return carModel;
        }

        public void setCarModel(CarmodelBean carModel) {
            this.carModel = carModel;
        }

        public List<RecListBean> getRecList() {
            return recList;
        }

        /**
         * Stores the caller's list as is; passing null leaves recList null rather than empty.
         */
        public void setRecList(List<RecListBean> recList) {
            this.recList = recList;
        }

        public List<AdverListBean> getAdverList() {
            return adverList;
        }

        /**
         * Like setRecList, keeps the given reference; adverList and popup are independent, so the
         * same item can appear in both.
         */
        public void setAdverList(List<AdverListBean> adverList) {
            this.adverList = adverList;
        }

        /**
         * Holds the fields of one car record as Strings and ints; Mileage and DepartureTime are
         * Strings, so any numeric or date handling is left to callers.
         */
        public static class CarmodelBean  implements Serializable {

            private String Account_Id;
            private String CarBrand;
            /**
             * CarCode is an int and reads 0 when unset, which cannot be told apart from a real
             * code of 0.
             */
            private int CarCode;
            private String CarType;
            private String ChassisNum;
            private String DepartureTime;
            private String EngineNum;
            private String Img;
            /**
             * IsDefaultFav and ModifyType are ints taken as given; no range is enforced by the
             * setters.
             */
            private int IsDefaultFav;
            private String Manufacture;
            private String Mileage;
            private int ModifyType;
            /**
             * PlateNumber, ChassisNum and EngineNum are free text; no format or length is checked.
             */
            private String PlateNumber;
            /**
             * Province is declared after PlateNumber and has its getter and setter at the top of
             * the class; toString leaves it out.
             */
            private String Province;

            public String getProvince() {
                return Province;
            }

            public void setProvince(String province) {
                Province = province;
            }




            public String getAccount_Id() {
                return Account_Id;
            }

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

            public String getCarType() {
                return CarType;
            }

            public void setCarType(String CarType) {
                this.CarType = CarType;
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
             * Prints every field except Province; CarBrand is written without surrounding quotes
             * while the other Strings are quoted, so a brand value X shows as CarBrand=X rather
             * than CarBrand='X'.
             */
            @Override
            public String toString() {
                return "CarmodelBean{" +
                        "Account_Id='" + Account_Id + '\'' +
                        ", CarBrand=" + CarBrand +
                        ", CarCode=" + CarCode +
                        ", CarType='" + CarType + '\'' +
                        ", ChassisNum='" + ChassisNum + '\'' +
                        ", DepartureTime='" + DepartureTime + '\'' +
                        ", EngineNum='" + EngineNum + '\'' +
                        ", Img='" + Img + '\'' +
                        ", IsDefaultFav=" + IsDefaultFav +
                        ", Manufacture='" + Manufacture + '\'' +
                        ", Mileage='" + Mileage + '\'' +
                        ", ModifyType=" + ModifyType +
                        ", PlateNumber='" + PlateNumber + '\'' +
                        '}';
            }
        }

        /**
         * Serializable item used both for adverList entries and for the single popup; it has no
         * toString, so printing one gives only the default class-and-hash form.
         */
        public static class AdverListBean  implements  Serializable{
            /**
             * AactivityType and AactivityCode are ints and read 0 when unset.
             */
            private int AactivityType;
            private int AactivityCode;
            /**
             * AdvertisImg/AdvertisUrl and ImgUrl/Url are two separate image-and-link pairs;
             * setting one pair leaves the other untouched.
             */
            private String AdvertisImg;
            private String AdvertisUrl;
            private String Title;
            /**
             * Here carModel is a String, unlike the CarmodelBean field of the same name on
             * JsonDataBean.
             */
            private String carModel;
            /**
             * ShareTitle, ShareContent and InviteUrl are stored text only; nothing here builds or
             * checks a URL.
             */
            private String ShareTitle;
            private String ShareContent;
            private String InviteUrl;

            private String ImgUrl;
            private String Url;

            public String getAdvertisImg() {
                return AdvertisImg;
            }

            public void setAdvertisImg(String advertisImg) {
                AdvertisImg = advertisImg;
            }

            public String getAdvertisUrl() {
                return AdvertisUrl;
            }

            public void setAdvertisUrl(String advertisUrl) {
                AdvertisUrl = advertisUrl;
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String title) {
                Title = title;
            }

            public String getCarModel() {
                return carModel;
            }

            public void setCarModel(String carModel) {
                this.carModel = carModel;
            }

            public String getShareTitle() {
                return ShareTitle;
            }

            public void setShareTitle(String shareTitle) {
                ShareTitle = shareTitle;
            }

            public String getShareContent() {
                return ShareContent;
            }

            public void setShareContent(String shareContent) {
                ShareContent = shareContent;
            }

            public String getInviteUrl() {
                return InviteUrl;
            }

            public void setInviteUrl(String inviteUrl) {
                InviteUrl = inviteUrl;
            }

            public int getAactivityType() {
                return AactivityType;
            }

            public void setAactivityType(int aactivityType) {
                AactivityType = aactivityType;
            }

            public int getAactivityCode() {
                return AactivityCode;
            }

            public void setAactivityCode(int aactivityCode) {
                AactivityCode = aactivityCode;
            }

            public String getImgUrl() {
                return ImgUrl;
            }

            public void setImgUrl(String imgUrl) {
                ImgUrl = imgUrl;
            }

            /**
             * getUrl and getImgUrl return whatever was last set, or null if nothing was.
             */
            public String getUrl() {
                return Url;
            }

            public void setUrl(String url) {
                Url = url;
            }
        }

        /**
         * Serializable item of recList whose fields mix text slots, an id string and several int
         * codes, with no toString and no checks in any setter.
         */
        public static class RecListBean  implements Serializable{

            private String Account_Id;
            private String Area;
            private String BottomDes;
            private String CreateDate;
            private String MiddleDes;
            private String RightDes;
            /**
             * ShowType and the later type field are separate ints; setting one does not change the
             * other.
             */
            private int ShowType;
            private String UniqueNumber;
            /**
             * PayMathod, ConsumptionType and IntegralNumber are ints read back unchanged; unset
             * they read 0.
             */
            private int PayMathod;
            private String ConsumerDescrip;
            private int ConsumptionType;
            private int IntegralNumber;
            /**
             * The explicit =0 matches Java's default for an int field, so a new item reports type
             * 0 until setType is called; unlike the other fields its name starts with a lowercase
             * letter.
             */
            private int type=0;

            public int getPayMathod() {
                return PayMathod;
            }

            public void setPayMathod(int payMathod) {
                PayMathod = payMathod;
            }

            public String getConsumerDescrip() {
                return ConsumerDescrip;
            }

            public void setConsumerDescrip(String consumerDescrip) {
                ConsumerDescrip = consumerDescrip;
            }

            public int getConsumptionType() {
                return ConsumptionType;
            }

            public void setConsumptionType(int consumptionType) {
                ConsumptionType = consumptionType;
            }

            public int getIntegralNumber() {
                return IntegralNumber;
            }

            public void setIntegralNumber(int integralNumber) {
                IntegralNumber = integralNumber;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }




            public String getAccount_Id() {
                return Account_Id;
            }

            public void setAccount_Id(String Account_Id) {
                this.Account_Id = Account_Id;
            }

            public String getArea() {
                return Area;
            }

            public void setArea(String Area) {
                this.Area = Area;
            }

            public String getBottomDes() {
                return BottomDes;
            }

            public void setBottomDes(String BottomDes) {
                this.BottomDes = BottomDes;
            }

            public String getCreateDate() {
                return CreateDate;
            }

            public void setCreateDate(String CreateDate) {
                this.CreateDate = CreateDate;
            }

            public String getMiddleDes() {
                return MiddleDes;
            }

            public void setMiddleDes(String MiddleDes) {
                this.MiddleDes = MiddleDes;
            }

            public String getRightDes() {
                return RightDes;
            }

            public void setRightDes(String RightDes) {
                this.RightDes = RightDes;
            }

            public int getShowType() {
                return ShowType;
            }

            public void setShowType(int ShowType) {
                this.ShowType = ShowType;
            }

            /**
             * UniqueNumber is a String, so leading zeros or non-digit characters survive as given.
             */
            public String getUniqueNumber() {
                return UniqueNumber;
            }

            public void setUniqueNumber(String UniqueNumber) {
                this.UniqueNumber = UniqueNumber;
            }
        }
    }
}
