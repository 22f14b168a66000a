/*
 * Wraps a response made of an int status and a list of Data records, each describing one seizure
 * entry with ids, names, dates, a type, an image and a judge name as strings. The outer class and
 * Data both implement Serializable, so a whole instance can be written with Java serialization
 * when the list it holds is serializable too. Data is an inner class, not a static one, so each
 * record carries a hidden reference to a SealUpListInfo and must be built from one, as in info.new
 * Data(...).
 */
package com.taldavan.serviceapp.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SealUpListInfo implements Serializable {
    private int status;

    /**
     * Keeps the given list itself, not a copy, so later changes to that list show through getData.
     */
    public SealUpListInfo(int status, List<Data> data) {
        this.status = status;
        this.data = data;
    }

    /**
     * 状态
     */

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Holds whatever list the constructor or setData received, including null, so callers that
     * iterate getData must check for null.
     */
    private List<Data> data;

    /**
     * 数据
     */
    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public class Data implements Serializable {
        /**
         * Takes twelve strings in this order: id, title, courtId, courtName, award, seizureTime,
         * seizureYears, assetsType, endTime, sealImg, operateId, judgeName. Because all share one
         * type, swapping two arguments still compiles and puts the data in the wrong fields.
         */
        public Data(String id, String title, String courtId, String courtName, String award, String seizureTime, String seizureYears, String assetsType, String endTime, String sealImg, String operateId, String judgeName) {
            this.id = id;
            this.title = title;
            this.courtId = courtId;
            this.courtName = courtName;
            this.award = award;
            this.seizureTime = seizureTime;
            this.seizureYears = seizureYears;
            this.assetsType = assetsType;
            this.endTime = endTime;
            this.sealImg = sealImg;
            this.operateId = operateId;
            this.judgeName = judgeName;
        }

        /**
         * id, title and award have no annotation, so Gson reads them from keys with those exact
         * names; the other fields map from snake_case keys.
         */
        private String id;
        private String title;
        @SerializedName("court_id")
        private String courtId;
        @SerializedName("court_name")
        private String courtName;
        private String award;
        @SerializedName("seizure_time")
        private String seizureTime;
        @SerializedName("seizure_years")
        private String seizureYears;
        @SerializedName("assets_type")
        private String assetsType;
        @SerializedName("end_time")
        private String endTime;
        @SerializedName("seal_img")
        private String sealImg;
        @SerializedName("operate_id")
        private String operateId;
        @SerializedName("judge_name")
        private String judgeName;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCourtId() {
            return courtId;
        }

        public void setCourtId(String courtId) {
            this.courtId = courtId;
        }

        public String getCourtName() {
            return courtName;
        }

        public void setCourtName(String courtName) {
            this.courtName = courtName;
        }

        public String getAward() {
            return award;
        }

        public void setAward(String award) {
            this.award = award;
        }

        public String getSeizureTime() {
            return seizureTime;
        }

        public void setSeizureTime(String seizureTime) {
            this.seizureTime = seizureTime;
        }

        public String getSeizureYears() {
            return seizureYears;
        }

        public void setSeizureYears(String seizureYears) {
            this.seizureYears = seizureYears;
        }

        public String getAssetsType() {
            return assetsType;
        }

        public void setAssetsType(String assetsType) {
            this.assetsType = assetsType;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getSealImg() {
            return sealImg;
        }

        public void setSealImg(String sealImg) {
            this.sealImg = sealImg;
        }

        public String getOperateId() {
            return operateId;
        }

        public void setOperateId(String operateId) {
            this.operateId = operateId;
        }

        public String getJudgeName() {
            return judgeName;
        }

        public void setJudgeName(String judgeName) {
            this.judgeName = judgeName;
        }
    }
}
