/*
 * Editable item that passes its title, value and arrow flag to BaseItem and adds an optional hint
 * resource and an optional values array. Its constructors chain, so each extra field is set after
 * the narrower constructor has finished.
 */
package com.taldavan.base.entity

/**
 * @param hint 文本为空时，hint文本
 */
class EditItem : BaseItem {
    /**
     * Stays null unless a constructor that takes a hint is used.
     */
    var hint: Int? = null
    /**
     * Null unless a constructor that takes values is used; the array reference is stored as given.
     */
    var values: Array<String>? = null

    constructor(title: Int) : super(title)

    constructor(title: Int, hint: Int) : this(title) {
        this.hint = hint
    }

    constructor(title: Int, hint: Int, showArrow: Boolean) : this(title, showArrow) {
        this.hint = hint
    }

    constructor(title: Int, hint: Int, showArrow: Boolean, values: Array<String>) : this(
        title,
        hint,
        showArrow
    ) {
        this.values = values
    }

    constructor(title: Int, hint: Int, values: Array<String>) : this(title, hint) {
        this.values = values
    }

    constructor(title: Int, showArrow: Boolean) : super(title, showArrow)

    constructor(title: Int, showArrow: Boolean, values: Array<String>) : this(title, showArrow) {
        this.values = values
    }

    constructor(title: Int, values: Array<String>) : this(title) {
        this.values = values
    }

    constructor(title: Int, value: String?) : super(title, value)

    constructor(title: Int, value: String?, showArrow: Boolean) : super(title, value, showArrow)

    /**
     * Goes through the value constructor first, so BaseItem already holds value and showArrow when
     * hint is set.
     */
    constructor(title: Int, hint: Int, value: String?, showArrow: Boolean) : this(
        title,
        value,
        showArrow
    ) {
        this.hint = hint
    }

    constructor(title: Int, hint: Int, value: String?, showArrow: Boolean, values: Array<String>) : this(
        title,
        hint,
        value,
        showArrow
    ) {
        this.values = values
    }
}
