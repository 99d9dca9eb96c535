package com.privatra.collpoll.common.dto;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Getter;
import lombok.Setter;

/**
 * A choice on the report or moderation screens. parent is the id of the option whose screen
 * lists this one; Parcelable because the option lists travel in fragment arguments.
 */
@Getter
@Setter
public class ReportOption implements Parcelable {

    private Integer id;
    private String content;
    private Integer parent;

    public ReportOption() {
    }

    protected ReportOption(Parcel in) {
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        content = in.readString();
        parent = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeString(content);
        dest.writeValue(parent);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ReportOption> CREATOR = new Creator<ReportOption>() {
        @Override
        public ReportOption createFromParcel(Parcel in) {
            return new ReportOption(in);
        }

        @Override
        public ReportOption[] newArray(int size) {
            return new ReportOption[size];
        }
    };
}
