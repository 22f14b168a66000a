/*
 * Holds a single id string, with no JSON key mapping declared.
 */
package com.taldavan.module_court.entity

data class Judges(
    val id: String  ///ID
)
