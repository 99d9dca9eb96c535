/*
 * Carries a course's total and present class counts, class and course ids, and a component type
 * between Android components as a Parcelable. The Parcel constructor and writeToParcel walk the
 * fields in the same order, courseName first and componentType last, with a presence byte before
 * each nullable Integer. The only constructor is the protected Parcel one, so instances are
 * normally made through CREATOR from a Parcel.
 */
package com.privatra.collpoll.academics.attendance.dto;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ClassAggregateAttendance implements Parcelable {
    private String courseName;

    private Integer totalClasses;

    private Integer presentClasses;

    private Integer classId;

    private Integer courseId;

    private String componentType;

    /**
     * Each 0 byte yields null; a 1 byte means an int follows.
     */
    protected ClassAggregateAttendance(Parcel in) {
        courseName = in.readString();
        if (in.readByte() == 0) {
            totalClasses = null;
        } else {
            totalClasses = in.readInt();
        }
        if (in.readByte() == 0) {
            presentClasses = null;
        } else {
            presentClasses = in.readInt();
        }
        if (in.readByte() == 0) {
            classId = null;
        } else {
            classId = in.readInt();
        }
        if (in.readByte() == 0) {
            courseId = null;
        } else {
            courseId = in.readInt();
        }
        componentType = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings need no presence byte, since writeString itself records null.
        dest.writeString(courseName);
        if (totalClasses == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(totalClasses);
        }
        if (presentClasses == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(presentClasses);
        }
        if (classId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(classId);
        }
        if (courseId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(courseId);
        }
        dest.writeString(componentType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Platform hook that rebuilds instances from a Parcel and sizes arrays for them.
     */
    public static final Creator<ClassAggregateAttendance> CREATOR = new Creator<ClassAggregateAttendance>() {
        @Override
        public ClassAggregateAttendance createFromParcel(Parcel in) {
            return new ClassAggregateAttendance(in);
        }

        @Override
        public ClassAggregateAttendance[] newArray(int size) {
            return new ClassAggregateAttendance[size];
        }
    };
}
