/*
 * Callback receiving a parameter map, a name, a value and two ints, i and sign.
 */
package com.taldavan.serviceapp.clickinterface;

import java.util.Map;

/*
 * @描述   二三类接口
 *
 */
public interface IMoreFourPopupinterface {

    void MoreFourPopup(Map<String, Object> map, String name, String value, int i, int sign);
}
