/*
 * Callback receiving one map from String keys to Object values, named param.
 */
package com.taldavan.serviceapp.clickinterface;

import java.util.Map;

public interface ITagMorePopupinterface {

    void MorePopup(Map<String, Object> param);
}
