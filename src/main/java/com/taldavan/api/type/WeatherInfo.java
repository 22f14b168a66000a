package com.taldavan.api.type;

import java.util.List;

/**
 * No SerializedName annotations, so each field name must equal its JSON key. Renaming a field
 * leaves it null without any error.
 */
public class WeatherInfo {

    /**
     * status : 1
     * count : 1
     * info : OK
     * infocode : 10000
     * lives : [{"province":"北京","city":"朝阳区","adcode":"110105","weather":"晴","temperature":"2","winddirection":"西北","windpower":"≤3","humidity":"31","reporttime":"2018-12-25 09:40:05"}]
     */

    public int status;
    public String count;
    public String info;
    public String infocode;
    public List<Lives> lives;

    public class Lives {
        /**
         * province : 北京
         * city : 朝阳区
         * adcode : 110105
         * weather : 晴
         * temperature : 2
         * winddirection : 西北
         * windpower : ≤3
         * humidity : 31
         * reporttime : 2018-12-25 09:40:05
         */

        public String province;
        public String city;
        public String adcode;
        public String weather;
        /**
         * Values arrive as text, e.g. temperature 2 and humidity 31. windpower may contain a
         * symbol such as ≤3, so it cannot always be parsed as a number.
         */
        public String temperature;// 摄氏温度
        public String winddirection; // 风向描述
        public String windpower; // 风力级别
        public String humidity; //空气湿度
        public String reporttime; // 数据发布的时间
    }
}
