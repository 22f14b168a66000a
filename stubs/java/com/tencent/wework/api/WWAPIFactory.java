/*
 * Stand-in for the WeWork (WeCom) SDK's WWAPIFactory (not served). Sharing goes to an outside
 * service (the WeCom app), so the stand-in only lets the code run: registering succeeds and a
 * message is not sent (sendMessage reports false).
 */
package com.tencent.wework.api;

import android.content.Context;
import android.util.Log;

import com.tencent.wework.api.model.BaseMessage;

public class WWAPIFactory {
    private WWAPIFactory() {
    }

    public static IWWAPI createWWAPI(Context context) {
        return new IWWAPI() {
            @Override
            public boolean registerApp(String schema) {
                return true;
            }

            @Override
            public boolean sendMessage(BaseMessage message) {
                Log.i("WWAPI", "WeCom share not available: " + message.getClass().getSimpleName());
                return false;
            }
        };
    }
}
