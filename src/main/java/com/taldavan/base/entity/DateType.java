/*
 * Enum with two constants, DATE and TIME, and no state.
 */
package com.taldavan.base.entity;

public enum DateType {
    DATE, TIME;

    DateType() {
    }
}
