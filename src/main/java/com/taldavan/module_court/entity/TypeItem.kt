/*
 * Pairs an integer type with a string value; equality compares both.
 */
package com.taldavan.module_court.entity

data class TypeItem(
        val type: Int,
        val value: String
)
