/*
 * Plain holder for an id and a realname, both bound by field name.
 */
package com.taldavan.api.type;

public class Accompany {

    public String id;
    public String realname;
}
