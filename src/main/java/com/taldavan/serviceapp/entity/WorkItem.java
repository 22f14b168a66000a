/*
 * Groups an int title with a list of App entries; the list is stored as passed, not copied.
 */
package com.taldavan.serviceapp.entity;

import java.util.List;

/**
 * 主页面工具集合实体
 */

public class WorkItem {
    //名字
    public int title;

    public List<App> apps;

    public WorkItem(int title, List<App> apps) {
        this.title = title;
        this.apps = apps;
    }

}
