/*
 * Groups a list of courses into one elective cluster with an id and a name. It also records
 * whether more than one course in the cluster may be selected. It holds data only and enforces no
 * selection limit itself.
 */
package com.privatra.collpoll.academics.dto;

import java.util.List;

public class Elective {
    private Integer electiveClusterId;
    private String electiveClusterName;
    private boolean multipleSelectionEnabled;
    /**
     * setCoursesList stores the caller's list reference as given, so later changes to that list
     * show up here.
     */
    private List<Course> coursesList;

    public List<Course> getCoursesList() {
        return coursesList;
    }

    public Integer getElectiveClusterId() {
        return electiveClusterId;
    }

    public String getElectiveClusterName() {
        return electiveClusterName;
    }

    public boolean isMultipleSelectionEnabled() {
        return multipleSelectionEnabled;
    }

    public void setCoursesList(List<Course> coursesList) {
        this.coursesList = coursesList;
    }

    public void setElectiveClusterId(Integer electiveClusterId) {
        this.electiveClusterId = electiveClusterId;
    }

    public void setElectiveClusterName(String electiveClusterName) {
        this.electiveClusterName = electiveClusterName;
    }

    public void setMultipleSelectionEnabled(boolean multipleSelectionEnabled) {
        this.multipleSelectionEnabled = multipleSelectionEnabled;
    }
}
