/*
 * Describes one service request issue: a code, a description, its id, a parent issue id and a
 * complaint flag kept as an Integer. It is parceled on its own and also as an element of
 * ServiceRequestTemplate's issue list, in both cases through CREATOR.
 */
package com.privatra.collpoll.servicerequest.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class ServiceRequestIssue implements Parcelable {
    private String code, description;
    private Integer id, parentIssue, isComplaint;

    /**
     * The parcel order is code, description, id, isComplaint, parentIssue, which differs from the
     * field declaration order; only the match with writeToParcel matters.
     */
    protected ServiceRequestIssue(Parcel in) {
        code = in.readString();
        description = in.readString();
        // readSerializable gives back null for a null Integer, so an unset parentIssue or
        // isComplaint stays null after the round trip.
        id = (Integer)in.readSerializable();
        isComplaint = (Integer)in.readSerializable();
        parentIssue = (Integer)in.readSerializable();
    }

    public static final Creator<ServiceRequestIssue> CREATOR = new Creator<ServiceRequestIssue>() {
        @Override
        public ServiceRequestIssue createFromParcel(Parcel in) {
            return new ServiceRequestIssue(in);
        }

        @Override
        public ServiceRequestIssue[] newArray(int size) {
            return new ServiceRequestIssue[size];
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
        parcel.writeSerializable(isComplaint);
        parcel.writeSerializable(parentIssue);
    }

    /**
     * Empty constructor for code that fills the fields through setters.
     */
    public ServiceRequestIssue() {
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

    public Integer getIsComplaint() {
        return isComplaint;
    }

    public Integer getParentIssue() {
        return parentIssue;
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

    public void setIsComplaint(Integer isComplaint) {
        this.isComplaint = isComplaint;
    }

    public void setParentIssue(Integer parentIssue) {
        this.parentIssue = parentIssue;
    }
}
