/*
 * Used both as the request, with CarBrand set through the one-argument constructor, and as the
 * decoded response. JsonData lists groups, each with a Title and a List of items that carry only a
 * Title. The no-argument constructor leaves CarBrand null.
 */
package com.misalor.bean;

import java.util.List;

/**
 * 车型下拉列表: 请求带品牌 CarBrand, 返回按厂商分组的车型
 */
public class CarAddType extends Result {

    private String CarBrand;
    private List<JsonDataBean> JsonData;

    public CarAddType() {
    }

    public CarAddType(String CarBrand) {
        this.CarBrand = CarBrand;
    }

    public String getCarBrand() {
        return CarBrand;
    }

    public void setCarBrand(String CarBrand) {
        this.CarBrand = CarBrand;
    }

    public List<JsonDataBean> getJsonData() {
        return JsonData;
    }

    public void setJsonData(List<JsonDataBean> JsonData) {
        this.JsonData = JsonData;
    }

    /**
     * Each group's Title heads the items in its List.
     */
    public static class JsonDataBean {
        private String Title;
        private List<ListBean> List;

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public List<ListBean> getList() {
            return List;
        }

        public void setList(List<ListBean> List) {
            this.List = List;
        }

        public static class ListBean {
            private String Title;

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }
        }
    }
}
