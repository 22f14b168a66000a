/*
 * Holds an optional url string that defaults to null.
 */
package com.taldavan.module_court.entity

data class UploadImageItem( val url: String? = null)
