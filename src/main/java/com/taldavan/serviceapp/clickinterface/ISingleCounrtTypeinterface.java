/*
 * Callback receiving a parameter map plus two strings, agetype_name and countryname.
 */
package com.taldavan.serviceapp.clickinterface;

import java.util.Map;

/*
 * @描述       法院类型接口
 *
 */
public interface ISingleCounrtTypeinterface {
    void counrtTypePopup(Map<String, Object> param, String agetype_name, String countryname);
}
