package com.privatra.collpoll.directmessaging.dto;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One conversation in the user's list: a group or a one-to-one chat. Passed to the conversation
 * screen as a Parcelable. Each Integer is written as a presence byte, then the int when present;
 * the strings follow, and fields are read back in the same order.
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class MessageGroup implements Parcelable {

    private Integer id;
    private String name;
    private String groupType;
    private Integer createdBy;
    private Integer isMemberActive;
    private Integer unreadMessageCount;

    public MessageGroup() {
    }

    protected MessageGroup(Parcel in) {
        id = readInteger(in);
        name = in.readString();
        groupType = in.readString();
        createdBy = readInteger(in);
        isMemberActive = readInteger(in);
        unreadMessageCount = readInteger(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        writeInteger(dest, id);
        dest.writeString(name);
        dest.writeString(groupType);
        writeInteger(dest, createdBy);
        writeInteger(dest, isMemberActive);
        writeInteger(dest, unreadMessageCount);
    }

    private static Integer readInteger(Parcel in) {
        return in.readByte() == 0 ? null : in.readInt();
    }

    private static void writeInteger(Parcel dest, Integer value) {
        if (value == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(value);
        }
    }

    public static final Parcelable.Creator<MessageGroup> CREATOR = new Parcelable.Creator<MessageGroup>() {
        @Override
        public MessageGroup createFromParcel(Parcel in) {
            return new MessageGroup(in);
        }

        @Override
        public MessageGroup[] newArray(int size) {
            return new MessageGroup[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /** "group" or "single". */
    public String getGroupType() {
        return groupType;
    }

    public Integer getCreatedBy() {
        return createdBy;
    }

    /** 1 while the user is still a member of the group. */
    public Integer getIsMemberActive() {
        return isMemberActive;
    }

    public Integer getUnreadMessageCount() {
        return unreadMessageCount;
    }
}
