/*
 * Has the same signature as INewTimeMorePopupinterface, yet is a distinct type and cannot be used
 * in its place.
 */
package com.taldavan.serviceapp.clickinterface;

import java.util.Map;

public interface ITimeMorePopupinterface {

    void ITimeMorePopup(Map<String, Object> timerange, String start_time, String endtime);
}
