/*
 * Static helpers for the calendar screens. They parse "yyyy-MM-dd" dates with optional "HH:mm:ss"
 * times into Joda DateTime values, count whole days between two such pairs, and hold month-name
 * formatters. Other helpers build zero-padded date keys, check the stored user's role, collect the
 * names of selected filters, convert dp to pixels and test whether an instant falls today.
 */
package com.privatra.collpoll.calendar;

import android.content.Context;

import com.privatra.collpoll.calendar.customviews.dto.CalendarFilter;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.dto.User;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class CalendarUtils {

    public static DateTime getDateTimeFromString(String date, String time) {
        DateTimeFormatter formatter;
        DateTime result = null;


        // A null date yields null, and a null time means midnight. Input that does not match the
        // pattern makes parse throw IllegalArgumentException.
        if (date != null) {
            String dateToBeParsed = String.format(
                    "%s %s",
                    date,
                    time == null ? "00:00:00" : time);

            formatter = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
            result = (DateTime.parse(dateToBeParsed.trim(), formatter));
            // The value is rebuilt from its instant, so it carries the default time zone and ISO
            // chronology rather than whatever the parser attached.
            result = new DateTime(result.getMillis());
        }

        return result;
    }

    public static int getDaysInBetween(String startDate, String endDate, String startTime, String endTime) {
        DateTimeFormatter formatter;
        int result = 0;

        // A missing date gives 0, the same result as two times on one day.
        if (startDate == null || endDate == null)
            return result;


        String dateToBeParsedStart = String.format(
                "%s %s",
                startDate,
                startTime == null ? "00:00:00" : startTime);

        String dateToBeParsedEnd = String.format(
                "%s %s",
                endDate,
                endTime == null ? "00:00:00" : endTime);

        formatter = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
        DateTime startDateResult = (DateTime.parse(dateToBeParsedStart.trim(), formatter));
        startDateResult = new DateTime(startDateResult.getMillis());

        DateTime endDateResult = (DateTime.parse(dateToBeParsedEnd.trim(), formatter));
        endDateResult = new DateTime(endDateResult.getMillis());


        // Only whole days count, and end before start gives a negative number. For example, 23:00
        // on one day to 01:00 on the next gives 0.
        result = Days.daysBetween(
                startDateResult,
                endDateResult
        ).getDays();

        return result;
    }


    /**
     * These formatters give the full and the abbreviated month name in the default locale. They
     * are public and not final, so they can be reassigned.
     */
    public static DateTimeFormatter formatter = DateTimeFormat.forPattern("MMMM");

    public static DateTimeFormatter partFormatter = DateTimeFormat.forPattern("MMM");

    public static String getMonthTag(int year, int month, int day) {
        String tag;

        // "00" pads single digits to two places and keeps longer values whole.
        DecimalFormat format = new DecimalFormat("00", DecimalFormatSymbols.getInstance(Locale.US));

        String month_String = format.format(month);
        String day_String = format.format(day);

        // The year is not padded. For example, year 12, month 3, day 7 gives "12-03-07".
        tag = String.format(
                Locale.US,
                "%d-%s-%s",
                year,
                month_String,
                day_String
        );

        return tag;
    }

    public static boolean isAdmin(Context context) {
        User user = Utils.getUserDetails(context);
        // A missing user or role counts as not an admin. The two role names are compared ignoring
        // case.
        if (user == null || user.getUserType() == null) return false;
        return user.getUserType().equalsIgnoreCase("administrator") ||
                user.getUserType().equalsIgnoreCase("collpoll-admin");
    }

    public static List<String> parameterBuilder(List<CalendarFilter> calendarFilterList) {
        // Null or empty input returns null rather than an empty list. Otherwise the result keeps
        // the input order and may be empty when no filter is on.
        if (calendarFilterList == null || calendarFilterList.size() == 0)
            return null;

        List<String> moduleFilterList = new ArrayList<>();

        for (int i = 0; i < calendarFilterList.size(); i++) {
            if (calendarFilterList.get(i).isFilterStatus()) {
                moduleFilterList.add(calendarFilterList.get(i).getFilterName());
            }

        }

        return moduleFilterList;
    }

    public static int convertDipToPixels(Context context, float dipValue) {
        // Adding 0.5 before truncating rounds positive results to the nearest pixel. For example,
        // 3 dp at density 2.625 gives 7.875 + 0.5, which truncates to 8.
        return (int) (dipValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static boolean isToday(DateTime dateTime) {
        // The date is taken in the DateTime's own zone and compared with today's date in the
        // default zone.
        return dateTime.toLocalDate().equals(new LocalDate());
    }
}
