/*
 * Gson model of a title/value tree with three levels: each level's "children" key maps to a list
 * of the next nested class, and the third level has no children.
 */
package com.taldavan.api.config;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PrecisematAreabean {

    @SerializedName("title")
    public String title;
    @SerializedName("value")
    public String value;
    /**
     * The Java name differs from the JSON key, and the annotation alone drives the mapping; null
     * when "children" is absent.
     */
    @SerializedName("children")
    public List<Children> childrentwo;

    public static class Children {
        @SerializedName("title")
        public String title;
        @SerializedName("value")
        public String value;
        /**
         * Same "children" key as the top level, but typed to the innermost class, so the tree
         * stops at three levels.
         */
        @SerializedName("children")
        public List<childrenDTOS> childrenthree;

        public static class childrenDTOS {
            @SerializedName("title")
            public String title;
            @SerializedName("value")
            public String value;
        }
    }
}
