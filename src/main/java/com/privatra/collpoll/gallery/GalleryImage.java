/*
 * Carries one gallery picture's URL, file name and MIME type across Android component boundaries
 * as a Parcelable: writeToParcel flattens the three strings and CREATOR rebuilds an instance from
 * them through the protected constructor.
 */
package com.privatra.collpoll.gallery;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One picture of the full-screen gallery: where to load it from, and the file name and MIME type
 * it is downloaded under.
 */
public class GalleryImage implements Parcelable {
    private final String url;
    private final String fileName;
    private final String mimeType;

    /**
     * Reads the strings in the order writeToParcel writes them; reordering either side alone
     * silently swaps the fields.
     */
    protected GalleryImage(Parcel in) {
        url = in.readString();
        fileName = in.readString();
        mimeType = in.readString();
    }

    public String getUrl() {
        return url;
    }

    public String getFileName() {
        return fileName;
    }

    public String getMimeType() {
        return mimeType;
    }

    @Override
    public int describeContents() {
        // Returns 0 because only strings are written, no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(fileName);
        dest.writeString(mimeType);
    }

    public static final Creator<GalleryImage> CREATOR = new Creator<GalleryImage>() {
        @Override
        public GalleryImage createFromParcel(Parcel in) {
            return new GalleryImage(in);
        }

        @Override
        public GalleryImage[] newArray(int size) {
            return new GalleryImage[size];
        }
    };
}
