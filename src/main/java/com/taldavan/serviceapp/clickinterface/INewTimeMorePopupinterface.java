/*
 * Callback receiving a time range map plus start and end time strings.
 */
package com.taldavan.serviceapp.clickinterface;

import java.util.Map;

public interface INewTimeMorePopupinterface {

    void ITimeMorePopup(Map<String, Object> timerange, String start_time, String endtime);
}
