/*
 * Holds one class's schedule: ids, course and class names, course code, conducted lessons,
 * students, next class start and end, time zone, an edit flag and a type. Room stores it in
 * CLASS_SCHEDULE and turns the two lists into column values through ClassAttendanceConverter, and
 * it also travels as a Parcelable. The lists are written as typed lists, so LessonV2 and
 * StudentDetail must themselves be Parcelable, and the Parcel constructor uses their CREATORs to
 * rebuild them.
 */
package com.privatra.collpoll.academics.attendance.dto;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.privatra.collpoll.room.converter.ClassAttendanceConverter;

import java.util.ArrayList;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@Entity(tableName = "CLASS_SCHEDULE")
public class ClassScheduleV2 implements Parcelable {

    @PrimaryKey(autoGenerate = true)
    private Integer _id;

    private Integer classId;

    private String courseName;

    private String className;

    private String courseCode;

    @TypeConverters(ClassAttendanceConverter.class)
    private ArrayList<LessonV2> lessonsConducted;

    @TypeConverters(ClassAttendanceConverter.class)
    private ArrayList<StudentDetail> students;

    private String nextClassEnd;

    private String nextClassStart;

    private String collegeTimeZone;

    private boolean editAfterSubmission;

    private String type;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field, in the order the Parcel constructor reads them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A presence byte precedes each nullable int: 0 for null, 1 for a value.
        if (this._id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this._id);
        }
        if (this.classId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.classId);
        }
        dest.writeString(this.courseName);
        dest.writeString(this.className);
        dest.writeString(this.courseCode);
        // writeTypedList records the size first, so a null list comes back as null from
        // createTypedArrayList.
        dest.writeTypedList(lessonsConducted);
        dest.writeTypedList(students);
        // nextClassStart goes before nextClassEnd, the reverse of the field declarations, and the
        // constructor reads them the same way, so the two methods must change together.
        dest.writeString(this.nextClassStart);
        dest.writeString(this.nextClassEnd);
        dest.writeString(this.collegeTimeZone);
        // The primitive boolean travels as one byte: 1 for true, 0 for false.
        dest.writeByte(editAfterSubmission ? (byte) 1 : 0);
        dest.writeString(this.type);
    }

    public ClassScheduleV2() {
    }

    protected ClassScheduleV2(Parcel in) {
        if (in.readByte() == 0) {
            this._id = null;
        } else {
            this._id = in.readInt();
        }
        if (in.readByte() == 0) {
            this.classId = null;
        } else {
            this.classId = in.readInt();
        }
        this.courseName = in.readString();
        this.className = in.readString();
        this.courseCode = in.readString();
        this.lessonsConducted = in.createTypedArrayList(LessonV2.CREATOR);
        this.students = in.createTypedArrayList(StudentDetail.CREATOR);
        this.nextClassStart = in.readString();
        this.nextClassEnd = in.readString();
        this.collegeTimeZone = in.readString();
        editAfterSubmission = in.readByte() != 0;
        this.type = in.readString();
    }

    public static final Creator<ClassScheduleV2> CREATOR = new Creator<ClassScheduleV2>() {
        @Override
        public ClassScheduleV2 createFromParcel(Parcel source) {
            return new ClassScheduleV2(source);
        }

        @Override
        public ClassScheduleV2[] newArray(int size) {
            return new ClassScheduleV2[size];
        }
    };
}
