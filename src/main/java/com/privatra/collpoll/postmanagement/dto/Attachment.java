package com.privatra.collpoll.postmanagement.dto;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Getter;
import lombok.Setter;

/**
 * A file picked for upload: name, MIME type and size come from AttachmentUtils.getFileDetails,
 * the id is the media id the server gives the uploaded file. Parcelable so it can travel in a
 * fragment's arguments.
 */
@Getter
@Setter
public class Attachment implements Parcelable {

    private Integer id;
    private String name;
    private String mediaType;
    /**
     * In bytes.
     */
    private Long size;
    private boolean shouldStream;
    private boolean synchronous;

    public Attachment() {
    }

    /**
     * Callers read this flag both as isShouldStream (Java, and the Kotlin property isShouldStream)
     * and as the Kotlin property shouldStream, which needs a get-style getter. Lombok writes no
     * getter for a field that already has one, so both are written out.
     */
    public boolean getShouldStream() {
        return shouldStream;
    }

    public boolean isShouldStream() {
        return shouldStream;
    }

    protected Attachment(Parcel in) {
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        name = in.readString();
        mediaType = in.readString();
        size = (Long) in.readValue(Long.class.getClassLoader());
        shouldStream = in.readByte() != 0;
        synchronous = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeString(name);
        dest.writeString(mediaType);
        dest.writeValue(size);
        dest.writeByte((byte) (shouldStream ? 1 : 0));
        dest.writeByte((byte) (synchronous ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Attachment> CREATOR = new Creator<Attachment>() {
        @Override
        public Attachment createFromParcel(Parcel in) {
            return new Attachment(in);
        }

        @Override
        public Attachment[] newArray(int size) {
            return new Attachment[size];
        }
    };
}
