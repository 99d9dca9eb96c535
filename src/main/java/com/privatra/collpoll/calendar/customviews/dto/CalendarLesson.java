/*
 * Room entity for lessons, also Serializable. Unlike CalendarEvent, the table stores the start and
 * end as Joda DateTime values through LessonDateConverter, while the raw starts and ends strings
 * and the colour live only in memory. The DateTime getters prefer the strings when they are set,
 * so an object filled from text reports parsed times. One read back from the database, where those
 * strings are null, reports the stored values.
 */
package com.privatra.collpoll.calendar.customviews.dto;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.privatra.collpoll.calendar.customviews.typeconverter.LessonDateConverter;

import java.io.Serializable;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

@Entity(tableName = "CALENDAR_LESSONS")
public class CalendarLesson implements Serializable{

    @PrimaryKey
    public Integer id;

    public String title;

    /**
     * Ignored by Room, so it is null on rows loaded from the table; when set it must hold the full
     * yyyy-MM-dd HH:mm:ss text.
     */
    @Ignore
    public String starts;

    @Ignore
    public String ends;

    /**
     * Persisted through LessonDateConverter; getStartDateTime returns it only when starts is null.
     */
    @TypeConverters(LessonDateConverter.class)
    public DateTime startDateTime;

    @TypeConverters(LessonDateConverter.class)
    public DateTime endDateTime;

    public String name;

    public String className;

    /**
     * Read through isCancelled() and set through setCancelled.
     */
    public boolean isCancelled;

    public String venue;

    /**
     * Kept only in memory; the events list fragment copies a TimeLine colour into it before
     * display.
     */
    @Ignore
    public String color;

    public Integer classId;

    public String courseName;

    public String programmeName;

    public String description;

    public String faculty;

    public String filterName;

    public DateTime getEndDateTime() {
        if(ends == null && endDateTime == null){
            return null;
        }

        else if(ends != null) {
            // The whole date and time must be in ends itself; unlike CalendarEvent there is no
            // separate time part and no midnight default. Text that does not match the pattern
            // throws IllegalArgumentException.
            DateTimeFormatter formatter = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
            return new DateTime(DateTime.parse(ends, formatter).getMillis());
        }
        else{
            return endDateTime;
        }
    }

    public DateTime getStartDateTime() {
        if(starts == null && startDateTime == null){
            return null;
        }

        else if(starts != null) {
            DateTimeFormatter formatter = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
            // Each call reparses starts and returns a new object, so setStartDateTime has no
            // effect on the result while starts is set.
            return new DateTime(DateTime.parse(starts, formatter).getMillis());
        }
        else{
            return startDateTime;
        }
    }

    public Integer getClassId() {
        return classId;
    }

    public String getClassName() {
        return className;
    }

    public String getColor() {
        return color;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getDescription() {
        return description;
    }

    public String getFaculty() {
        return faculty;
    }

    public String getFilterName() {
        return filterName;
    }

    public boolean isCancelled() {
        return isCancelled;
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getProgrammeName() {
        return programmeName;
    }

    public String getTitle() {
        return title;
    }

    public String getVenue() {
        return venue;
    }

    public void setCancelled(boolean cancelled) {
        isCancelled = cancelled;
    }

    public void setClassId(Integer classId) {
        this.classId = classId;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEndDateTime(DateTime endDateTime) {
        this.endDateTime = endDateTime;
    }

    public void setFaculty(String faculty) {
        this.faculty = faculty;
    }

    public void setFilterName(String filterName) {
        this.filterName = filterName;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProgrammeName(String programmeName) {
        this.programmeName = programmeName;
    }

    public void setStartDateTime(DateTime startDateTime) {
        this.startDateTime = startDateTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVenue(String venue) {
        this.venue = venue;
    }
}
