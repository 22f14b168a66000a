/*
 * Plain pair of a key and an integer value, with no JSON key annotations.
 */
package com.taldavan.api.type;

public class Label {

    public String key;

    public int value;
}
