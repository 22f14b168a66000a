/*
 * Wraps a single Int in name, with no Gson mapping annotations.
 */
package com.taldavan.module_court.entity

data class SignItem(
    val name: Int,
)
