/*
 * Holds an integer name, an optional hint, a flag, and a mutable value.
 */
package com.taldavan.module_court.entity

data class TextItem(val name: Int,
                    val hint: Int? = null,
                    val into: Boolean = false,
                    var value: String? = null
)
