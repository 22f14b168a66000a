/*
 * Gson model for a response whose data is a list of entries, each with a name, an image URL and an
 * id.
 */
package com.taldavan.serviceapp.entity;

import com.contrarywind.interfaces.IPickerViewData;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ZipaiBean {

    @SerializedName("data")
    public List<DataDTO> data;
    @SerializedName("message")
    public String message;
    @SerializedName("status")
    public int status;

    public static class DataDTO implements IPickerViewData {

        @SerializedName("realname")
        public String realname;
        @SerializedName("img_url")
        public String imgUrl;
        @SerializedName("id")
        public String id;

        /**
         * Implementing IPickerViewData lets the list go straight into a picker, which labels each
         * entry by its realname.
         */
        @Override
        public String getPickerViewText() {
          return realname;
        }
    }
}
