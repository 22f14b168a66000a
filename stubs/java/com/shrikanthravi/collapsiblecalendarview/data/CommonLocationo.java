/*
 * Stand-in for the CollapsibleCalendarView fork's CommonLocationo (not served): the last known
 * address, shared between screens.
 */
package com.shrikanthravi.collapsiblecalendarview.data;

public class CommonLocationo {
    public static String location;
}
