/*
 * Item with no fields of its own; all four constructors pass their arguments unchanged to
 * BaseItem.
 */
package com.taldavan.base.entity

class MultiEditItem : BaseItem {
    constructor(title: Int) : super(title)

    constructor(title: Int, showArrow: Boolean) : super(title, showArrow)

    constructor(title: Int, value: String) : super(title, value)

    constructor(title: Int, value: String, showArrow: Boolean) : super(title, value, showArrow)
}
