/*
 * Callback receiving a parameter map plus a country code and a country name.
 */
package com.taldavan.serviceapp.clickinterface;

import java.util.Map;

public interface ISingleTagTypeinterface {

    void TagTypePopup(Map<String, Object> param, String countrycode, String countryname);
}
