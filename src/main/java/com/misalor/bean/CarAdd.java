/*
 * Response carrying car brands for a picker. JsonData holds two lists of titled groups, and each
 * group holds a list of items that carry only a Title. RMList and ZMList have the same shape but
 * use separate nested classes, so code written for one list's elements cannot be handed the
 * other's.
 */
package com.misalor.bean;

import java.util.List;

/**
 * 车辆品牌下拉列表(热门品牌 RMList, 字母分组 ZMList)
 */
public class CarAdd extends Result {

    /**
     * ResultCode and ResultMessage come from Result; this object is the payload.
     */
    private JsonDataBean JsonData;

    public JsonDataBean getJsonData() {
        return JsonData;
    }

    public void setJsonData(JsonDataBean JsonData) {
        this.JsonData = JsonData;
    }

    public static class JsonDataBean {
        private List<RMListBean> RMList;
        private List<ZMListBean> ZMList;

        public List<RMListBean> getRMList() {
            return RMList;
        }

        public void setRMList(List<RMListBean> RMList) {
            this.RMList = RMList;
        }

        public List<ZMListBean> getZMList() {
            return ZMList;
        }

        public void setZMList(List<ZMListBean> ZMList) {
            this.ZMList = ZMList;
        }

        /**
         * One group: its Title plus the items under it in List.
         */
        public static class RMListBean {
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

        /**
         * Same layout as RMListBean: a Title plus the items under it.
         */
        public static class ZMListBean {
            private String Title;
            private List<ListBeanX> List;

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public List<ListBeanX> getList() {
                return List;
            }

            public void setList(List<ListBeanX> List) {
                this.List = List;
            }

            public static class ListBeanX {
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
}
