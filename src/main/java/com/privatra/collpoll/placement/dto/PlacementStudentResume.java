/*
 * Carries one resume entry and can be passed between Android components as a Parcelable.
 * writeToParcel and the protected Parcel constructor must handle fields in the same order: a
 * presence byte and then an int for each nullable Integer, next the two strings, and last the
 * selected flag as a byte. CREATOR rebuilds instances through that constructor, so reordering or
 * adding a field in one method without the other would misread every value after the change.
 */
package com.privatra.collpoll.placement.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class PlacementStudentResume
implements Parcelable {
    /**
     * The Parcelable contract requires this static CREATOR field; it rebuilds single instances and
     * sizes the arrays used for parcelled lists.
     */
    public static final Parcelable.Creator<PlacementStudentResume> CREATOR = new Parcelable.Creator<PlacementStudentResume>(){

        public PlacementStudentResume createFromParcel(Parcel parcel) {
            return new PlacementStudentResume(parcel);
        }

        public PlacementStudentResume[] newArray(int size) {
            return new PlacementStudentResume[size];
        }
    };
    private Integer clusterEntryId;
    private Integer id;
    private String modifiedTimestamp;
    private boolean selected;
    private String value;

    public PlacementStudentResume() {
    }

    protected PlacementStudentResume(Parcel parcel) {
        // A presence byte comes before each nullable Integer: if the id is 5, the bytes are 1 and
        // then 5, while a null id writes only 0, so no int is read.
        if (parcel.readByte() == 0) {
            this.id = null;
        } else {
            this.id = parcel.readInt();
        }
        if (parcel.readByte() == 0) {
            this.clusterEntryId = null;
        } else {
            this.clusterEntryId = parcel.readInt();
        }
        // The strings are read in the same order they are written.
        this.modifiedTimestamp = parcel.readString();
        this.value = parcel.readString();
        // Any nonzero byte counts as true, matching the 1 or 0 written for the flag.
        this.selected = parcel.readByte() != 0;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    public int describeContents() {
        return 0;
    }

    public Integer getClusterEntryId() {
        return this.clusterEntryId;
    }

    public Integer getId() {
        return this.id;
    }

    public String getModifiedTimestamp() {
        return this.modifiedTimestamp;
    }

    public String getValue() {
        return this.value;
    }

    public boolean isSelected() {
        return this.selected;
    }

    public void setClusterEntryId(Integer clusterEntryId) {
        this.clusterEntryId = clusterEntryId;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setModifiedTimestamp(String modifiedTimestamp) {
        this.modifiedTimestamp = modifiedTimestamp;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * The write order must match the Parcel constructor exactly, field by field.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        if (this.id == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(this.id.intValue());
        }
        if (this.clusterEntryId == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(this.clusterEntryId.intValue());
        }
        parcel.writeString(this.modifiedTimestamp);
        parcel.writeString(this.value);
        parcel.writeByte((byte)(this.selected ? 1 : 0));
    }

}
