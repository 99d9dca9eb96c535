/*
 * Date helpers for message timestamps. Timestamps come as "yyyy-MM-dd HH:mm:ss" (sometimes with a
 * trailing ".0"): createdTimestamp in India time (Utils.getCurrentIST) and createdTimestampInUtc in
 * UTC (Utils.getCurrentUTC). Today and yesterday are judged by the India calendar date.
 */
package com.privatra.collpoll.directmessaging;

import com.privatra.collpoll.common.Constants;
import com.privatra.collpoll.common.Utils;

import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;
import org.joda.time.LocalDateTime;
import org.joda.time.format.DateTimeFormat;

public class DMUtils {

    private static final DateTimeZone IST = DateTimeZone.forID("Asia/Kolkata");

    private static LocalDateTime parse(String timestamp) {
        return Constants.CURRENT_TIME_DATE_FORMATTER.parseLocalDateTime(Utils.formatDateWithTrailingZero(timestamp));
    }

    public static boolean isToday(String createdTimestamp) {
        return parse(createdTimestamp).toLocalDate().equals(LocalDate.now(IST));
    }

    public static boolean isYesterday(String createdTimestamp) {
        return parse(createdTimestamp).toLocalDate().equals(LocalDate.now(IST).minusDays(1));
    }

    /** The date of a message for a section header, e.g. "Nov 18, 2024". */
    public static String getReadableDate(String createdTimestamp) {
        return DateTimeFormat.forPattern("MMM dd, yyyy").print(parse(createdTimestamp));
    }

    /** Milliseconds since the epoch of a UTC timestamp. */
    public static long getEpochFromDateTime(String utcTimestamp) {
        return parse(utcTimestamp).toDateTime(DateTimeZone.UTC).getMillis();
    }

    /** The time of day of a message, e.g. "4:05 PM". */
    public static String getCreatedDateTime(String createdTimestamp) {
        return DateTimeFormat.forPattern("h:mm a").print(parse(createdTimestamp));
    }
}
