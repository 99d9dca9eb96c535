/*
 * Holds one service request as a whole: requester and responder details, issue and item texts,
 * timestamps kept as strings, two picture urls, status, location, a complaint flag and the member
 * list. Values come in either through setters after the public no-arg constructor, or from a
 * parcel through CREATOR and the private Parcel constructor. writeToParcel and that constructor
 * mix writeSerializable for Integers, writeString for Strings and writeTypedList for members, so
 * each value must be read with the call type it was written with. Each ServiceRequestMember in the
 * list is written and rebuilt by that class's own parceling.
 */
package com.privatra.collpoll.servicerequest.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Full service request record passed between components as a Parcelable. The constructor and
 * writeToParcel list 27 values in one fixed order; both sides must change together.
 */
public class ServiceRequestInformation implements Parcelable {

    /**
     * Private, so CREATOR.createFromParcel is the only caller. Each readSerializable result is
     * cast to Integer and yields null when a null was written, so missing numeric values survive
     * the round trip.
     */
    private ServiceRequestInformation(Parcel in) {
        id = (Integer)in.readSerializable();
        feedback = (Integer)in.readSerializable();
        templateId = (Integer)in.readSerializable();
        requesterId = (Integer)in.readSerializable();
        // Strings use readString, which returns null for a null written with writeString.
        userPhotoUrl = in.readString();
        fullName = in.readString();
        registrationId = in.readString();
        issue = in.readString();
        issueItem = in.readString();
        issueDescription = in.readString();
        issueItemDescription = in.readString();
        createdTime = in.readString();
        ticketId = in.readString();
        responderName = in.readString();
        // assignedTo is an Integer placed among the strings, so reading switches back to
        // readSerializable here; reading it with readString would pick up the wrong data for it
        // and every later value.
        assignedTo = (Integer)in.readSerializable();
        picUrl1 = in.readString();
        picUrl2 = in.readString();
        description = in.readString();
        statusId =  (Integer)in.readSerializable();
        statusName = in.readString();
        building = in.readString();
        room = in.readString();
        asigneeRole = in.readString();
        otherTitle = in.readString();
        isComplaint = (Integer)in.readSerializable();
        resolvedTime = in.readString();
        // The member list is read last, matching its last position in writeToParcel; a list
        // written as null comes back as null, otherwise as a new ArrayList of members.
        memberList = in.createTypedArrayList(ServiceRequestMember.CREATOR);

    }

    /**
     * Empty constructor for building a record through setters; every field stays null until set.
     */
    public ServiceRequestInformation() {
    }

    /**
     * resolvedTime is set through its setter or read from a parcel.
     */
    private String resolvedTime;
    /**
     * Numeric ids are boxed Integers so any of them can be null, which writeSerializable and
     * readSerializable carry across a parcel.
     */
    private Integer id, templateId, requesterId;
    private String userPhotoUrl, fullName, registrationId, issue, issueItem, issueDescription, issueItemDescription,
            createdTime, ticketId, responderName;
    private String picUrl1, picUrl2, description;
    private Integer feedback, assignedTo;
    private Integer statusId, isComplaint;
    private String statusName, building, room, asigneeRole, otherTitle;

    public void setOtherTitle(String otherTitle) {
        this.otherTitle = otherTitle;
    }

    public String getOtherTitle() {
        return otherTitle;
    }

    public Integer getIsComplaint() {
        return isComplaint;
    }

    public String getAsigneeRole() {
        return asigneeRole;
    }

    public void setAsigneeRole(String asigneeRole) {
        this.asigneeRole = asigneeRole;
    }

    public String getIssueDescription() {
        return issueDescription;
    }

