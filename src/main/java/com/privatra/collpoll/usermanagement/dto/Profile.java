/*
 * Holds a user's profile text (skills, bio, looking-for) and lists of interests and languages, and
 * carries it through a Parcel. Reading and writing follow one fixed order, with each list
 * delegated to the element type's own parceling through its CREATOR.
 */
package com.privatra.collpoll.usermanagement.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Profile implements Parcelable {

    private String skills;
    private String bio;
    private String lookingFor;
    private List<Interest> interests;
    private List<Language> languages;

    /**
     * The read order must mirror writeToParcel exactly: three strings, then the interest list,
     * then the language list.
     */
    protected Profile(Parcel in) {
        skills = in.readString();
        bio = in.readString();
        lookingFor = in.readString();
        // createTypedArrayList returns null when a null list was written, so both lists may be
        // null after reading; element order is kept.
        interests = in.createTypedArrayList(Interest.CREATOR);
        languages = in.createTypedArrayList(Language.CREATOR);
    }

    /**
     * Used by Parcel to rebuild a profile.
     */
    public static final Creator<Profile> CREATOR = new Creator<Profile>() {
        @Override
        public Profile createFromParcel(Parcel in) {
            return new Profile(in);
        }

        @Override
        public Profile[] newArray(int size) {
            return new Profile[size];
        }
    };

    public String getSkills() {
        return skills;
    }

    public String getBio() {
        return bio;
    }

    public String getLookingFor() {
        return lookingFor;
    }

    public List<Interest> getInterests() {
        return interests;
    }

    public List<Language> getLanguages() {
        return languages;
    }

    public void setSkills(String skills) {
        this.skills = skills;
    }

    public void setBio(String bio) {
        this.bio = bio;
    }

    public void setLookingFor(String lookingFor) {
        this.lookingFor = lookingFor;
    }

    public void setInterests(List<Interest> interests) {
        this.interests = interests;
    }

    public void setLanguages(List<Language> languages) {
        this.languages = languages;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Any of the three strings may be null, since writeString records null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(skills);
        dest.writeString(bio);
        dest.writeString(lookingFor);
        // writeTypedList writes each element through its own writeToParcel, so every interest here
        // needs non-null ids or writing fails.
        dest.writeTypedList(interests);
        dest.writeTypedList(languages);
    }
}
