/*
 * Wraps one image path, which Gson reads and writes under the JSON name url.
 */
package com.taldavan.form.Item;

import com.google.gson.annotations.SerializedName;

public class ImageForm {
    @SerializedName("url")
    public String file;

    public ImageForm() {
    }

    public ImageForm(String file) {
        this.file = file;
    }
}
