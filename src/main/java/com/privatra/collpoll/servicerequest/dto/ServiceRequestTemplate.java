/*
 * Describes one service request template within a department: code, description, id, the owning
 * department id and the issues under it, with Parcelable support. Templates travel inside
 * ServiceRequestDepartment's template list. Each template writes its issues through
 * ServiceRequestIssue's own parceling, so the nesting runs department, template, issue. Integers
 * go through writeSerializable, so null ids come back null.
 */
package com.privatra.collpoll.servicerequest.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ServiceRequestTemplate implements Parcelable {
    private String code, description;
    private Integer id;
    /**
     * Gson fills departmentId from the JSON key serviceRequestDepartmentId.
     */
    @SerializedName("serviceRequestDepartmentId")
    private Integer departmentId;
    private ArrayList<ServiceRequestIssue> issueList;

    /**
     * Reads code, description, id, department id, then the issue list. This order must match writeToParcel.
     */
    protected ServiceRequestTemplate(Parcel in) {
        code = in.readString();
        description = in.readString();
        id = (Integer)in.readSerializable();
        departmentId = (Integer)in.readSerializable();
        // An issue list written as null comes back null here, not as an empty list.
        issueList = in.createTypedArrayList(ServiceRequestIssue.CREATOR);
    }

    public static final Creator<ServiceRequestTemplate> CREATOR = new Creator<ServiceRequestTemplate>() {
        @Override
        public ServiceRequestTemplate createFromParcel(Parcel in) {
            return new ServiceRequestTemplate(in);
        }

        @Override
        public ServiceRequestTemplate[] newArray(int size) {
            return new ServiceRequestTemplate[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(code);
        parcel.writeString(description);
        parcel.writeSerializable(id);
        parcel.writeSerializable(departmentId);
        // Each issue is written through ServiceRequestIssue.writeToParcel, which the constructor
        // pairs with ServiceRequestIssue.CREATOR.
        parcel.writeTypedList(issueList);
    }

    public ServiceRequestTemplate() {
    }

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public Integer getId() {
        return id;
    }

    /**
     * Returns the stored list itself, so callers share it with this object.
     */
    public ArrayList<ServiceRequestIssue> getIssueList() {
        return issueList;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIssueList(ArrayList<ServiceRequestIssue> issueList) {
        this.issueList = issueList;
    }

    public Integer getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(Integer departmentId) {
        this.departmentId = departmentId;
    }
}
