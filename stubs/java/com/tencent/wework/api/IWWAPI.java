/*
 * Stand-in for the WeWork (WeCom) SDK's IWWAPI (not served): the app's link to the WeCom app.
 */
package com.tencent.wework.api;

import com.tencent.wework.api.model.BaseMessage;

public interface IWWAPI {
    boolean registerApp(String schema);

    boolean sendMessage(BaseMessage message);
}
