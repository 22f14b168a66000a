/*
 * Twelve constants with no fields or methods; each carries only name and ordinal.
 */
package com.taldavan.module_court.ui.schedule;

public enum InfoAttr {

    BASEINFO,
    INVEST,
    CERTIFICATES,
    ARREARS,
    SCHOOL,
    SUPPORT,
    PACKAGE,
    IMAGE,
    EXTERNAL,
    INTERNAL,
    SIGN,
    PANORAMIC

}
