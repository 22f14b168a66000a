/*
 * Wraps a single url string, with no annotation that renames its key.
 */
package com.taldavan.module_core.entity

data class UploadImage(val url: String)
