/*
 * Wraps one Msg.MsgList in JsonData, where Msg holds a whole list of them.
 */
package com.misalor.bean;

public class MsgDetails extends Result {

    Msg.MsgList JsonData;


    public Msg.MsgList getJsonData() {
        return JsonData;
    }

    public void setJsonData(Msg.MsgList jsonData) {
        JsonData = jsonData;
    }

}
