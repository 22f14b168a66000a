/*
 * Maps one image entry from JSON, where several field names differ from their keys, such as id
 * from img_id and imageUrl from images.
 */
package com.taldavan.api.type;

import com.google.gson.annotations.SerializedName;

public class Image {

    @SerializedName("count")
    public String count;

    @SerializedName("img_id")
    public String id;

    @SerializedName("images")
    public String imageUrl;

    @SerializedName("object_id")
    public String object_id;

    @SerializedName("title")
    public String title;

    @SerializedName("url")
    public String url;
}
