/*
 * Plain mutable holder for one calendar day: its day and month as numbers and as text, its year,
 * flags for today and for belonging to the current month, and a list of events. It has no logic;
 * each getter returns what the matching setter stored, with numbers defaulting to 0, flags to
 * false and text to null.
 */
package com.privatra.collpoll.calendar.customviews.dto;

import java.util.ArrayList;

public class CalendarDay {

    private String dayAsText;
    private int dayOfMonth;
    private boolean dayOfCurrentMonth;
    private int monthOfYear;
    private String monthAsText;
    private int year;
    private boolean today;
    /**
     * Untyped, so it may hold any mix of entries; it is null until setEvents is called, and
     * getEvents hands back this same list, so changes made through it show here.
     */
    private ArrayList<Object> events;

    public String getDayAsText() {
        return dayAsText;
    }

    public int getMonthOfYear() {
        return monthOfYear;
    }

    public String getMonthAsText() {
        return monthAsText;
    }

    public int getDayOfMonth() {
        return dayOfMonth;
    }

    public int getYear() {
        return year;
    }

    public boolean isToday() {
        return today;
    }

    public boolean isDayOfCurrentMonth() {
        return dayOfCurrentMonth;
    }

    public void setDayOfCurrentMonth(boolean dayOfCurrentMonth) {
        this.dayOfCurrentMonth = dayOfCurrentMonth;
    }

    public void setMonthOfYear(int monthOfYear) {
        this.monthOfYear = monthOfYear;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public void setDayAsText(String dayAsText) {
        this.dayAsText = dayAsText;
    }

    public void setMonthAsText(String monthAsText) {
        this.monthAsText = monthAsText;
    }

    public void setDayOfMonth(int dayOfMonth) {
        this.dayOfMonth = dayOfMonth;
    }

    public void setToday(boolean today) {
        this.today = today;
    }

    public ArrayList<Object> getEvents() {
        return events;
    }

    public void setEvents(ArrayList<Object> events) {
        this.events = events;
    }

}
