package com.taldavan.serviceapp.entity;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * One choice of the subject-type picker: full name, short name and the type value sent to the server.
 */
public class GetObjectBeanPick implements IPickerViewData {
    private String name;
    private String abbr;
    private String type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAbbr() {
        return abbr;
    }

    public void setAbbr(String abbr) {
        this.abbr = abbr;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
