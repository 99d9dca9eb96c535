/*
 * Plain holder of a desk's id, title, icon and parentServiceDeskId, with a getter and a setter for
 * each.
 */
package com.privatra.collpoll.campushelpcenter.dto;

public class ServiceDesk {
    private String icon;
    private Integer id;
    /**
     * Boxed Integer that is null when unset. Comparing it to another desk's id with == compares
     * Integer objects, so use equals for values outside the small cached range.
     */
    private Integer parentServiceDeskId;
    private String title;

    public String getIcon() {
        return icon;
    }

    public Integer getId() {
        return id;
    }

    public Integer getParentServiceDeskId() {
        return parentServiceDeskId;
    }

    public String getTitle() {
        return title;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setParentServiceDeskId(Integer parentServiceDeskId) {
        this.parentServiceDeskId = parentServiceDeskId;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
