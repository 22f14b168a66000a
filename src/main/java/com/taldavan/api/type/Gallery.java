/*
 * Gallery entry bound by Gson. images fills imageUrl, and everyimage is an int flag whose values
 * are defined in the field's own comment.
 */
package com.taldavan.api.type;

import com.google.gson.annotations.SerializedName;

public class Gallery {

    @SerializedName("id")
    public String id;

    @SerializedName("images")
    public String imageUrl;

    @SerializedName("title")
    public String title;

    /*
    object_id 标的物id
     */
    @SerializedName("object_id")
    public String object_id;

    @SerializedName("count")
    public String count;


    @SerializedName("everyimage")
    public int everyiamg;  //0和1；0没权限 / 1有权限

}
