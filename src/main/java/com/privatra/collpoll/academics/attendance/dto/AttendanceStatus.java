/*
 * Describes one attendance status, stored by Room as a row of ATTENDANCE_STATUS and passed between
 * Android components as a Parcelable. Room fills autoId when a row is inserted with it unset. A
 * Parcel carries no field names, so writeToParcel and the Parcel constructor must walk the fields
 * in one shared order, with each nullable Integer preceded by a presence byte. CREATOR is what the
 * platform calls to rebuild instances from a Parcel.
 */
package com.privatra.collpoll.academics.attendance.dto;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import lombok.Getter;
import lombok.Setter;

@Entity(tableName = "ATTENDANCE_STATUS")
@Getter
@Setter
public class AttendanceStatus implements Parcelable {
    @PrimaryKey(autoGenerate = true)
    private Integer autoId;

    private Integer id;

    private String status;

    private Integer isPresent;

    private Integer collegeId;

    private String colorCode;

    private boolean throughConsole;

    private Integer onlyForConsole;

    private String abbreviation;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A 0 byte marks null, and a 1 byte marks a value followed by its int, so a null Integer
        // costs one byte and is never unboxed.
        if (autoId == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(autoId);
        }
        if (id == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(id);
        }
        dest.writeString(this.status);
        if (this.isPresent == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.isPresent);
        }
        if (collegeId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.collegeId);
        }
        dest.writeString(colorCode);
        // The primitive boolean travels as one byte: 1 for true, 0 for false.
        dest.writeByte((byte) (throughConsole ? 1 : 0));
        if (onlyForConsole == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(onlyForConsole);
        }
        dest.writeString(abbreviation);
    }

    /**
     * No-argument constructor for callers, such as Room, that fill fields through the setters.
     */
    public AttendanceStatus() {
    }

    protected AttendanceStatus(Parcel in) {
        // Reads the presence byte before each nullable int; reading in any other order than
        // writeToParcel would shift every later field.
        if (in.readByte() == 0) {
            autoId = null;
        } else {
            autoId = in.readInt();
        }
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readInt();
        }
        status = in.readString();
        if (in.readByte() == 0) {
            isPresent = null;
        } else {
            isPresent = in.readInt();
        }
        if (in.readByte() == 0) {
            collegeId = null;
        } else {
            collegeId = in.readInt();
        }
        colorCode = in.readString();
        throughConsole = in.readByte() != 0;
        if (in.readByte() == 0) {
            onlyForConsole = null;
        } else {
            onlyForConsole = in.readInt();
        }
        abbreviation = in.readString();
    }

    public static final Creator<AttendanceStatus> CREATOR = new Creator<AttendanceStatus>() {
        @Override
        public AttendanceStatus createFromParcel(Parcel source) {
            return new AttendanceStatus(source);
        }

        @Override
        public AttendanceStatus[] newArray(int size) {
            return new AttendanceStatus[size];
        }
    };
}
