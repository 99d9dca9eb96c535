/*
 * Holds one scheduled lesson of a class. It is stored as a Room row in CLASS_LESSON and can also
 * be passed between Android components as a Parcelable. writeToParcel and the Parcel constructor
 * must keep the same field order, because the constructor reads values back by position, with no
 * names. Start, end, time zone and attendanceTaken stay raw strings and are never parsed here.
 */
package com.privatra.collpoll.academics.attendance.dto;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "CLASS_LESSON")
public class LessonV2 implements Parcelable {
    /**
     * With a boxed Integer key, a null id marks a row that has not been saved yet, so Room assigns
     * the id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private Integer id;
    private Integer classId;
    private boolean cancelled;
    private String start;
    private String end;
    private String collegeTimeZone;
    private String attendanceTaken;

    /**
     * Android uses this to rebuild a lesson from a parcel and to size arrays of lessons. It
     * delegates to the protected Parcel constructor.
     */
    public static final Creator<LessonV2> CREATOR = new Creator<LessonV2>() {
        @Override
        public LessonV2 createFromParcel(Parcel in) {
            return new LessonV2(in);
        }

        @Override
        public LessonV2[] newArray(int size) {
            return new LessonV2[size];
        }
    };

    public String getAttendanceTaken() {
        return attendanceTaken;
    }

    public Integer getClassId() {
        return classId;
    }

    public String getCollegeTimeZone() {
        return collegeTimeZone;
    }

    public String getEnd() {
        return end;
    }

    public Integer getId() {
        return id;
    }

    public String getStart() {
        return start;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setAttendanceTaken(String attendanceTaken) {
        this.attendanceTaken = attendanceTaken;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    public void setClassId(Integer classId) {
        this.classId = classId;
    }

    public void setCollegeTimeZone(String collegeTimeZone) {
        this.collegeTimeZone = collegeTimeZone;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public LessonV2() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Each nullable Integer is written as a presence byte, 0 for null and 1 otherwise,
        // followed by the int only when present. For id null and classId 7, the parcel starts 0,
        // 1, 7.
        if (id == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(id);
        }
        if (classId == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(classId);
        }
        parcel.writeByte((byte)(cancelled ? 1 : 0));
        parcel.writeString(start);
        parcel.writeString(end);
        parcel.writeString(collegeTimeZone);
        parcel.writeString(attendanceTaken);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. Adding or moving a field on only
     * one side would shift every later read.
     */
    protected LessonV2(Parcel in) {
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readInt();
        }
        if (in.readByte() == 0) {
            classId = null;
        } else {
            classId = in.readInt();
        }
        cancelled = in.readByte() != 0;
        start = in.readString();
        end = in.readString();
        collegeTimeZone = in.readString();
        attendanceTaken = in.readString();
    }
}
