/*
 * A mentionable user with an id, a display name and a photo URL. It implements Parcelable so it
 * can be written into and rebuilt from a Parcel. Display text, delete style and suggestion id all
 * come from the name, so the name must be set before the tag is shown.
 */
package com.privatra.collpoll.postmanagement.mention.dto;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.linkedin.android.spyglass.mentions.Mentionable;

public class UserTag implements Mentionable {


    private Integer ukid;
    private String name;
    private String photo;

    public UserTag() {
    }

    @NonNull
    @Override
    public String getTextForDisplayMode(MentionDisplayMode mode) {
        // For "Asha Rao", FULL gives "Asha Rao" and PARTIAL gives "Asha". PARTIAL on a one-word
        // name gives an empty string.
        switch (mode) {
            case FULL:
                return getName();

            case PARTIAL:
                final String[] split = getName().split(" ");
                return split.length > 1 ? split[0] : "";

            case NONE:
            default:
                return "";
        }
    }


    /**
     * Reads the fields in the exact order writeToParcel wrote them: presence byte, optional int,
     * name, photo.
     */
    private UserTag(Parcel in) {
        // a leading 0 byte marks a null ukid
        if (in.readByte() == 0) {
            ukid = null;
        } else {
            ukid = in.readInt();
        }
        name = in.readString();
        photo = in.readString();
    }

    public static final Parcelable.Creator<UserTag> CREATOR = new Parcelable.Creator<UserTag>() {
        @Override
        public UserTag createFromParcel(Parcel in) {
            return new UserTag(in);
        }

        @Override
        public UserTag[] newArray(int size) {
            return new UserTag[size];
        }
    };

    @Override
    public Mentionable.MentionDeleteStyle getDeleteStyle() {
        return Mentionable.MentionDeleteStyle.PARTIAL_NAME_DELETE;
    }

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }

    @Override
    public int getSuggestibleId() {
        // Tags with equal names get the same id, and a null name throws NullPointerException here.
        return getName().hashCode();
    }

    @Override
    public String getSuggestiblePrimaryText() {
        return getName();
    }

    public Integer getUkid() {
        return ukid;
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes 0 for a null ukid, or 1 followed by the value. The private constructor reads the
        // same layout back, so both must change together.
        if (ukid == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(ukid);
        }
        dest.writeString(name);
        dest.writeString(photo);

    }

}