    public String getIssueItemDescription() {
        return issueItemDescription;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this object and
     * in what writeToParcel later writes.
     */
    public List<ServiceRequestMember> getMemberList() {
        return memberList;
    }

    public void setIssueDescription(String issueDescription) {
        this.issueDescription = issueDescription;
    }

    public void setIssueItemDescription(String issueItemDescription) {
        this.issueItemDescription = issueItemDescription;
    }

    /**
     * Declared after several methods but written and read last in the parcel; field declaration
     * order plays no part in the parcel layout.
     */
    private List<ServiceRequestMember> memberList;

    /**
     * Android finds this static field by name to rebuild instances and arrays of this class from a
     * parcel.
     */
    public static final Creator<ServiceRequestInformation> CREATOR = new Creator<ServiceRequestInformation>() {
        @Override
        public ServiceRequestInformation createFromParcel(Parcel in) {
            return new ServiceRequestInformation(in);
        }

        @Override
        public ServiceRequestInformation[] newArray(int size) {
            return new ServiceRequestInformation[size];
        }
    };


    public void setIssueItem(String issueItem) {
        this.issueItem = issueItem;
    }

    public String getIssueItem() {
        return issueItem;
    }

    public Integer getFeedback() {
        return feedback;
    }

    public void setFeedback(Integer feedback) {
        this.feedback = feedback;
    }

    public String getPicUrl1() {
        return picUrl1;
    }

    public void setPicUrl1(String picUrl1) {
        this.picUrl1 = picUrl1;
    }

    public String getPicUrl2() {
        return picUrl2;
    }

    public void setPicUrl2(String picUrl2) {
        this.picUrl2 = picUrl2;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getIssue() {
        return issue;
    }

    public void setIssue(String issue) {
        this.issue = issue;
    }

    public String getUserPhotoUrl() {
        return userPhotoUrl;
    }

    public void setUserPhotoUrl(String userPhotoUrl) {
        this.userPhotoUrl = userPhotoUrl;
    }

    public String getResolvedTime() {
        return resolvedTime;
    }

    public void setResolvedTime(String resolvedTime) {
        this.resolvedTime = resolvedTime;
    }

    public String getTicketId() {
        return ticketId;
    }

    public void setTicketId(String ticketId) {
        this.ticketId = ticketId;
    }

    public Integer getRequesterId() {
        return requesterId;
    }

    public void setRequesterId(Integer requesterId) {
        this.requesterId = requesterId;
    }

    public String getRegistrationId() {
        return registrationId;
    }

    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public String getResponderName() {
        return responderName;
    }

    public void setResponderName(String responderName) {
        this.responderName = responderName;
    }

    public Integer getStatusId() {
        return statusId;
    }

    public void setStatusId(Integer statusId) {
        this.statusId = statusId;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getBuilding() {
        return building;
    }

    public void setBuilding(String building) {
        this.building = building;
    }

    public String getRoom() {
        return room;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Integer getTemplateId() {
        return templateId;
    }

    public void setTemplateId(Integer templateId) {
        this.templateId = templateId;
    }

    public Integer getAssignedTo() {
        return assignedTo;
    }

    public void setAssignedTo(Integer assignedTo) {
        this.assignedTo = assignedTo;
    }

    /**
     * Stores the given list reference as is; a null list is parceled as null.
     */
    public void setMemberList(List<ServiceRequestMember> memberList) {
        this.memberList = memberList;
    }

    public void setIsComplaint(Integer isComplaint) {
        this.isComplaint = isComplaint;
    }

    /**
     * Zero, since no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Integers go through writeSerializable so that null values are kept; the order here is
        // the layout the Parcel constructor reads.
        parcel.writeSerializable(id);
        parcel.writeSerializable(feedback);
        parcel.writeSerializable(templateId);
        parcel.writeSerializable(requesterId);
        parcel.writeString(userPhotoUrl);
        parcel.writeString(fullName);
        parcel.writeString(registrationId);
        parcel.writeString(issue);
        parcel.writeString(issueItem);
        parcel.writeString(issueDescription);
        parcel.writeString(issueItemDescription);
        parcel.writeString(createdTime);
        parcel.writeString(ticketId);
        parcel.writeString(responderName);
        // assignedTo sits between the string groups and must stay at the same position as its
        // readSerializable in the constructor.
        parcel.writeSerializable(assignedTo);
        parcel.writeString(picUrl1);
        parcel.writeString(picUrl2);
        parcel.writeString(description);
        parcel.writeSerializable(statusId);
        parcel.writeString(statusName);
        parcel.writeString(building);
        parcel.writeString(room);
        parcel.writeString(asigneeRole);
        parcel.writeString(otherTitle);
        parcel.writeSerializable(isComplaint);
        parcel.writeString(resolvedTime);
        // Each member is written through its own writeToParcel; the list goes last, after
        // resolvedTime.
        parcel.writeTypedList(memberList);
    }
}
