package com.taldavan.serviceapp.calendardemo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates of the month grid. Dates are read as yyyy-MM-dd or yyyy-MM and given back as yyyy-MM-dd.
 */
public class DataUtils {
    private static final String DAY = "yyyy-MM-dd";

    private static Calendar parse(String date) {
        Calendar calendar = Calendar.getInstance();
        try {
            Date parsed = date.length() > 7
                    ? new SimpleDateFormat(DAY, Locale.CHINA).parse(date)
                    : new SimpleDateFormat("yyyy-MM", Locale.CHINA).parse(date);
            calendar.setTime(parsed);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    /**
     * The cells of the month of date: an empty cell for each weekday before the 1st (weeks start on
     * Sunday), then one cell per day.
     */
    public static ArrayList<DateEntity> getMonth(String date) {
        Calendar calendar = parse(date);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        ArrayList<DateEntity> cells = new ArrayList<>();
        int blanks = calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        for (int i = 0; i < blanks; i++) {
            cells.add(new DateEntity());
        }
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int i = 1; i <= days; i++) {
            calendar.set(Calendar.DAY_OF_MONTH, i);
            DateEntity entity = new DateEntity();
            entity.setDay(String.valueOf(i));
            entity.setMillion(calendar.getTimeInMillis());
            cells.add(entity);
        }
        return cells;
    }

    /**
     * The date months months away (negative: back), e.g. ("2021-03", -1) gives "2021-02-01".
     */
    public static String getSomeMonthDay(String date, int months) {
        Calendar calendar = parse(date);
        calendar.add(Calendar.MONTH, months);
        return new SimpleDateFormat(DAY, Locale.CHINA).format(calendar.getTime());
    }

    public static String formatDate(String date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(parse(date).getTime());
    }

    public static String formatDateTime(long millis) {
        return new SimpleDateFormat(DAY, Locale.CHINA).format(new Date(millis));
    }
}
