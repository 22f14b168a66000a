/*
 * Gson model of an inspection form: a type name plus field descriptions carrying a name, tag type,
 * input type and option map.
 */
package com.taldavan.serviceapp.multitype;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class Inquest {
    @SerializedName("type_name")
    public String typeName;
    @SerializedName("fields")
    public List<Field> fields;


    public static class Field {
        @SerializedName("field")
        public String field;
        @SerializedName("name")
        public String name;
        @SerializedName("list_type")
        public String listType;
        @SerializedName("list")
        public Map<String, String> list;
        @SerializedName("tag_type")
        public String tagType;
        /**
         * The JSON key inputType is read into this field named type.
         */
        @SerializedName("inputType")
        public String type;
        /**
         * This field and key_select carry no annotation, so Gson matches them to JSON keys of the
         * same name.
         */
        public String value;

        public String key_select;//下拉框key_select
    }
}
