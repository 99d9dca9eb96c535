/*
 * Carries one student's attendance status for one lesson as a Parcelable, with no Room mapping. It
 * holds ukid, active, statusId, lessonId and a timestamp string. The four nullable Integers and
 * the one String are written and read back in a fixed order, and each Integer sits behind a
 * presence byte.
 */
package com.privatra.collpoll.academics.attendance.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class StudentStatusDto implements Parcelable{
    private Integer ukid;
    private Integer active;
    private Integer statusId;
    private Integer lessonId;
    /**
     * Kept as an unparsed string; no format is checked here.
     */
    private String attendanceTimestamp;

    /**
     * Android uses this to rebuild a status from a parcel, delegating to the protected Parcel
     * constructor.
     */
    public static final Creator<StudentStatusDto> CREATOR = new Creator<StudentStatusDto>() {
        @Override
        public StudentStatusDto createFromParcel(Parcel in) {
            return new StudentStatusDto(in);
        }

        @Override
        public StudentStatusDto[] newArray(int size) {
            return new StudentStatusDto[size];
        }
    };

    public Integer getActive() {
        return active;
    }

    public String getAttendanceTimestamp() {
        return attendanceTimestamp;
    }

    public Integer getLessonId() {
        return lessonId;
    }

    public Integer getStatusId() {
        return statusId;
    }

    public Integer getUkid() {
        return ukid;
    }

    public void setActive(Integer active) {
        this.active = active;
    }

    public void setAttendanceTimestamp(String attendanceTimestamp) {
        this.attendanceTimestamp = attendanceTimestamp;
    }

    public void setLessonId(Integer lessonId) {
        this.lessonId = lessonId;
    }

    public void setStatusId(Integer statusId) {
        this.statusId = statusId;
    }

    public void setUkid(Integer ukid) {
        this.ukid = ukid;
    }

    public StudentStatusDto() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Writes ukid, active, statusId and lessonId, then the timestamp. A null Integer writes
        // just 0, and a present one writes 1 and then the int. So ukid 5 with the rest null writes
        // 1, 5, 0, 0, 0 before the string.
        if (ukid == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(ukid);
        }
        if (active == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(active);
        }
        if (statusId == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(statusId);
        }
        if (lessonId == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(lessonId);
        }
        parcel.writeString(attendanceTimestamp);
    }

    /**
     * Reads in the same order as writeToParcel. A presence byte of 0 leaves the field null and
     * reads no int for it.
     */
    protected StudentStatusDto(Parcel in) {
        if (in.readByte() == 0) {
            ukid = null;
        } else {
            ukid = in.readInt();
        }
        if (in.readByte() == 0) {
            active = null;
        } else {
            active = in.readInt();
        }
        if (in.readByte() == 0) {
            statusId = null;
        } else {
            statusId = in.readInt();
        }
        if (in.readByte() == 0) {
            lessonId = null;
        } else {
            lessonId = in.readInt();
        }
        attendanceTimestamp = in.readString();
    }
}
