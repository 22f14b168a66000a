/*
 * Wraps one name string, set through its only constructor.
 */
package com.taldavan.serviceapp.entity;

public class CaseType {
    public String name;

    public CaseType(String name) {
        this.name = name;
    }

}
