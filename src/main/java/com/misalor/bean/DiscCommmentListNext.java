/*
 * Extends Result with a JsonData list of DiscCommmentList records behind a plain getter and
 * setter.
 */
package com.misalor.bean;

import java.util.List;

public class DiscCommmentListNext extends Result {

    private List<DiscCommmentList> JsonData;

    public List<DiscCommmentList> getJsonData() {
        return JsonData;
    }

    public void setJsonData(List<DiscCommmentList> jsonData) {
        JsonData = jsonData;
    }
}
