/*
 * Describes one slot: its label, its booking window and slot times as strings, its total,
 * available and per-person seat counts, an amount, and a disabled flag with its reason. It is
 * Parcelable so it can pass between Android components. writeToParcel and the Parcel constructor
 * must handle the same thirteen fields in the same order, and each boxed number is preceded by a
 * presence byte. The selected field is not part of the parcel, so a copy rebuilt from a Parcel has
 * selected null whatever the source held.
 */
package com.privatra.collpoll.campushelpcenter.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class SlotItem implements Parcelable {
    /**
     * Android calls createFromParcel to rebuild an item and newArray to allocate typed arrays. The
     * only constructor reads a Parcel, so code outside this package and its subclasses gets
     * instances through this CREATOR.
     */
    public static final Creator<SlotItem> CREATOR = new Creator<SlotItem>() {
        @Override
        public SlotItem createFromParcel(Parcel in) {
            return new SlotItem(in);
        }

        @Override
        public SlotItem[] newArray(int size) {
            return new SlotItem[size];
        }
    };
    private Integer id;
    private Integer childPosition;
    private String slotLabel;
    private String bookingAllowedFrom;
    private String bookingAllowedTill;
    private Integer totalSeats;
    private Integer maximumSeatsPerPerson;
    private Integer availableSeats;
    private Double amount;
    /**
     * Three-state Boolean (null, true or false), and all three states survive parcelling.
     */
    private Boolean isDisabled;
    private String reasonForDisable;
    /**
     * Boxed, so getSelected returns null until setSelected runs, and unboxing it into a boolean
     * unchecked throws NullPointerException.
     */
    private Boolean selected;
    private String slotFrom;
    private String slotTill;

    /**
     * Reads the fields in exactly the order writeToParcel writes them. For each nullable number it
     * first reads a byte: 0 means null, and any other value means an int, or for amount a double,
     * follows.
     */
    protected SlotItem(Parcel in) {
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readInt();
        }
        if (in.readByte() == 0) {
            childPosition = null;
        } else {
            childPosition = in.readInt();
        }
        slotLabel = in.readString();
        bookingAllowedFrom = in.readString();
        bookingAllowedTill = in.readString();
        if (in.readByte() == 0) {
            totalSeats = null;
        } else {
            totalSeats = in.readInt();
        }
        if (in.readByte() == 0) {
            maximumSeatsPerPerson = null;
        } else {
            maximumSeatsPerPerson = in.readInt();
        }
        if (in.readByte() == 0) {
            availableSeats = null;
        } else {
            availableSeats = in.readInt();
        }
        if (in.readByte() == 0) {
            amount = null;
        } else {
            amount = in.readDouble();
        }
        // Decodes the disabled byte: 0 gives null, 1 gives true, and any other value gives false.
        // writeToParcel writes false as 2.
        byte tmpIsDisabled = in.readByte();
        isDisabled = tmpIsDisabled == 0 ? null : tmpIsDisabled == 1;
        reasonForDisable = in.readString();
        slotFrom = in.readString();
        slotTill = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Presence-byte pattern: id 42 writes 1 and then 42, while a null id writes only 0, so the
        // reader knows whether an int follows.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.id);
        }
        if (childPosition == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.childPosition);
        }
        dest.writeString(this.slotLabel);
        dest.writeString(this.bookingAllowedFrom);
        dest.writeString(this.bookingAllowedTill);
        if (totalSeats == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.totalSeats);
        }
        if (maximumSeatsPerPerson == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.maximumSeatsPerPerson);
        }
        if (availableSeats == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.availableSeats);
        }
        if (amount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(this.amount);
        }
        // Packs three states into one byte: null becomes 0, true becomes 1 and false becomes 2.
        // Using 2 rather than 0 keeps false distinct from null.
        dest.writeByte((byte) (isDisabled == null ? 0 : isDisabled ? 1 : 2));
        dest.writeString(this.reasonForDisable);
        dest.writeString(this.slotFrom);
        dest.writeString(this.slotTill);
    }

    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public Double getAmount() {
        return amount;
    }

    public Integer getAvailableSeats() {
        return availableSeats;
    }

    public String getBookingAllowedFrom() {
        return bookingAllowedFrom;
    }

    public String getBookingAllowedTill() {
        return bookingAllowedTill;
    }

    public Integer getChildPosition() {
        return childPosition;
    }

    /**
     * Named getDisabled rather than isDisabled, and returns the boxed value, which may be null.
     */
    public Boolean getDisabled() {
        return isDisabled;
    }

    public Integer getId() {
        return id;
    }

    public Integer getMaximumSeatsPerPerson() {
        return maximumSeatsPerPerson;
    }

    public String getReasonForDisable() {
        return reasonForDisable;
    }

    public Boolean getSelected() {
        return selected;
    }

    public String getSlotFrom() {
        return slotFrom;
    }

    public String getSlotLabel() {
        return slotLabel;
    }

    public String getSlotTill() {
        return slotTill;
    }

    public Integer getTotalSeats() {
        return totalSeats;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setAvailableSeats(Integer availableSeats) {
        this.availableSeats = availableSeats;
    }

    public void setBookingAllowedFrom(String bookingAllowedFrom) {
        this.bookingAllowedFrom = bookingAllowedFrom;
    }

    public void setBookingAllowedTill(String bookingAllowedTill) {
        this.bookingAllowedTill = bookingAllowedTill;
    }

    public void setChildPosition(Integer childPosition) {
        this.childPosition = childPosition;
    }

    /**
     * Accepts null, which writeToParcel then encodes as byte 0.
     */
    public void setDisabled(Boolean disabled) {
        isDisabled = disabled;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setMaximumSeatsPerPerson(Integer maximumSeatsPerPerson) {
        this.maximumSeatsPerPerson = maximumSeatsPerPerson;
    }

    public void setReasonForDisable(String reasonForDisable) {
        this.reasonForDisable = reasonForDisable;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }

    public void setSlotFrom(String slotFrom) {
        this.slotFrom = slotFrom;
    }

    public void setSlotLabel(String slotLabel) {
        this.slotLabel = slotLabel;
    }

    public void setSlotTill(String slotTill) {
        this.slotTill = slotTill;
    }

    public void setTotalSeats(Integer totalSeats) {
        this.totalSeats = totalSeats;
    }
}
