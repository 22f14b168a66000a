package com.taldavan.form;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * One entry of a picker: the wheel shows the name, the form keeps the value.
 */
public class Option implements IPickerViewData {

    public String name;
    public String value;

    public Option(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
