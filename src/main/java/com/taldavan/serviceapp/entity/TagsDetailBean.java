/*
 * Gson target for a response whose data block holds five lists under the keys service, visit,
 * system, master and phone. Each list has its own element type. The five types share the same
 * seventeen fields with the same JSON keys, and PhoneDTO alone adds identity. Because the types
 * are unrelated classes, code written for one list cannot take another without copying fields, and
 * a change to the JSON shape must be made in all five.
 */
package com.taldavan.serviceapp.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TagsDetailBean {

    /**
     * status and message sit beside data; nothing here ties a status value to whether data is
     * present.
     */
    @SerializedName("status")
    public int status;
    @SerializedName("message")
    public String message;
    @SerializedName("data")
    public DataDTO data;

    /**
     * Each of the five lists stays null when its key is missing from the JSON and is empty when
     * the array is empty, so check both before reading.
     */
    public static class DataDTO {
        @SerializedName("service")
        public List<ServiceDTO> service;
        @SerializedName("visit")
        public List<VisitDTO> visit;
        @SerializedName("system")
        public List<SystemDTO> system;
        @SerializedName("master")
        public List<MasterDTO> master;
        @SerializedName("phone")
        public List<PhoneDTO> phone;

        /**
         * Element of the service list; its fields match VisitDTO, SystemDTO and MasterDTO one for
         * one.
         */
        public static class ServiceDTO {
            @SerializedName("id")
            public int id;
            /**
             * provinceText, cityText and areaText come from their own keys, separate from
             * itemProvince, itemCity and itemCounty; Gson fills each independently, so one of a
             * pair may be set while the other is null.
             */
            @SerializedName("province_text")
            public String provinceText;
            @SerializedName("city_text")
            public String cityText;
            @SerializedName("area_text")
            public String areaText;
            @SerializedName("item_province")
            public String itemProvince;
            @SerializedName("item_city")
            public String itemCity;
            @SerializedName("item_county")
            public String itemCounty;
            @SerializedName("second_class_text")
            public String secondClassText;
            @SerializedName("second_class")
            public String secondClass;
            /**
             * The price and area bounds are ints, so missing keys read as 0 and a value with a
             * fractional part does not fit; nothing checks that min is at most max.
             */
            @SerializedName("max_price")
            public int maxPrice;
            @SerializedName("min_price")
            public int minPrice;
            @SerializedName("max_area")
            public int maxArea;
            @SerializedName("min_area")
            public int minArea;
            @SerializedName("identity_text")
            public String identityText;
            /**
             * isThis and visitType are raw ints, with no constants here to name their values.
             */
            @SerializedName("is_this")
            public int isThis;
            @SerializedName("visit_type")
            public int visitType;
            /**
             * Uses the JSON spelling as its Java name, unlike the camel-case fields around it.
             */
            @SerializedName("record_url")
            public String record_url;
        }

        /**
         * Element of the visit list, with the same seventeen fields and keys as ServiceDTO.
         */
        public static class VisitDTO {
            @SerializedName("id")
            public int id;
            @SerializedName("province_text")
            public String provinceText;
            @SerializedName("city_text")
            public String cityText;
            @SerializedName("area_text")
            public String areaText;
            @SerializedName("item_province")
            public String itemProvince;
            @SerializedName("item_city")
            public String itemCity;
            @SerializedName("item_county")
            public String itemCounty;
            @SerializedName("second_class_text")
            public String secondClassText;
            @SerializedName("second_class")
            public String secondClass;
            /**
             * The same bounds as in ServiceDTO: ints that read 0 when absent, with no check on
             * their order.
             */
            @SerializedName("max_price")
            public int maxPrice;
            @SerializedName("min_price")
            public int minPrice;
            @SerializedName("max_area")
            public int maxArea;
            @SerializedName("min_area")
            public int minArea;
            @SerializedName("identity_text")
            public String identityText;
            @SerializedName("is_this")
            public int isThis;
            @SerializedName("visit_type")
            public int visitType;
            @SerializedName("record_url")
            public String record_url;
        }

        /**
         * Element of the system list, field for field the same as ServiceDTO.
         */
        public static class SystemDTO {
            @SerializedName("id")
            public int id;
            @SerializedName("province_text")
            public String provinceText;
            @SerializedName("city_text")
            public String cityText;
            @SerializedName("area_text")
            public String areaText;
            @SerializedName("item_province")
            public String itemProvince;
            @SerializedName("item_city")
            public String itemCity;
            @SerializedName("item_county")
            public String itemCounty;
            @SerializedName("second_class_text")
            public String secondClassText;
            @SerializedName("second_class")
            public String secondClass;
            @SerializedName("max_price")
            public int maxPrice;
            @SerializedName("min_price")
            public int minPrice;
            @SerializedName("max_area")
            public int maxArea;
            @SerializedName("min_area")
            public int minArea;
            @SerializedName("identity_text")
            public String identityText;
            @SerializedName("is_this")
            public int isThis;
            @SerializedName("visit_type")
            public int visitType;
            @SerializedName("record_url")
            public String record_url;
        }

        /**
         * Element of the master list, field for field the same as ServiceDTO.
         */
        public static class MasterDTO {
            @SerializedName("id")
            public int id;
            @SerializedName("province_text")
            public String provinceText;
            @SerializedName("city_text")
            public String cityText;
            @SerializedName("area_text")
            public String areaText;
            @SerializedName("item_province")
            public String itemProvince;
            @SerializedName("item_city")
            public String itemCity;
            @SerializedName("item_county")
            public String itemCounty;
            @SerializedName("second_class_text")
            public String secondClassText;
            @SerializedName("second_class")
            public String secondClass;
            @SerializedName("max_price")
            public int maxPrice;
            @SerializedName("min_price")
            public int minPrice;
            @SerializedName("max_area")
            public int maxArea;
            @SerializedName("min_area")
            public int minArea;
            @SerializedName("identity_text")
            public String identityText;
            @SerializedName("is_this")
            public int isThis;
            @SerializedName("visit_type")
            public int visitType;
            @SerializedName("record_url")
            public String record_url;
        }

        /**
         * Element of the phone list; it has every ServiceDTO field plus identity.
         */
        public static class PhoneDTO {
            @SerializedName("id")
            public int id;
            @SerializedName("province_text")
            public String provinceText;
            @SerializedName("city_text")
            public String cityText;
            @SerializedName("area_text")
            public String areaText;
            @SerializedName("item_province")
            public String itemProvince;
            @SerializedName("item_city")
            public String itemCity;
            @SerializedName("item_county")
            public String itemCounty;
            @SerializedName("second_class_text")
            public String secondClassText;
            @SerializedName("second_class")
            public String secondClass;
            @SerializedName("max_price")
            public int maxPrice;
            @SerializedName("min_price")
            public int minPrice;
            @SerializedName("max_area")
            public int maxArea;
            @SerializedName("min_area")
            public int minArea;
            @SerializedName("identity_text")
            public String identityText;
            @SerializedName("is_this")
            public int isThis;
            @SerializedName("visit_type")
            public int visitType;
            @SerializedName("record_url")
            public String record_url;
            /**
             * identity is an int read from the identity key and sits beside the string
             * identityText, which comes from a different key; the two are not linked here.
             */
            @SerializedName("identity")
            public int identity;
        }
    }
}
