/*
 * Item that adds an optional hint resource and an into flag to BaseItem. The longer constructors
 * build on the shorter ones, setting hint and then into after the base fields.
 */
package com.taldavan.base.entity

/**
 * @param title 标题
 */
class TextItem : BaseItem {
    var hint: Int? = null
    /**
     * Stays false unless the five-argument constructor sets it.
     */
    var into: Boolean = false

    constructor(title: Int) : super(title)

    constructor(title: Int, value: String) : super(title, value)

    constructor(title: Int, hint: Int) : this(title) {
        this.hint = hint
    }

    constructor(title: Int, value: String, showArrow: Boolean) : super(title, value, showArrow)

    constructor(title: Int, value: String, hint: Int, showArrow: Boolean) : this(title, value, showArrow) {
        this.hint = hint
    }

    constructor(title: Int, value: String, hint: Int, showArrow: Boolean, into: Boolean) : this(title, value, hint, showArrow) {
        this.into = into
    }
}
