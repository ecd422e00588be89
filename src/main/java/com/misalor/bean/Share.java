/*
 * Holds a share reply: it extends Result and adds a JsonData payload whose JsonDataBean stores the
 * share type, URL, title, content, account id and invitation code as set, with no checks.
 * ShareType, Account_Id and InvitationCcode have the same names and types as the fields of
 * SucShare, so those values can be copied across one to one.
 */
package com.misalor.bean;

/**
 * 分享
 */

public class Share extends Result {

    private JsonDataBean JsonData;

    public JsonDataBean getJsonData() {
        return JsonData;
    }

    public void setJsonData(JsonDataBean JsonData) {
        this.JsonData = JsonData;
    }

    /**
     * Unlike SucShare, this bean does not implement Serializable and does not override toString,
     * so printing it shows only its class name and hash code.
     */
    public static class JsonDataBean {
        private int ShareType;
        private String InviteShareUrl;
        private String ShareTitle;
        private String ShareContent;
        private String Account_Id;
        private String InvitationCcode;

        public String getAccount_Id() {
            return Account_Id;
        }

        public void setAccount_Id(String Account_Id) {
            this.Account_Id = Account_Id;
        }

        public String getInvitationCcode() {
            return InvitationCcode;
        }

        public void setInvitationCcode(String InvitationCcode) {
            this.InvitationCcode = InvitationCcode;
        }

        public int getShareType() {
            return ShareType;
        }

        public void setShareType(int ShareType) {
            this.ShareType = ShareType;
        }

        public String getInviteShareUrl() {
            return InviteShareUrl;
        }

        public void setInviteShareUrl(String InviteShareUrl) {
            this.InviteShareUrl = InviteShareUrl;
        }

        public String getShareTitle() {
            return ShareTitle;
        }

        public void setShareTitle(String ShareTitle) {
            this.ShareTitle = ShareTitle;
        }

        public String getShareContent() {
            return ShareContent;
        }

        public void setShareContent(String ShareContent) {
            this.ShareContent = ShareContent;
        }
    }
}
