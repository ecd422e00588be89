/*
 * Wraps a single CarReminder.JsonDataBean as JsonData, on top of whatever Result supplies;
 * toString shows only that entry.
 */
package com.misalor.bean;

public class CarReminderDetails extends Result{

    @Override
    public String toString() {
        return "CarReminderDetails{" +
                "JsonData=" + JsonData +
                '}';
    }

    private CarReminder.JsonDataBean JsonData;

    public CarReminder.JsonDataBean getJsonData() {
        return JsonData;
    }

    public void setJsonData(CarReminder.JsonDataBean jsonData) {
        JsonData = jsonData;
    }
}
