package com.taldavan.api.type;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Grabtype {

    public String id;

    public String name;

    /**
     * auctionsq 司法拍卖
     * labelsq 标签分类
     * entrustment 委托拍卖
     */
    public String type;

    /**
     * common 普通
     * special 医学
     */
    public String abbr;

    public String level;

    /**
     * The key class cannot be a Java field name, so it maps to typeList; its entries nest as
     * Grabtype.
     */
    @SerializedName("class")
    public ArrayList<Grabtype> typeList;

}
