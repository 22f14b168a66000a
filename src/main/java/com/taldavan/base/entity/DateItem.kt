/*
 * Item whose title, optional value and arrow flag go to BaseItem, plus a DateType that defaults to
 * DATE.
 */
package com.taldavan.base.entity

/**
 * @param type 日期类型
 */
class DateItem : BaseItem {
    /**
     * Constructors without a type leave DATE here; the ones that take a type set it after the base
     * constructor runs.
     */
    var type: DateType = DateType.DATE

    constructor(title: Int) : super(title)

    constructor(title: Int, showArrow: Boolean) : super(title, showArrow)

    constructor(title: Int, type: DateType) : this(title) {
        this.type = type
    }

    constructor(title: Int, value: String) : super(title, value)

    constructor(title: Int, value: String, showArrow: Boolean) : super(title, value, showArrow)

    constructor(title: Int, value: String, showArrow: Boolean, type: DateType) : this(
        title,
        value,
        showArrow
    ) {
        this.type = type
    }
}
