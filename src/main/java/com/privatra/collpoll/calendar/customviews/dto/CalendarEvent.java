/*
 * Room entity for stored calendar events, also Serializable. Start and end are kept as text, a
 * date string plus an optional time string, and the two getters build a Joda DateTime from them on
 * each call. The ignored DateTime fields are used only when the matching date string is null, and
 * null comes back when both are absent.
 */
package com.privatra.collpoll.calendar.customviews.dto;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.io.Serializable;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

@Entity(tableName = "CALENDAR_EVENTS")
public class CalendarEvent implements Serializable {

    /**
     * Room fills this in on insert while it is null; it is separate from id, which is never
     * generated.
     */
    @PrimaryKey(autoGenerate = true)
    public Integer _id;
    public Integer id;
    public String name;
    public String starts;
    public String ends;
    public String startTime;
    public boolean allDay;

    public String mStartTime;
    public String mStarts;
    public String endTime;
    public String type;

    /**
     * Not stored by Room, so it is null on rows read back from the table; getStartDateTime falls
     * back to it only when starts is null.
     */
    @Ignore
    public DateTime startDateTime;

    @Ignore
    public DateTime endDateTime;

    public DateTime getEndDateTime() {

        // The text fields win over endDateTime: when ends is set, endDateTime is ignored even if
        // present.
        if(ends == null && endDateTime == null){
            return null;
        }
        else if(ends!=null) {
            DateTimeFormatter formatter = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
            // ends must be yyyy-MM-dd and endTime HH:mm:ss; a null or empty endTime becomes
            // 00:00:00, so ends alone parses as the start of that day. Text that does not match
            // the pattern makes the parse throw IllegalArgumentException.
            String dateTime = String.format(Locale.getDefault(), "%s %s", ends, endTime != null && !endTime.isEmpty() ? endTime : "00:00:00");

            return new DateTime(DateTime.parse(dateTime, formatter).getMillis());
        }
        else{
            return endDateTime;
        }
    }

    public DateTime getStartDateTime() {
        if(starts == null && startDateTime == null){
            return null;
        }

        else if(starts !=null) {
            DateTimeFormatter formatter = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
            // Same rule as for the end: a null or empty startTime means midnight.
            String dateTime = String.format(Locale.getDefault(), "%s %s", starts, startTime != null && !startTime.isEmpty() ? startTime : "00:00:00");

            return new DateTime(DateTime.parse(dateTime, formatter).getMillis());
        }
        else {
            return startDateTime;
        }
    }

    public String getEndTime() {
        return endTime;
    }

    public String getEnds() {
        return ends;
    }

    public Integer getId() {
        return id;
    }

    public String getMStartTime() {
        return mStartTime;
    }

    public String getMStarts() {
        return mStarts;
    }

    public String getName() {
        return name;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getStarts() {
        return starts;
    }

    public String getType() {
        return type;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setEnds(String ends) {
        this.ends = ends;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setMStartTime(String mStartTime) {
        this.mStartTime = mStartTime;
    }

    public void setMStarts(String mStarts) {
        this.mStarts = mStarts;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStarts(String starts) {
        this.starts = starts;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isAllDay() {
        return allDay;
    }

    public void setAllDay(boolean allDay) {
        this.allDay = allDay;
    }

    public Integer get_id() {
        return _id;
    }

    public void set_id(Integer _id) {
        this._id = _id;
    }

}
