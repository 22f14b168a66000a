/*
 * Pairs a court name and its djlsh value with a list of judges decoded from the judge key. The
 * nested Judge shadows the top-level Judge class inside this file, so List<Judge> here means the
 * inner type, whose private fields are reached through getters and setters.
 */
package com.taldavan.api.type;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class LinkCourtJudge implements Serializable {

    @SerializedName("court_name")
    public String courtName;

    @SerializedName("djlsh")
    public String id;

    @SerializedName("judge")
    public List<Judge> judge;

    /**
     * Being an inner class, a Judge written with Java serialization also writes its enclosing
     * LinkCourtJudge.
     */
    public class Judge implements Serializable {

        @SerializedName("real_name")
        private String realName;

        @SerializedName("judge_id")
        private String judgeId;

        @SerializedName("court_name")
        private String courtName;

        @SerializedName("court_id")
        private String courtId;

        /**
         * With no no-arg constructor, Gson builds instances without running this one, so it only
         * serves code that creates a Judge by hand.
         */
        public Judge(String realName, String judgeId, String courtName, String courtId) {
            this.realName = realName;
            this.judgeId = judgeId;
            this.courtName = courtName;
            this.courtId = courtId;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getJudgeId() {
            return judgeId;
        }

        public void setJudgeId(String judgeId) {
            this.judgeId = judgeId;
        }

        public String getCourtName() {
            return courtName;
        }

        public void setCourtName(String courtName) {
            this.courtName = courtName;
        }

        public String getCourtId() {
            return courtId;
        }

        public void setCourtId(String courtId) {
            this.courtId = courtId;
        }
    }
}
