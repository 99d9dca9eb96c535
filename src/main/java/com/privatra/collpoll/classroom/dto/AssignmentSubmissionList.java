/*
 * Bundles one student with that student's submitted media list, a grade, a remark, a submitted
 * flag and a last-modified time, and flattens the bundle into an Android Parcel. The Parcel
 * constructor reads the six fields in the exact order writeToParcel writes them; the student
 * travels as a nested Parcelable and the media as a typed list rebuilt through
 * MediaDetail.CREATOR.
 */
package com.privatra.collpoll.classroom.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.privatra.collpoll.common.dto.User;

import java.util.ArrayList;

public class AssignmentSubmissionList implements Parcelable {
    /**
     * Fields are package-private, so code in the same package can read or set them without the
     * accessors.
     */
    User student;
    ArrayList<MediaDetail> assignmentSubmissions;
    String grade;
    String remark;
    boolean submittedAssignment;
    String lastModified;

    protected AssignmentSubmissionList(Parcel in) {
        // writeParcelable stored the object's class name, so the reader needs a class loader that
        // can load User; a null student written earlier comes back null.
        student = in.readParcelable(User.class.getClassLoader());
        // A list written as null comes back null and an empty list comes back empty, so callers
        // must handle both.
        assignmentSubmissions = in.createTypedArrayList(MediaDetail.CREATOR);
        grade = in.readString();
        remark = in.readString();
        submittedAssignment = in.readByte() != 0;
        lastModified = in.readString();
    }

    public static final Creator<AssignmentSubmissionList> CREATOR = new Creator<AssignmentSubmissionList>() {
        @Override
        public AssignmentSubmissionList createFromParcel(Parcel in) {
            return new AssignmentSubmissionList(in);
        }

        @Override
        public AssignmentSubmissionList[] newArray(int size) {
            return new AssignmentSubmissionList[size];
        }
    };

    public ArrayList<MediaDetail>  getAssignmentSubmissions() {
        return assignmentSubmissions;
    }

    public String getGrade() {
        return grade;
    }

    public String getLastModified() {
        return lastModified;
    }

    public String getRemark() {
        return remark;
    }

    public User getStudent() {
        return student;
    }

    public boolean isSubmittedAssignment() {
        return submittedAssignment;
    }

    public void setAssignmentSubmissions(ArrayList<MediaDetail> assignmentSubmissions) {
        this.assignmentSubmissions = assignmentSubmissions;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public void setLastModified(String lastModified) {
        this.lastModified = lastModified;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStudent(User student) {
        this.student = student;
    }

    public void setSubmittedAssignment(boolean submittedAssignment) {
        this.submittedAssignment = submittedAssignment;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(student, flags);
        dest.writeTypedList(assignmentSubmissions);
        dest.writeString(grade);
        dest.writeString(remark);
        dest.writeByte((byte) (submittedAssignment ? 1 : 0));
        dest.writeString(lastModified);
    }
}
