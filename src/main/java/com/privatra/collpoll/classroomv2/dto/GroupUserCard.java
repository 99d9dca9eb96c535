/*
 * Parcelable carrier for one user's card in a group: identity and contact details, a photo,
 * college and roll number, edit and selection flags, and an optional UserSubmission. writeToParcel
 * and the Parcel constructor form one format, so they must write and read the same fields in the
 * same order. A field added to one but not the other shifts every later read. CREATOR rebuilds
 * cards from a parcel, including when they sit inside UserGroupSubmission's students list.
 */
package com.privatra.collpoll.classroomv2.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class GroupUserCard implements Parcelable {
    /**
     * Nullable, so it is sent with a presence byte rather than as a bare int.
     */
    private Integer ukid;
    private String name;
    private String registrationId;
    private String phone;
    private String email;
    private String photoUrl;
    private String photo;
    private String collegeName;
    private String rollNumber;
    private boolean isEditable;
    private boolean isSelected;
    private UserSubmission submission;

    /**
     * Reads fields in exactly the order writeToParcel writes them.
     */
    protected GroupUserCard(Parcel in) {
        // A 0 byte means null was written, and no int follows. For example, ukid 42 is written as
        // 1 then 42 and read back as 42, while null is written as 0 alone and read back as null.
        if (in.readByte() == 0) {
            ukid = null;
        } else {
            ukid = in.readInt();
        }
        name = in.readString();
        registrationId = in.readString();
        phone = in.readString();
        email = in.readString();
        photoUrl = in.readString();
        photo = in.readString();
        collegeName = in.readString();
        rollNumber = in.readString();
        // Booleans travel as single bytes, and any non-zero byte reads as true.
        isEditable = in.readByte() != 0;
        isSelected = in.readByte() != 0;
        // The nested submission is read with UserSubmission's class loader to match
        // writeParcelable, which also records a null submission so it reads back as null.
        submission = in.readParcelable(UserSubmission.class.getClassLoader());
    }

    /**
     * Entry point used by Parcel.readParcelable and createTypedArrayList to rebuild cards.
     */
    public static final Creator<GroupUserCard> CREATOR = new Creator<GroupUserCard>() {
        @Override
        public GroupUserCard createFromParcel(Parcel in) {
            return new GroupUserCard(in);
        }

        @Override
        public GroupUserCard[] newArray(int size) {
            return new GroupUserCard[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The presence byte here must match the check in the constructor.
        if (ukid == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(ukid);
        }
        dest.writeString(name);
        dest.writeString(registrationId);
        dest.writeString(phone);
        dest.writeString(email);
        dest.writeString(photoUrl);
        dest.writeString(photo);
        dest.writeString(collegeName);
        dest.writeString(rollNumber);
        dest.writeByte((byte) (isEditable ? 1 : 0));
        dest.writeByte((byte) (isSelected ? 1 : 0));
        // Passes the caller's flags through to the nested submission.
        dest.writeParcelable(submission, flags);
    }

    public String getCollegeName() {
        return collegeName;
    }

    public String getEmail() {
        return email;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhoto() {
        return photo;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getRegistrationId() {
        return registrationId;
    }

    public String getRollNumber() {
        return rollNumber;
    }

    public UserSubmission getSubmission() {
        return submission;
    }

    public Integer getUkid() {
        return ukid;
    }

    public boolean isEditable() {
        return isEditable;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setCollegeName(String collegeName) {
        this.collegeName = collegeName;
    }

    public void setEditable(boolean editable) {
        isEditable = editable;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
    }

    public void setRollNumber(String rollNumber) {
        this.rollNumber = rollNumber;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setSubmission(UserSubmission submission) {
        this.submission = submission;
    }

    public void setUkid(Integer ukid) {
        this.ukid = ukid;
    }
}
