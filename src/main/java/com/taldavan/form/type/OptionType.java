/*
 * Lists three option kinds, and ItemOptionForm defaults its optionType to TEXT.
 */
package com.taldavan.form.type;

public enum OptionType {
    TIME, TEXT, NUMBER
}
