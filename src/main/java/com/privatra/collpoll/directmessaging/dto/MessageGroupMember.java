/*
 * Holds one group member's ukid, name, photo and editable flag, and makes it Parcelable so it can
 * pass between Android components. writeToParcel and the Parcel constructor must keep the same
 * order: a presence byte followed by an int for ukid, then name, then photo, then the editable
 * byte.
 */
package com.privatra.collpoll.directmessaging.dto;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings({"unused", "WeakerAccess"})
public class MessageGroupMember implements Parcelable {

    private Integer ukid;
    private String name;
    private String photo;
    private boolean isEditable;

    // Reads fields in exactly the order writeToParcel wrote them; a leading byte of 0 means ukid
    // was null and no int follows.
    @SuppressWarnings("WeakerAccess")
    protected MessageGroupMember(Parcel in) {
        if (in.readByte() == 0) {
            ukid = null;
        } else {
            ukid = in.readInt();
        }
        name = in.readString();
        photo = in.readString();
        // Any nonzero byte reads as true.
        isEditable = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel has no nullable int, so a marker byte records whether ukid is present before it
        // is written.
        if (ukid == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(ukid);
        }
        dest.writeString(name);
        dest.writeString(photo);
        dest.writeByte((byte) (isEditable ? 1 : 0));
    }

    // Parcelable requires this to rebuild single members and arrays of members from a Parcel.
    @SuppressWarnings("unused")
    public static final Parcelable.Creator<MessageGroupMember> CREATOR = new Parcelable.Creator<MessageGroupMember>() {
        @Override
        public MessageGroupMember createFromParcel(Parcel in) {
            return new MessageGroupMember(in);
        }

        @Override
        public MessageGroupMember[] newArray(int size) {
            return new MessageGroupMember[size];
        }
    };

    // Returns 0 because no file descriptors are written into the parcel.
    @Override
    public int describeContents() {
        return 0;
    }

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }

    public Integer getUkid() {
        return ukid;
    }

    public boolean isEditable() {
        return isEditable;
    }

    public void setEditable(boolean editable) {
        isEditable = editable;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setUkid(Integer ukid) {
        this.ukid = ukid;
    }
}
