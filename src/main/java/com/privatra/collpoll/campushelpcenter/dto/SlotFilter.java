/*
 * Carries a slot id and name between Android components as a Parcelable. Both fields are written
 * and read in one fixed order: a presence byte, then the id if it is present, then the name.
 */
package com.privatra.collpoll.campushelpcenter.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class SlotFilter implements Parcelable {
    /**
     * Android uses this CREATOR to rebuild instances, and it delegates to the protected Parcel
     * constructor.
     */
    public static final Creator<SlotFilter> CREATOR = new Creator<SlotFilter>() {
        @Override
        public SlotFilter createFromParcel(Parcel in) {
            return new SlotFilter(in);
        }

        @Override
        public SlotFilter[] newArray(int size) {
            return new SlotFilter[size];
        }
    };
    private Integer slotId;
    private String slotName;

    /**
     * Takes a primitive int, so instances built here start with a non-null id, and only setSlotId
     * can set it to null.
     */
    public SlotFilter(int slotId, String slotName) {
        this.slotId = slotId;
        this.slotName = slotName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Byte 0 marks a null id, and 1 marks an id that follows as an int. For example, id 7
        // writes 1 and then 7, and the Parcel constructor must read them in that same order.
        if (slotId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.slotId);
        }
        dest.writeString(this.slotName);
    }

    protected SlotFilter(Parcel in) {
        if (in.readByte() == 0) {
            slotId = null;
        } else {
            slotId = in.readInt();
        }
        slotName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Integer getSlotId() {
        return slotId;
    }

    public String getSlotName() {
        return slotName;
    }

    public void setSlotId(Integer slotId) {
        this.slotId = slotId;
    }

    public void setSlotName(String slotName) {
        this.slotName = slotName;
    }
}
