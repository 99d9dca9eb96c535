/*
 * Holds a named listing and its list of ListingItem parameters; the dashboard reads it from JSON
 * and the adapter passes its parameters on.
 */
package com.privatra.collpoll.vision.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class VisionListing implements Parcelable {

    private String name;

    private ArrayList<ListingItem> parameters;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Only the name is read back. Parameters are neither written nor read here, so an instance
     * rebuilt from a parcel has null parameters.
     */
    private VisionListing (Parcel in) {
        this.name = in.readString();

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);

    }

    public static final Creator<VisionListing> CREATOR = new Creator<VisionListing>() {
        @Override
        public VisionListing createFromParcel(Parcel in) {
            return new VisionListing(in);
        }

        @Override
        public VisionListing[] newArray(int size) {
            return new VisionListing[size];
        }
    };

    public String getName() {
        return name;
    }

    /**
     * Returns the stored list itself, which the adapter puts into an Intent extra.
     */
    public ArrayList<ListingItem> getParameters() {
        return parameters;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParameters(ArrayList<ListingItem> parameters) {
        this.parameters = parameters;
    }
}
