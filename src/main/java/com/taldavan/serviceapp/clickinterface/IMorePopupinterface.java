/*
 * Callback receiving a single map from String keys to Object values.
 */
package com.taldavan.serviceapp.clickinterface;

import java.util.Map;

/*
 * @描述   二三类接口
 *
 */
public interface IMorePopupinterface {

    void MorePopup(Map<String, Object> maparry);
}
