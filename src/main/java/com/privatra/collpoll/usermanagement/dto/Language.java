/*
 * Holds one language of a profile, a name and two ids, and lets it be passed between Android
 * components as a Parcel, as Interest does. The parcel constructor must read fields in the same
 * order writeToParcel writes them: name, id, languageId.
 */
package com.privatra.collpoll.usermanagement.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class Language implements Parcelable {

    private String languageName;
    private Integer id;
    private Integer languageId;

    protected Language(Parcel in) {
        languageName = in.readString();
        id = in.readInt();
        languageId = in.readInt();
    }

    /**
     * Used by Parcel to rebuild a language, including by Profile for its language list.
     */
    public static final Creator<Language> CREATOR = new Creator<Language>() {
        @Override
        public Language createFromParcel(Parcel in) {
            return new Language(in);
        }

        @Override
        public Language[] newArray(int size) {
            return new Language[size];
        }
    };

    public String getLanguageName() {
        return languageName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Both ids are unboxed by writeInt, so they must be non-null before a language is written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(languageName);
        dest.writeInt(id);
        dest.writeInt(languageId);
    }
}
