/*
 * Room entity for one row of the filter table: a name, a type and an on or off status.
 */
package com.privatra.collpoll.calendar.customviews.dto;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "CALENDAR_FILTERS")
public class CalendarFilter {

    /**
     * The constructor leaves this null, which lets Room assign the key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    public Integer id;
    public String filterName;
    public String filterType;
    public boolean filterStatus;

    /**
     * Only constructor, so id is set afterwards through its public field or setId.
     */
    public CalendarFilter(String filterName, String filterType, boolean filterStatus) {
        this.filterName = filterName;
        this.filterType = filterType;
        this.filterStatus = filterStatus;
    }

    public String getFilterName() {
        return filterName;
    }

    public String getFilterType() {
        return filterType;
    }

    public Integer getId() {
        return id;
    }

    public boolean isFilterStatus() {
        return filterStatus;
    }

    public void setFilterName(String filterName) {
        this.filterName = filterName;
    }

    public void setFilterStatus(boolean filterStatus) {
        this.filterStatus = filterStatus;
    }

    public void setFilterType(String filterType) {
        this.filterType = filterType;
    }

    public void setId(Integer id) {
        this.id = id;
    }
}
