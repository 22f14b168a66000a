package com.taldavan.serviceapp.entity;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * One city (or 全部) of the city picker: its name and area code.
 */
public class CityTypeBean implements IPickerViewData {
    private String name;
    private String type;

    public CityTypeBean(String name, String type) {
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
