/*
 * Pairs an Int name with an optional, mutable String value.
 */
package com.taldavan.module_court.entity

data class PersonItem(val name:Int, var value:String ?= null)
