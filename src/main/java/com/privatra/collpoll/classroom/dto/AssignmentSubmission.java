/*
 * Carries one submission record and moves it through an Android Parcel: five nullable Integer
 * identifiers, media URL, name and type, the submitter's regno, name and photo, and submission and
 * modification times kept as plain strings. Objects are either built empty and filled through
 * setters or rebuilt by the Parcel constructor from what writeToParcel wrote. Both parcel methods
 * walk the same thirteen fields in the same order, so a field added to one must be added at the
 * same position in the other.
 */
package com.privatra.collpoll.classroom.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class AssignmentSubmission implements Parcelable {
    private Integer id, assignmentId;
    private Integer turnitinId;
    private Integer mediaId, ukid;
    /**
     * No parsing or format check happens on these strings; the time values stay in whatever text
     * form they were set with.
     */
    private String mediaUrl, mediaName, mediaType;
    private String regno, studentName, submittedOn, lastModified;
    private String photo;

    /**
     * Reads the five Integers first, then the eight strings, in the write order; any other order
     * would hand values to the wrong fields or make the Integer cast fail.
     */
    protected AssignmentSubmission(Parcel in) {
        id = (Integer) in.readSerializable();
        assignmentId = (Integer) in.readSerializable();
        turnitinId = (Integer) in.readSerializable();
        mediaId = (Integer) in.readSerializable();
        ukid = (Integer) in.readSerializable();
        mediaUrl = in.readString();
        mediaName = in.readString();
        mediaType = in.readString();
        regno = in.readString();
        studentName = in.readString();
        submittedOn = in.readString();
        lastModified = in.readString();
        photo = in.readString();
    }

    /**
     * Starts with every field null; callers fill it through the setters.
     */
    public AssignmentSubmission() {}

    /**
     * Lets the framework rebuild single instances and allocate arrays; newArray only allocates,
     * leaving each slot null.
     */
    public static final Creator<AssignmentSubmission> CREATOR = new Creator<AssignmentSubmission>() {
        @Override
        public AssignmentSubmission createFromParcel(Parcel in) {
            return new AssignmentSubmission(in);
        }

        @Override
        public AssignmentSubmission[] newArray(int size) {
            return new AssignmentSubmission[size];
        }
    };

    public Integer getAssignmentId() {
        return assignmentId;
    }

    public Integer getId() {
        return id;
    }

    public String getLastModified() {
        return lastModified;
    }

    public Integer getMediaId() {
        return mediaId;
    }

    public String getMediaName() {
        return mediaName;
    }

    public String getMediaType() {
        return mediaType;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public String getPhoto() {
        return photo;
    }

    public String getRegno() {
        return regno;
    }

    public String getStudentName() {
        return studentName;
    }

    public String getSubmittedOn() {
        return submittedOn;
    }

    public Integer getTurnitinId() {
        return turnitinId;
    }

    public Integer getUkid() {
        return ukid;
    }

    public void setAssignmentId(Integer assignmentId) {
        this.assignmentId = assignmentId;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setLastModified(String lastModified) {
        this.lastModified = lastModified;
    }

    public void setMediaId(Integer mediaId) {
        this.mediaId = mediaId;
    }

    public void setMediaName(String mediaName) {
        this.mediaName = mediaName;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setRegno(String regno) {
        this.regno = regno;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public void setSubmittedOn(String submittedOn) {
        this.submittedOn = submittedOn;
    }

    public void setTurnitinId(Integer turnitinId) {
        this.turnitinId = turnitinId;
    }

    public void setUkid(Integer ukid) {
        this.ukid = ukid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeSerializable encodes a null Integer by itself, so unlike the flag-byte scheme in
        // AssignmentMark no extra presence byte is written before each identifier.
        dest.writeSerializable(id);
        dest.writeSerializable(assignmentId);
        dest.writeSerializable(turnitinId);
        dest.writeSerializable(mediaId);
        dest.writeSerializable(ukid);
        // writeString carries null as well, so each string may be null both before and after the
        // round trip.
        dest.writeString(mediaUrl);
        dest.writeString(mediaName);
        dest.writeString(mediaType);
        dest.writeString(regno);
        dest.writeString(studentName);
        dest.writeString(submittedOn);
        dest.writeString(lastModified);
        dest.writeString(photo);
    }
}
