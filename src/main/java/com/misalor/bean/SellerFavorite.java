/*
 * Holds a reply about a seller favourite: a result code and message plus one Collections payload
 * with a seller code, an account id and an IsCollection flag. Both types implement Serializable,
 * so the whole reply can pass through Java serialization, and toString nests the payload's own
 * toString.
 */
package com.misalor.bean;

import java.io.Serializable;

/**
 * 商家收藏
 */
public class SellerFavorite implements Serializable {

    private String ResultCode;
    private String ResultMessage;
    /**
     * Within this file the simple name Collections means the nested class below, so
     * java.util.Collections would have to be written with its full name here.
     */
    private Collections JsonData;

    public String getResultCode() {
        return ResultCode;
    }

    public void setResultCode(String resultCode) {
        ResultCode = resultCode;
    }

    public String getResultMessage() {
        return ResultMessage;
    }

    public void setResultMessage(String resultMessage) {
        ResultMessage = resultMessage;
    }

    public Collections getJsonData() {
        return JsonData;
    }

    public void setJsonData(Collections jsonData) {
        JsonData = jsonData;
    }

    @Override
    public String toString() {
        // Output starts with Collection{ rather than the class name, e.g.
        // Collection{ResultCode='0', ResultMessage='ok', JsonData=Collections{MerCode=12,
        // Account_Id='a1', IsCollection=1}}.
        return "Collection{" +
                "ResultCode='" + ResultCode + '\'' +
                ", ResultMessage='" + ResultMessage + '\'' +
                ", JsonData=" + JsonData +
                '}';
    }

    public static class Collections implements Serializable {

        private int MerCode;
        private String Account_Id;
        private int IsCollection;

        public int getMerCode() {
            return MerCode;
        }

        public void setMerCode(int merCode) {
            MerCode = merCode;
        }

        public String getAccount_Id() {
            return Account_Id;
        }

        public void setAccount_Id(String account_Id) {
            Account_Id = account_Id;
        }

        public int getIsCollection() {
            return IsCollection;
        }

        public void setIsCollection(int isCollection) {
            IsCollection = isCollection;
        }

        @Override
        public String toString() {
            return "Collections{" +
                    "MerCode=" + MerCode +
                    ", Account_Id='" + Account_Id + '\'' +
                    ", IsCollection=" + IsCollection +
                    '}';
        }
    }
}
