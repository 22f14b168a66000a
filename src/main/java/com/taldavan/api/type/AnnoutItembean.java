/*
 * Item holding an image URL and two int flags. show starts at 0, so a fresh item counts as hidden
 * until setShow is called.
 */
package com.taldavan.api.type;

import com.google.gson.annotations.SerializedName;

public class AnnoutItembean {

    @SerializedName("imageUrl")
    public String imageUrl;
    public int show = 0; //1显示 ；0：不显示

    public int getIs_click() {
        return is_click;
    }

    public void setIs_click(int is_click) {
        this.is_click = is_click;
    }

    public int is_click; //是否点击

    public int isShow() {
        return show;
    }

    public void setShow(int show) {
        this.show = show;
    }
}
