/*
 * Wraps one integer title, compared by value as a data class.
 */
package com.taldavan.module_court.entity

data class TitleItem(val title: Int)
