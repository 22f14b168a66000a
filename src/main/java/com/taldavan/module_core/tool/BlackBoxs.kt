/*
 * Encrypts and decrypts through a BlackBox built with the name "lpff". Any exception is logged and
 * the result becomes null.
 */
package com.taldavan.module_core.tool

import android.content.Context
import android.util.Log

object BlackBoxs {

    fun encrypt(context: Context, plaintext: String?): String? {
        val box = BlackBox(context, "lpff")
        // encrypt calls prepare() on each new box before using it.
        box.prepare()
        return encryptWith(box, plaintext)
    }

    fun encryptWith(box: BlackBox, plaintext: String?): String? {
        try {
            //加密
            return box.encrypt(plaintext)
        } catch (e: Exception) {
            // The exception is logged under the tag BlackBoxs and null is returned, so callers
            // must treat null as failure.
            Log.e("BlackBoxs", "[encrypt]", e)
        }
        return null
    }

    fun decrypt(context: Context, encryptText: String): String? {
        val box = BlackBox(context, "lpff")
        return decryptWith(box, encryptText)
    }

    fun decryptWith(box: BlackBox, encryptText: String): String? {
        try {
            //解密
            return box.decrypt(encryptText)
        } catch (e: Exception) {
            Log.e("BlackBoxs", "[decrypt]", e)
        }
        return null
    }
}
