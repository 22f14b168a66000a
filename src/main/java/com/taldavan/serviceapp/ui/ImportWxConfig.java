/*
 * Builds a WeChat IWXAPI handle for APP_ID on construction, registers the app, and exposes the
 * handle through api.
 */
package com.taldavan.serviceapp.ui;

import android.content.Context;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class ImportWxConfig {
    /**
     * APP_ID is read only during construction, so a new value applies only to instances built
     * afterwards.
     */
    public static String APP_ID = "YOUR_WX_APP_ID";
    private Context context;
    public IWXAPI api;
    public ImportWxConfig(Context context) {
        this.context = context;
        regToWx();
    }

    private void regToWx() {
        api = WXAPIFactory.createWXAPI(this.context,APP_ID,true);
        api.registerApp(APP_ID);
    }
}
