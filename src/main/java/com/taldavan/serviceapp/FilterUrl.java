package com.taldavan.serviceapp;

/**
 * The drop-down filters' current choice, shared by the menu adapter and its screen: the menu
 * last changed (position), its label, and the chosen province, city and class.
 */
public class FilterUrl {
    private static final FilterUrl INSTANCE = new FilterUrl();

    public int position;
    public String positionTitle;
    public String provinceCodeInfo;
    public String cityCodeInfo;
    public String secondClassInfo;

    public static FilterUrl instance() {
        return INSTANCE;
    }
}
