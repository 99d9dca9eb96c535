package com.privatra.collpoll.auth.support.dto;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import lombok.Getter;
import lombok.Setter;

/**
 * A college the user can sign in to: its id, display name and root URL. The list of active
 * colleges is kept in the COLLEGE_DETAIL table; the chosen one is stored as JSON in the
 * "selectedCollegeDetail" preference and passed between screens as a Parcelable.
 */
@Getter
@Setter
@Entity(tableName = "COLLEGE_DETAIL")
public class CollegeDetail implements Parcelable {

    @PrimaryKey
    private Integer id;
    private String name;
    private String url;

    public CollegeDetail() {
    }

    protected CollegeDetail(Parcel in) {
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        name = in.readString();
        url = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeString(name);
        dest.writeString(url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CollegeDetail> CREATOR = new Creator<CollegeDetail>() {
        @Override
        public CollegeDetail createFromParcel(Parcel in) {
            return new CollegeDetail(in);
        }

        @Override
        public CollegeDetail[] newArray(int size) {
            return new CollegeDetail[size];
        }
    };
}
