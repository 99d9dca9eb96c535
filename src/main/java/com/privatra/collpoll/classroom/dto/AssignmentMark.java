/*
 * Holds an optional minimum and maximum mark as boxed Doubles and flattens them into an Android
 * Parcel so the pair can be passed between components. writeToParcel and the Parcel constructor
 * share one format: a presence byte per value, followed by the double only when that byte is 1, so
 * null survives the round trip rather than turning into 0.0.
 */
package com.privatra.collpoll.classroom.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class AssignmentMark implements Parcelable{
    private Double minimumMarks;
    private Double maximumMarks;

    /**
     * Reads minimum then maximum, matching the write order; a parcel holding 1, 40.0, 0 yields
     * minimum 40.0 and maximum null.
     */
    protected AssignmentMark(Parcel in) {
        if (in.readByte() == 0) {
            minimumMarks = null;
        } else {
            minimumMarks = in.readDouble();
        }
        if (in.readByte() == 0) {
            maximumMarks = null;
        } else {
            maximumMarks = in.readDouble();
        }
    }

    public static final Creator<AssignmentMark> CREATOR = new Creator<AssignmentMark>() {
        @Override
        public AssignmentMark createFromParcel(Parcel in) {
            return new AssignmentMark(in);
        }

        @Override
        public AssignmentMark[] newArray(int size) {
            return new AssignmentMark[size];
        }
    };

    public Double getMaximumMarks() {
        return maximumMarks;
    }

    public Double getMinimumMarks() {
        return minimumMarks;
    }

    public void setMaximumMarks(Double maximumMarks) {
        this.maximumMarks = maximumMarks;
    }

    public void setMinimumMarks(Double minimumMarks) {
        this.minimumMarks = minimumMarks;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (minimumMarks == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeDouble(minimumMarks);
        }
        if (maximumMarks == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeDouble(maximumMarks);
        }
    }
}
