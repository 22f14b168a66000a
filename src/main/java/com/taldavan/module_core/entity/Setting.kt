/*
 * Holds one settings entry; only its value can change after it is built.
 */
package com.taldavan.module_core.entity

data class Setting(val icon: Int?, val title: Int, val into: Int? = null, val underline: Boolean = false, var value: String? = null)
