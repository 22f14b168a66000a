/*
 * Maps a product with image, name, price string, integer id and share URL, and is Serializable.
 */
package com.taldavan.api.type;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Product implements Serializable {

    @SerializedName("img_url")
    public String imgUrl;

    @SerializedName("name")
    public String name;

    @SerializedName("price")
    public String price;

    @SerializedName("product_id")
    public int productId;

    @SerializedName("share_url")
    public String shareUrl;
}
