/*
 * Holds a province with its nested cities and areas, each carrying a code and a name. Only the
 * province implements IPickerViewData, and its name is the text shown on the picker wheel.
 */
package com.taldavan.form;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class Province implements IPickerViewData {

    public String code;
    public String name;
    public List<CityBean> city;

    @Override
    public String getPickerViewText() {
        return name;
    }

    public static class CityBean {

        public String code;
        public String name;
        public List<AreaBean> area;
    }

    public static class AreaBean {

        public String code;
        public String name;
    }
}
