/*
 * Holds an id and an image path, read from img_path into url.
 */
package com.taldavan.api.type;

import com.google.gson.annotations.SerializedName;

public class Panorama {

    public String id;
    @SerializedName("img_path")
    public String url;
}
