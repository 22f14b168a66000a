/*
 * Wraps one integer name, compared by value as a data class.
 */
package com.taldavan.module_court.entity

data class UploadItem(val name: Int)
