/*
 * Holds four public String fields and declares no constructor, so each field starts null.
 */
package com.taldavan.serviceapp.entity;

public class DataAuction {
    public String orderNum;
    public String orderRate;
    public String shononNum;
    public String shononRate;
}
