/*
 * Holds one interest, a name and two ids, and lets it be passed between Android components as a
 * Parcel. The parcel constructor must read fields in the same order writeToParcel writes them:
 * name, id, interestId.
 */
package com.privatra.collpoll.usermanagement.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class Interest implements Parcelable {

    private String interestName;
    private Integer id;
    private Integer interestId;

    /**
     * Reads in write order; a mismatch would shift every later value. The ids are never null after
     * reading.
     */
    protected Interest(Parcel in) {
        interestName = in.readString();
        id = in.readInt();
        interestId = in.readInt();
    }

    /**
     * Used by Parcel to rebuild an interest, including by Profile for its interest list.
     */
    public static final Creator<Interest> CREATOR = new Creator<Interest>() {
        @Override
        public Interest createFromParcel(Parcel in) {
            return new Interest(in);
        }

        @Override
        public Interest[] newArray(int size) {
            return new Interest[size];
        }
    };

    public String getInterestName() {
        return interestName;
    }

    public Integer getId() {
        return id;
    }

    public Integer getInterestId() {
        return interestId;
    }

    public void setInterestName(String interestName) {
        this.interestName = interestName;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setInterestId(Integer interestId) {
        this.interestId = interestId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Both ids are unboxed by writeInt, so they must be non-null before an interest is written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(interestName);
        dest.writeInt(id);
        dest.writeInt(interestId);
    }
}
