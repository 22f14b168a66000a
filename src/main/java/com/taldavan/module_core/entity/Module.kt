/*
 * Pairs an integer title with an integer icon; no strings stored.
 */
package com.taldavan.module_core.entity

data class Module(
        val title: Int,
        val icon: Int
)
