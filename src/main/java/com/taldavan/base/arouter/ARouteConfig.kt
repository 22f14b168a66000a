/*
 * Sets up ARouter for the app with logging and debug mode on; call it once with the Application.
 */
package com.taldavan.base.arouter

import android.app.Application

import com.alibaba.android.arouter.launcher.ARouter

class ARouteConfig {

    companion object {

        fun initRouter(app:Application) {
            // 这两行必须写在init之前，否则这些配置在init过程中将无效
            ARouter.openLog()
            ARouter.openDebug()

            ARouter.init(app)
        }
    }

}
