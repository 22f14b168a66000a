package com.taldavan.serviceapp.calendardemo;

/**
 * One cell of the month grid: a weekday title, an empty cell before the first day, or a day
 * (million = its midnight in ms, day = its number).
 */
public class DateEntity {
    private String day = "";
    private long million;

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public long getMillion() {
        return million;
    }

    public void setMillion(long million) {
        this.million = million;
    }

    /**
     * Whether the cell is a day that can be picked.
     */
    public boolean isDate() {
        return million > 0;
    }
}
