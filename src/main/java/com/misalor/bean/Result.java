/*
 * Base of the response beans: ResultCode and ResultMessage are shared, and each subclass adds its
 * own JsonData. BcFragment treats the code F000000 as success. Implementing Serializable lets
 * subclasses go into an Intent or Bundle as Serializable.
 */
package com.misalor.bean;

import java.io.Serializable;

/**
 * 返回结果的公共部分(subclasses declare their own JsonData)
 */
public class Result implements Serializable {

    private String ResultCode;
    private String ResultMessage;

    public String getResultCode() {
        return ResultCode;
    }

    public void setResultCode(String ResultCode) {
        this.ResultCode = ResultCode;
    }

    public String getResultMessage() {
        return ResultMessage;
    }

    public void setResultMessage(String ResultMessage) {
        this.ResultMessage = ResultMessage;
    }
}
