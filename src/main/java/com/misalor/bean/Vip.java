/*
 * Holds a VIP reply: it extends Result and adds a JsonDataBean payload with the member's avatar,
 * level, name and score, the next level and its required score, and a list of Msg.MsgList items.
 * Each accessor stores or returns its value as given, with nothing computed.
 */
package com.misalor.bean;

import java.util.List;

/**
 * VIP
 */

public class Vip extends Result {

    private JsonDataBean JsonData;

    public JsonDataBean getJsonData() {
        return JsonData;
    }

    public void setJsonData(JsonDataBean JsonData) {
        this.JsonData = JsonData;
    }

    public static class JsonDataBean {
        private String Headimg;
        /**
         * Level_id is an int here, while User keeps Level_id as a String.
         */
        private int Level_id;
        private String Name;
        private int UserScore;

        public int getNextLevel() {
            return NextLevel;
        }

        public void setNextLevel(int nextLevel) {
            NextLevel = nextLevel;
        }

        public int getNextLevelScore() {
            return NextLevelScore;
        }

        public void setNextLevelScore(int nextLevelScore) {
            NextLevelScore = nextLevelScore;
        }

        /**
         * 下级别的等级
         */
        private int NextLevel;
        /**
         * 下级等级升级所需要积分
         */
        private int NextLevelScore;

        public List<Msg.MsgList> getCardConfigList() {
            return cardConfigList;
        }

        public void setCardConfigList(List<Msg.MsgList> cardConfigList) {
            this.cardConfigList = cardConfigList;
        }

        /**
         * Null until set, and the getter returns this same list rather than a copy.
         */
        private List<Msg.MsgList> cardConfigList;

        public String getHeadimg() {
            return Headimg;
        }

        public void setHeadimg(String Headimg) {
            this.Headimg = Headimg;
        }

        public int getLevel_id() {
            return Level_id;
        }

        public void setLevel_id(int Level_id) {
            this.Level_id = Level_id;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public int getUserScore() {
            return UserScore;
        }

        public void setUserScore(int UserScore) {
            this.UserScore = UserScore;
        }

        @Override
        public String toString() {
            // Prints Headimg, Level_id, Name, UserScore and cardConfigList, the list showing each
            // element through its own toString; NextLevel and NextLevelScore are not part of the
            // output.
            return "JsonDataBean{" +
                    "Headimg='" + Headimg + '\'' +
                    ", Level_id=" + Level_id +
                    ", Name='" + Name + '\'' +
                    ", UserScore=" + UserScore +
                    ", cardConfigList=" + cardConfigList +
                    '}';
        }
    }
}
