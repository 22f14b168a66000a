/*
 * Pairs a category with an integer title; no text is stored.
 */
package com.taldavan.module_core.entity

data class Category(
        val title: Int
)
