/*
 * Serializable holder for one time line entry, ordered by its startTime text.
 * CalendarEventsListFragment receives a list of these in its arguments, matches each id to a
 * lesson id and copies the colour onto that lesson.
 */
package com.privatra.collpoll.calendar.customviews.dto;

import java.io.Serializable;

public class TimeLine implements Comparable<TimeLine>, Serializable {

    private Integer start;
    private Integer end;
    private String startTime;
    private String name;
    private Integer id;
    private String color;
    private Integer startOffset;
    private boolean firstOfItsType;
    private boolean lastOfItsType;
    private boolean extending;

    private Integer margin;
    private boolean cancelled;

    /**
     * Plain String comparison, so the order is chronological only when every startTime uses the
     * same fixed-width form: "09:00" sorts before "10:00", but "9:00" sorts after it. A null
     * startTime on this object throws NullPointerException.
     */
    @Override
    public int compareTo(TimeLine others) {
        return startTime.compareTo(others.getStartTime());
    }

    public String getColor() {
        return color;
    }

    public String getName() {
        return name;
    }

    /**
     * Unboxes the Integer field, so calling this before setEnd throws NullPointerException; the
     * same holds for getStart.
     */
    public int getEnd() {
        return end;
    }

    public int getStart() {
        return start;
    }

    public Integer getId() {
        return id;
    }

    /**
     * Unlike getStart and getEnd, this returns the boxed value and so gives null when unset.
     */
    public Integer getStartOffset(){
        return startOffset;
    }

    public String getStartTime() {
        return startTime;
    }

    public boolean isFirstOfItsType() {
        return firstOfItsType;
    }

    public boolean isLastOfItsType() {
        return lastOfItsType;
    }

    public boolean isExtending() {
        return extending;
    }

    public Integer getMargin() {
        return margin;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    public void setExtending(boolean extending) {
        this.extending = extending;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setFirstOfItsType(boolean firstOfItsType) {
        this.firstOfItsType = firstOfItsType;
    }

    public void setLastOfItsType(boolean lastOfItsType) {
        this.lastOfItsType = lastOfItsType;
    }

    public void setMargin(Integer margin) {
        this.margin = margin;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public void setStartOffset(Integer startOffset) {
        this.startOffset = startOffset;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
