/*
 * Album item in which only img_url is renamed; the other fields bind by field name.
 */
package com.taldavan.api.type;

import com.google.gson.annotations.SerializedName;

public class HomeAblum {

    public String id;

    @SerializedName("img_url")
    public String imageUrl;

    public String src;

    public String title;

    public String sort;
}
