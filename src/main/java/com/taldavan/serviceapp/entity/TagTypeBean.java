package com.taldavan.serviceapp.entity;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * One entry of a type picker (subject type, court, key state): the text shown and the value sent to the server.
 */
public class TagTypeBean implements IPickerViewData {
    private String name;
    private String type;

    public TagTypeBean(String name, String type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
