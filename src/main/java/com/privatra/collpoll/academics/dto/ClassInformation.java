/*
 * Bundles a class's list of student attendance entries with a flag for whether attendance was
 * recorded locally, and passes both as a Parcelable.
 */
package com.privatra.collpoll.academics.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.privatra.collpoll.academics.attendance.dto.StudentAttendanceInformation;

import java.util.List;

public class ClassInformation implements Parcelable {
    private List<StudentAttendanceInformation> studentList;
    private boolean isAttendanceTakenLocally;

    public List<StudentAttendanceInformation> getStudentList() {
        return studentList;
    }

    public boolean isAttendanceTakenLocally() {
        return isAttendanceTakenLocally;
    }

    public void setAttendanceTakenLocally(boolean isAttendanceTakenLocally) {
        this.isAttendanceTakenLocally = isAttendanceTakenLocally;
    }

    public void setStudentList(List<StudentAttendanceInformation> studentList) {
        this.studentList = studentList;
    }

    public ClassInformation() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The flag is written before the list and is read back first. writeTypedList stores each
        // element through that element's own writeToParcel.
        parcel.writeByte((byte) (this.isAttendanceTakenLocally ? 1 : 0));
        parcel.writeTypedList(this.studentList);
    }

    protected ClassInformation(Parcel in) {
        this.isAttendanceTakenLocally = in.readByte() != 0;
        // Rebuilds each entry with StudentAttendanceInformation.CREATOR. A list written as null
        // comes back null, and an empty list comes back as an empty ArrayList.
        this.studentList = in.createTypedArrayList(StudentAttendanceInformation.CREATOR);
    }

    /**
     * Android uses this to rebuild the object from a parcel and to size arrays of it.
     */
    public static final Creator<ClassInformation> CREATOR = new Creator<ClassInformation>() {
        @Override
        public ClassInformation createFromParcel(Parcel in) {
            return new ClassInformation(in);
        }

        @Override
        public ClassInformation[] newArray(int size) {
            return new ClassInformation[size];
        }
    };
}
