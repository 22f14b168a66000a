/*
 * Stand-in for CosmoCalendar's Day (not served): one calendar day, at midnight.
 */
package com.applikeysolutions.cosmocalendar.model;

import java.util.Calendar;

public class Day {
    private final Calendar calendar;

    public Day(Calendar calendar) {
        this.calendar = calendar;
    }

    public Calendar getCalendar() {
        return calendar;
    }
}
