/*
 * Describes one gallery entry, either by a default image id or by path and name with an optional
 * point value, and isSelected starts false.
 */
package com.taldavan.form.Item;

public class ItemGallery {
    public String path;
    public String name;
    public int defaultImg;
    public int point;
    public Boolean isSelected=false;
    public ItemGallery(int defaultImg) {
        this.defaultImg = defaultImg;
    }

    public ItemGallery(String path, String name, int point) {
        this.path = path;
        this.name = name;
        this.point = point;

    }
    public ItemGallery(String path, String name) {
        this.path = path;
        this.name = name;

    }
}
