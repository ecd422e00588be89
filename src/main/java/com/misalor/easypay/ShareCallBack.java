/*
 * Receives a share, pay or login outcome, each with a message.
 */
package com.misalor.easypay;

public interface ShareCallBack {
    void onSuccess(String message);
    void onFailed(String message);
    void onCanceled(String message);
}
