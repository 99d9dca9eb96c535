/*
 * Pairs one student's details with that student's attendance status so the pair can be passed as a
 * Parcelable. Each part is written and read back as its own nested Parcelable.
 */
package com.privatra.collpoll.academics.attendance.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.privatra.collpoll.common.dto.User;

public class StudentAttendanceInformation implements Parcelable {
    private StudentDetail user;
    private AttendanceStatus attendanceStatus;

    public AttendanceStatus getAttendanceStatus() {
        return attendanceStatus;
    }

    public StudentDetail getUser() {
        return user;
    }

    public void setAttendanceStatus(AttendanceStatus attendanceStatus) {
        this.attendanceStatus = attendanceStatus;
    }

    public void setUser(StudentDetail user) {
        this.user = user;
    }

    public StudentAttendanceInformation() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The user goes first and the status second, and the Parcel constructor reads them in that
        // same order. Either one may be null.
        parcel.writeParcelable(this.user, i);
        parcel.writeParcelable(this.attendanceStatus, i);
    }

    protected StudentAttendanceInformation(Parcel in) {
        this.user = in.readParcelable(User.class.getClassLoader());
        this.attendanceStatus = in.readParcelable(AttendanceStatus.class.getClassLoader());
    }

    /**
     * Parcelable requires this so Android can rebuild this object, and arrays of it, from a
     * parcel.
     */
    public static final Creator<StudentAttendanceInformation> CREATOR = new Creator<StudentAttendanceInformation>() {
        @Override
        public StudentAttendanceInformation createFromParcel(Parcel in) {
            return new StudentAttendanceInformation(in);
        }

        @Override
        public StudentAttendanceInformation[] newArray(int size) {
            return new StudentAttendanceInformation[size];
        }
    };
}
