/*
 * Subclasses JCommonService unchanged, giving the JPush SDK an app-side service class.
 */
package com.taldavan.serviceapp.jpush;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
    //推送用的类在这
}
