/*
 * Gson model for a province-count response: a status and a message, plus two lists, hot and data,
 * whose entries share the same four fields. In the sample comment each entry is a province with a
 * count, and hot holds the first six entries of data.
 */
package com.taldavan.api.type;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AreaDataListBean {


    /**
     * status : 1
     * message : success
     * hot : [{"id":"1","num":56,"province":"北京市","code":"Beijing"},{"id":"6","num":13,"province":"湖南省","code":"Hunan"},{"id":"27","num":9,"province":"广东省","code":"Guangdong"},{"id":"12","num":4,"province":"四川省","code":"Sichuan"},{"id":"11","num":3,"province":"山东省","code":"Shandong"},{"id":"9","num":2,"province":"浙江省","code":"Zhejiang"}]
     * data : [{"id":"1","num":56,"province":"北京市","code":"Beijing"},{"id":"6","num":13,"province":"湖南省","code":"Hunan"},{"id":"27","num":9,"province":"广东省","code":"Guangdong"},{"id":"12","num":4,"province":"四川省","code":"Sichuan"},{"id":"11","num":3,"province":"山东省","code":"Shandong"},{"id":"9","num":2,"province":"浙江省","code":"Zhejiang"},{"id":"22","num":2,"province":"上海市","code":"Shanghai"},{"id":"3","num":1,"province":"江苏省","code":"Jiangsu"},{"id":"7","num":1,"province":"内蒙古自治区","code":"InnerMongolia"},{"id":"13","num":1,"province":"云南省","code":"Yunnan"}]
     */

    @SerializedName("status")
    public int status;
    @SerializedName("message")
    public String message;
    @SerializedName("hot")
    public List<HotDTO> hot;
    /**
     * Entries keep the order of the JSON array, and the sample lists them by num from high to low.
     */
    @SerializedName("data")
    public List<DataDTO> data;

    /**
     * Has the same shape as DataDTO but is a separate type, so changing the fields of one class
     * does not change the other.
     */
    public static class HotDTO {
        /**
         * id : 1
         * num : 56
         * province : 北京市
         * code : Beijing
         */

        @SerializedName("id")
        public String id;
        /**
         * num is bound as an int while id stays a String, matching the sample, where id is quoted
         * and num is not.
         */
        @SerializedName("num")
        public int num;
        @SerializedName("province")
        public String province;
        @SerializedName("code")
        public String code;
    }

    public static class DataDTO {
        /**
         * id : 1
         * num : 56
         * province : 北京市
         * code : Beijing
         */

        @SerializedName("id")
        public String id;
        @SerializedName("num")
        public int num;
        @SerializedName("province")
        public String province;
        @SerializedName("code")
        public String code;
    }
}
