/*
 * Payment response. JsonData holds the fields that EasyPayShare.doPayWx copies one by one into a
 * WeChat PayReq (appid, partnerid, prepayid, package, noncestr, timestamp, sign), plus Ordercode.
 * ResultCode and ResultMessage come from Result.
 */
package com.misalor.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 支付请求: 微信参数和支付宝订单串 Ordercode
 */
public class PayWeixin extends Result {

    private JsonDataBean JsonData;

    public JsonDataBean getJsonData() {
        return JsonData;
    }

    public void setJsonData(JsonDataBean JsonData) {
        this.JsonData = JsonData;
    }

    public static class JsonDataBean {
        private String appid;
        private String partnerid;
        private String prepayid;
        /**
         * package is a Java keyword, so the field is named packag and this annotation maps it to
         * the JSON key package; doPayWx sends it as packageValue.
         */
        @SerializedName("package")
        private String packag;
        private String noncestr;
        /**
         * Kept as a String and passed unchanged to PayReq.timeStamp.
         */
        private String timestamp;
        /**
         * The signature arrives ready-made, and doPayWx copies it unchanged into the request.
         */
        private String sign;
        private String Ordercode;

        public String getAppid() {
            return appid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public void setPartnerid(String partnerid) {
            this.partnerid = partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public void setPrepayid(String prepayid) {
            this.prepayid = prepayid;
        }

        public String getPackag() {
            return packag;
        }

        public void setPackag(String packag) {
            this.packag = packag;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public void setNoncestr(String noncestr) {
            this.noncestr = noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public String getOrdercode() {
            return Ordercode;
        }

        public void setOrdercode(String Ordercode) {
            this.Ordercode = Ordercode;
        }
    }
}
