/*
 * Response whose JsonData list holds review entries. JsonDataBean adds nothing, so each entry has
 * exactly the fields of SellerDetails.JsonDataBean.MerComListBean.
 */
package com.misalor.bean;

import java.util.List;

/**
 * 商家评论列表
 */
public class Eval extends Result {

    private List<JsonDataBean> JsonData;

    public List<JsonDataBean> getJsonData() {
        return JsonData;
    }

    public void setJsonData(List<JsonDataBean> JsonData) {
        this.JsonData = JsonData;
    }

    public static class JsonDataBean extends SellerDetails.JsonDataBean.MerComListBean {
    }
}
