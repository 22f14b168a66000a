/*
 * Pairs a logout item with an integer title and nothing else.
 */
package com.taldavan.module_core.entity

data class LogoutItem(
        val title: Int
)
