/*
 * Gson-mapped app update response, holding the download url, the description text, and internal_v
 * read as an int version code into appCode.
 */
package com.taldavan.api.type;

import com.google.gson.annotations.SerializedName;

public class Update {

    /**
     * description : 1.升级sdk到合规版本
     * 2.代码优化,提升性能
     * 3.解决已知bug
     * internal_v : 51
     */

    @SerializedName("app_url")
    public String url;
    @SerializedName("description")
    public String desc;
    @SerializedName("internal_v")
    public int appCode;
}
