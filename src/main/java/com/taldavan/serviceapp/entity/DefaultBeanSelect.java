package com.taldavan.serviceapp.entity;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * One choice of the sort picker (全部/是/否): its text and whether it is selected.
 */
public class DefaultBeanSelect implements IPickerViewData {
    private String name;
    private boolean select;

    public DefaultBeanSelect(String name, boolean select) {
        this.name = name;
        this.select = select;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
