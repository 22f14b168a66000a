/*
 * Callback with two overloads, and implementers must provide both. One takes a map and three int
 * ids; the other takes the same plus agetypename and agetypecode.
 */
package com.taldavan.serviceapp.clickinterface;

import java.util.Map;

/*
 * @描述       联动
 *
 */
public interface IareaselectTypeinterface {

    void TagTypePopup(Map<String, Object> param, int provideid, int cityid, int countryid);

    void TagTypePopup(Map<String, Object> param, int provideid, int cityid, int countryid, String agetypename, String agetypecode);
}
