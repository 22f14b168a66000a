/*
 * Describes a named group of fields, each with a name, input kind and optional map of choices.
 */
package com.taldavan.api.type;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class Inquest {

    @SerializedName("fields")
    public List<Field> fields;

    @SerializedName("type_name")
    public String typeName;

    public static class Field {

        @SerializedName("field")
        public String field;

        @SerializedName("name")
        public String name;

        @SerializedName("tag_type")
        public String tagType;

        /**
         * Read from inputType, the only camel-case key in this class.
         */
        @SerializedName("inputType")
        public String type;

        /**
         * Decoded from a JSON object whose keys and values become strings.
         */
        @SerializedName("list")
        public Map<String, String> list;

        @SerializedName("list_type")
        public String listType;

        /**
         * Neither this nor value carries an annotation, so with default Gson settings each maps to
         * a key named after the field itself.
         */
        public String key_select;

        public String value;
    }
}
