/*
 * Callback receiving, in one call, a map from Integer keys to Boolean flags.
 */
package com.taldavan.serviceapp.clickinterface;

import java.util.HashMap;

/*
 * @描述      法院类型多选接口
 *
 */
public interface IMoreCounrtTypeinterface {

    void counrtTypePopup(HashMap<Integer, Boolean> alsetmap);
}
