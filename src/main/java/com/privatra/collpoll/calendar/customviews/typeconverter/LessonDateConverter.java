/*
 * Room type converter that stores lesson DateTime values as strings and reads them back, using the
 * shared CalendarRepository formatter both ways; null and unparseable input become null.
 */
package com.privatra.collpoll.calendar.customviews.typeconverter;

import androidx.room.TypeConverter;

import com.privatra.collpoll.room.repository.CalendarRepository;

import org.joda.time.DateTime;

public class LessonDateConverter {
    @TypeConverter
    public static DateTime fromTimestamp(String dateTimeString) {
        if (dateTimeString != null) {
            try {
                DateTime dateTime = DateTime.parse(dateTimeString, CalendarRepository.formatter);
                // Rebuilding from millis keeps the same instant but places it in the default time
                // zone instead of the parsed one.
                return new DateTime(dateTime.getMillis());
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        return null;
    }

    @TypeConverter
    public static String toTimestamp(DateTime dateTime) {
        if (dateTime != null) {
            try {
                return CalendarRepository.formatter.print(dateTime);
            } catch (Exception e) {
                e.printStackTrace();
                return  null;
            }
        }
        return null;
    }
}
