/*
 * Carries share data as a Serializable bean with three fields (the share type, the id for that
 * type and the invitation code), and only stores and prints them.
 */
package com.misalor.bean;

import java.io.Serializable;

/**
 * 分享传递数据
 */
public class SucShare implements Serializable {
    /**
     * 分享类型1.商家2.发现
     */
    private int ShareType;

    public String getInvitationCcode() {
        return InvitationCcode;
    }

    public void setInvitationCcode(String invitationCcode) {
        InvitationCcode = invitationCcode;
    }

    /**
     * 分享类型的ID信息
     */

    private String Account_Id;

    /**
     * 邀请码
     */
    private String InvitationCcode;

    public String getAccount_Id() {
        return Account_Id;
    }

    public void setAccount_Id(String account_Id) {
        Account_Id = account_Id;
    }

    public int getShareType() {
        return ShareType;
    }

    public void setShareType(int shareType) {
        ShareType = shareType;
    }

    @Override
    public String toString() {
        // Fields print in the order Account_Id, ShareType, InvitationCcode, which differs from
        // their declaration order.
        return "SucShare{" +
                "Account_Id='" + Account_Id + '\'' +
                ", ShareType=" + ShareType +
                ", InvitationCcode='" + InvitationCcode + '\'' +
                '}';
    }
}
