/*
 * Holds an update-check reply: it extends Result and carries a VersionType int on the outer object
 * plus a JsonDataBean payload with a single int VersionNumber.
 */
package com.misalor.bean;

/**
 * 更新接口
 */

public class Version extends Result {

    private JsonDataBean JsonData;

    public int getVersionType() {
        return VersionType;
    }

    public void setVersionType(int versionType) {
        VersionType = versionType;
    }

    public JsonDataBean getJsonData() {
        return JsonData;
    }

    public void setJsonData(JsonDataBean JsonData) {
        this.JsonData = JsonData;
    }

    /**
     * 版本类型 1.安卓 2.苹果
     */

    private int VersionType;
    public static class JsonDataBean {
        /**
         * As an int, VersionNumber compares directly without parsing, e.g. 12 > 11.
         */
        private int VersionNumber;

        public int getVersionNumber() {
            return VersionNumber;
        }

        public void setVersionNumber(int VersionNumber) {
            this.VersionNumber = VersionNumber;
        }
    }
}
