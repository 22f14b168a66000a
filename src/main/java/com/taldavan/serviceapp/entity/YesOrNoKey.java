package com.taldavan.serviceapp.entity;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * One choice of the has-key picker (全部/有钥匙/无钥匙): its text and whether it is selected.
 */
public class YesOrNoKey implements IPickerViewData {
    private String name;
    private boolean select;

    public YesOrNoKey(String name, boolean select) {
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
