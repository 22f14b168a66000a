package com.taldavan.module_core.tool

import android.content.Context
import android.util.Base64
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Encrypts short secrets (the log-in token) with AES-GCM. The key is made once by prepare() and
 * kept in the app's private preferences file of the given name; each text gets its own IV, stored
 * in front of the cipher text, all as Base64.
 */
class BlackBox(private val context: Context, private val name: String) {
    private val preferences get() = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    /** Makes the key if there is none yet. */
    fun prepare() {
        if (preferences.getString(KEY, null) != null) return
        val generator = KeyGenerator.getInstance("AES")
        generator.init(256)
        val encoded = Base64.encodeToString(generator.generateKey().encoded, Base64.NO_WRAP)
        preferences.edit().putString(KEY, encoded).commit()
    }

    private fun key(): SecretKey {
        val encoded = preferences.getString(KEY, null) ?: throw IllegalStateException("no key: prepare() first")
        return SecretKeySpec(Base64.decode(encoded, Base64.NO_WRAP), "AES")
    }

    /** The cipher text of a text (null for null). */
    fun encrypt(plaintext: String?): String? {
        if (plaintext == null) return null
        val iv = ByteArray(IV_SIZE).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, key(), GCMParameterSpec(TAG_BITS, iv))
        return Base64.encodeToString(iv + cipher.doFinal(plaintext.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
    }

    /** The text back; throws when the key is missing or the text was not made with it. */
    fun decrypt(encryptText: String): String {
        val bytes = Base64.decode(encryptText, Base64.NO_WRAP)
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.DECRYPT_MODE, key(), GCMParameterSpec(TAG_BITS, bytes, 0, IV_SIZE))
        return String(cipher.doFinal(bytes, IV_SIZE, bytes.size - IV_SIZE), Charsets.UTF_8)
    }

    private companion object {
        const val KEY = "black_box_key"
        const val TRANSFORMATION = "AES/GCM/NoPadding"
        const val IV_SIZE = 12
        const val TAG_BITS = 128
    }
}
