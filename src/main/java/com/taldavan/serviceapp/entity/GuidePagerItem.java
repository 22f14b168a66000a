package com.taldavan.serviceapp.entity;

/**
 * One page of the first-run guide: its picture, title and line of text.
 */
public class GuidePagerItem {
    public int logo;
    public String title;
    public String content;

    public GuidePagerItem(int logo, String title, String content) {
        this.logo = logo;
        this.title = title;
        this.content = content;
    }
}
