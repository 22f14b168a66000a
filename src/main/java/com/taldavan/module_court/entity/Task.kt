/*
 * Holds one string id, with data-class equality, hashing and copy.
 */
package com.taldavan.module_court.entity

data class Task(
        val id: String
)
