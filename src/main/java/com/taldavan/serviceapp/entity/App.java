/*
 * Holds a title, an icon and a number as ints. The two-argument constructor leaves number at 0,
 * and both constructors take title before icon.
 */
package com.taldavan.serviceapp.entity;

public class App {
    public int icon;

    public int title;

    public int number;

    public App(int title, int icon) {
        this.icon = icon;
        this.title = title;
    }

    public App(int title, int icon, int number) {
        this.icon = icon;
        this.title = title;
        this.number = number;
    }

}
