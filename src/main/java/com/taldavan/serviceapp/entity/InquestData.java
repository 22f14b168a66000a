/*
 * Generic holder of a title, a list of T and a boxed isExpand flag that stays null until assigned.
 */
package com.taldavan.serviceapp.entity;

import java.util.List;

public class InquestData<T> {
    public String title;
    public Boolean isExpand;
    public List<T> data;
}
