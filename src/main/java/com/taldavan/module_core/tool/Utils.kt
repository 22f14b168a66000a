/*
 * Opens two private SharedPreferences files: one named after the application's package and one
 * named "lpff".
 */
package com.taldavan.module_core.tool

import android.content.Context
import android.content.SharedPreferences

object Utils {

    fun getAppPreferences(context: Context): SharedPreferences =
        context
            .getSharedPreferences(context.applicationContext.packageName, Context.MODE_PRIVATE)


    fun getLpffPreferences(context: Context): SharedPreferences = context.getSharedPreferences("lpff", Context.MODE_PRIVATE)

}
