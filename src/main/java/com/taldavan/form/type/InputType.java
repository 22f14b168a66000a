/*
 * Lists two input kinds, and ItemInputForm starts with TEXT unless a constructor supplies another.
 */
package com.taldavan.form.type;

public enum InputType {
    NUMBER, TEXT
}
