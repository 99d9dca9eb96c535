/*
 * Parcelable holder for one user search hit: ukid, registration id, full name, department,
 * programme, user type and photo. The nullable ukid is written as a presence byte, followed by the
 * int only when it is present. The six strings follow in a fixed order that the Parcel constructor
 * reads back in the same sequence, so any change to one side must be mirrored on the other.
 */
package com.privatra.collpoll.search.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class UserType implements Parcelable {


    /**
     * Used by Android to rebuild instances and typed arrays from a Parcel.
     */
    public static final Creator<UserType> CREATOR = new Creator<UserType>() {
        @Override
        public UserType createFromParcel(Parcel in) {
            return new UserType(in);
        }

        @Override
        public UserType[] newArray(int size) {
            return new UserType[size];
        }
    };
    private Integer ukid;
    private String registrationId;
    private String fullName;
    private String department;
    private String programme;
    private String userType;
    private String photo;


    protected UserType(Parcel in) {
        // Reading the int without checking the flag would shift every following string by one slot
        // whenever ukid was null.
        if (in.readByte() == 0) {
            ukid = null;
        } else {
            ukid = in.readInt();
        }
        registrationId = in.readString();
        fullName = in.readString();
        department = in.readString();
        programme = in.readString();
        userType = in.readString();
        photo = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Example: ukid 42 writes byte 1 and then 42, while a null ukid writes only byte 0.
        if (ukid == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(ukid);
        }
        dest.writeString(registrationId);
        dest.writeString(fullName);
        dest.writeString(department);
        dest.writeString(programme);
        dest.writeString(userType);
        dest.writeString(photo);
    }

    @Override
    public int describeContents() {
        // Zero, because no file descriptors are held.
        return 0;
    }

    public String getDepartment() {
        return department;
    }

    public String getFullName() {
        return fullName;
    }

    public String getPhoto() {
        return photo;
    }

    public String getProgramme() {
        return programme;
    }

    public String getRegistrationId() {
        return registrationId;
    }

    /**
     * Boxed, so callers must handle null before unboxing.
     */
    public Integer getUkid() {
        return ukid;
    }

    public String getUserType() {
        return userType;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setProgramme(String programme) {
        this.programme = programme;
    }

    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
    }

    public void setUkid(Integer ukid) {
        this.ukid = ukid;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
