/*
 * Stores one student enrolled in a class as a Room row in STUDENT_DETAIL, and can also be passed
 * as a Parcelable. writeToParcel and the Parcel constructor mirror each other field by field. Each
 * of the four nullable Integers gets a presence byte, and the five Strings are written directly.
 * The two sides must change together, because reading is purely positional.
 */
package com.privatra.collpoll.academics.attendance.dto;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "STUDENT_DETAIL")
public class StudentDetail implements Parcelable {
    /**
     * This Room-generated local key is a separate field from ukid. Because it is boxed, a null
     * value means Room assigns it on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private Integer _id;
    private Integer classId;
    private Integer ukid;
    private String rollNumber;
    private String name;
    private String email;
    private String registrationId;
    private String photo;
    /**
     * Kept as a nullable Integer rather than a boolean, so a null value survives a parcel round
     * trip through its presence byte.
     */
    private Integer active;

    /**
     * Android uses this to rebuild a student from a parcel, delegating to the protected Parcel
     * constructor.
     */
    public static final Creator<StudentDetail> CREATOR = new Creator<StudentDetail>() {
        @Override
        public StudentDetail createFromParcel(Parcel in) {
            return new StudentDetail(in);
        }

        @Override
        public StudentDetail[] newArray(int size) {
            return new StudentDetail[size];
        }
    };

    public Integer getActive() {
        return active;
    }

    public Integer getClassId() {
        return classId;
    }

    public String getEmail() {
        return email;
    }

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }

    public String getRegistrationId() {
        return registrationId;
    }

    public String getRollNumber() {
        return rollNumber;
    }

    public Integer getUkid() {
        return ukid;
    }

    public Integer get_id() {
        return _id;
    }

    public void setActive(Integer active) {
        this.active = active;
    }

    public void setClassId(Integer classId) {
        this.classId = classId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
    }

    public void setRollNumber(String rollNumber) {
        this.rollNumber = rollNumber;
    }

    public void setUkid(Integer ukid) {
        this.ukid = ukid;
    }

    public void set_id(Integer _id) {
        this._id = _id;
    }

    public StudentDetail() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Each Integer is written as a 0/1 presence byte before its value. For _id 3, classId null
        // and ukid 42, the parcel starts 1, 3, 0, 1, 42.
        if (_id == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(_id);
        }
        if (classId == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(classId);
        }
        if (ukid == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(ukid);
        }
        parcel.writeString(rollNumber);
        parcel.writeString(name);
        parcel.writeString(email);
        parcel.writeString(registrationId);
        parcel.writeString(photo);
        // active is written last, after the strings, so the constructor must also read it last.
        if (active == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(active);
        }
    }

    /**
     * Mirrors writeToParcel: three flagged Integers, then five strings, then the flagged active
     * value. Dropping the presence byte for any Integer would misalign all later reads.
     */
    protected StudentDetail(Parcel in) {
        if (in.readByte() == 0) {
            _id = null;
        } else {
            _id = in.readInt();
        }
        if (in.readByte() == 0) {
            classId = null;
        } else {
            classId = in.readInt();
        }
        if (in.readByte() == 0) {
            ukid = null;
        } else {
            ukid = in.readInt();
        }
        rollNumber = in.readString();
        name = in.readString();
        email = in.readString();
        registrationId = in.readString();
        photo = in.readString();
        if (in.readByte() == 0) {
            active = null;
        } else {
            active = in.readInt();
        }
    }
}
