/*
 * Groups a list of ImageForm entries, and the no-argument constructor leaves that list null.
 */
package com.taldavan.form.Item;

import java.util.List;

public class ItemImageForm {
    public List<ImageForm> imageForms;

    public ItemImageForm() {
    }

    public ItemImageForm(List<ImageForm> imageForms) {
        this.imageForms = imageForms;
    }
}
