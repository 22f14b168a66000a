/*
 * Describes an address picker row whose three lists nest one level deeper each, so each province
 * entry can own a list of cities and each city a list of areas, and three code strings sit beside
 * them.
 */
package com.taldavan.form.Item;

import com.taldavan.form.Option;

import java.util.ArrayList;

public class ItemOptionAddressForm extends BaseItemForm {

    public String areaCode;

    public String cityCode;

    public String provinceCode;

    public ArrayList<Option> provinceList;

    public ArrayList<ArrayList<Option>> cityList;

    public ArrayList<ArrayList<ArrayList<Option>>> areaList;

    public ItemOptionAddressForm(String title, String value, Boolean enable) {
        super(title, value, enable);
    }

    /**
     * Starts the row disabled with no value, and the three code strings stay null until a caller
     * sets them.
     */
    public ItemOptionAddressForm(String title, ArrayList<Option> provinceList, ArrayList<ArrayList<Option>> cityList, ArrayList<ArrayList<ArrayList<Option>>> areaList) {
        super(title, null, false);
        this.provinceList = provinceList;
        this.cityList = cityList;
        this.areaList = areaList;
    }
}
