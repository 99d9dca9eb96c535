/*
 * Parcelable filter holding a service id, a service name and a list of slot filters, so it can be
 * passed between Android components. writeToParcel and the protected Parcel constructor must
 * handle the fields in the same order, which is serviceId, then serviceName, then slots. The
 * CREATOR builds instances through that constructor.
 */
package com.privatra.collpoll.campushelpcenter.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class CHCFilter implements Parcelable {

    private Integer serviceId;
    private String serviceName;
    private ArrayList<SlotFilter> slots;

    public CHCFilter() {

    }

    public CHCFilter(Integer serviceId, String serviceName, ArrayList<SlotFilter> slots) {
        this.serviceId = serviceId;
        this.serviceName = serviceName;
        this.slots = slots;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A boxed Integer cannot be written directly when null, so a presence byte comes first.
        // For example, serviceId 7 is written as byte 1 then int 7, and null is written as the
        // single byte 0.
        if (serviceId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.serviceId);
        }
        dest.writeString(this.serviceName);
        dest.writeTypedList(this.slots);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them, so a change on one side must
     * be made on the other as well.
     */
    protected CHCFilter(Parcel in) {
        if (in.readByte() == 0) {
            serviceId = null;
        } else {
            serviceId = in.readInt();
        }
        this.serviceName = in.readString();
        // Paired with writeTypedList, and uses SlotFilter's own CREATOR to rebuild each element.
        this.slots = in.createTypedArrayList(SlotFilter.CREATOR);
    }

    public static final Creator<CHCFilter> CREATOR = new Creator<CHCFilter>() {
        @Override
        public CHCFilter createFromParcel(Parcel source) {
            return new CHCFilter(source);
        }

        @Override
        public CHCFilter[] newArray(int size) {
            return new CHCFilter[size];
        }
    };
}
