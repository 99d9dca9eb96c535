/*
 * Holds one media item's numeric ids, size and download count plus string details such as its
 * type, location and uploader name, and lets Android parcel it. The eight Integer fields are
 * written first, each as a presence byte then the int when present, followed by the seven strings,
 * and the Parcel constructor reads them back in exactly that order. It has no no-argument
 * constructor, so outside its package and subclasses instances come from CREATOR when a parcel is
 * read; the setters then let callers change any field.
 */
package com.privatra.collpoll.classroom.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class MediaDetail implements Parcelable {
    /**
     * Every Integer field may be null; a null field round-trips as null, never as 0.
     */
    private Integer id;
     private Integer size;
     private Integer infoId;
     private Integer questionId;
    private Integer boothId;
     private Integer downloads;
    private Integer userId;
    private Integer feedId;

    /**
     * The string fields need no presence byte because Parcel strings already carry null.
     */
    private String eventDateTime;
    private String userName;
    private String boothName;
    private String type;
    private String mediaType;
    private String mediaLocation;
    private String mediaDetail;

    /**
     * Reads the eight Integer fields, then the seven strings, matching the order writeToParcel
     * uses; a field added here must also be added at the same position there.
     */
    protected MediaDetail(Parcel in) {
        // A 0 byte means null with no int following; for example, id 42 arrives as byte 1 then int
        // 42.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readInt();
        }
        if (in.readByte() == 0) {
            size = null;
        } else {
            size = in.readInt();
        }
        if (in.readByte() == 0) {
            infoId = null;
        } else {
            infoId = in.readInt();
        }
        if (in.readByte() == 0) {
            questionId = null;
        } else {
            questionId = in.readInt();
        }
        if (in.readByte() == 0) {
            boothId = null;
        } else {
            boothId = in.readInt();
        }
        if (in.readByte() == 0) {
            downloads = null;
        } else {
            downloads = in.readInt();
        }
        if (in.readByte() == 0) {
            userId = null;
        } else {
            userId = in.readInt();
        }
        if (in.readByte() == 0) {
            feedId = null;
        } else {
            feedId = in.readInt();
        }
        // Strings follow all the Integer fields, in the same order that writeToParcel writes them.
        eventDateTime = in.readString();
        userName = in.readString();
        boothName = in.readString();
        type = in.readString();
        mediaType = in.readString();
        mediaLocation = in.readString();
        mediaDetail = in.readString();
    }



    /**
     * Produces the layout the Parcel constructor reads: eight presence-byte/int pairs, where null
     * writes only byte 0, and then seven strings.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writing byte 0 and skipping the int keeps null distinct from 0, which a bare writeInt
        // could not express for an Integer.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(id);
        }
        if (size == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(size);
        }
        if (infoId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(infoId);
        }
        if (questionId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(questionId);
        }
        if (boothId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(boothId);
        }
        if (downloads == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(downloads);
        }
        if (userId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(userId);
        }
        if (feedId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(feedId);
        }
        dest.writeString(eventDateTime);
        dest.writeString(userName);
        dest.writeString(boothName);
        dest.writeString(type);
        dest.writeString(mediaType);
        dest.writeString(mediaLocation);
        dest.writeString(mediaDetail);
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The framework finds this field by its name CREATOR and calls createFromParcel, which is one
     * way to obtain a MediaDetail since the Parcel constructor is protected.
     */
    public static final Creator<MediaDetail> CREATOR = new Creator<MediaDetail>() {
        @Override
        public MediaDetail createFromParcel(Parcel in) {
            return new MediaDetail(in);
        }

        @Override
        public MediaDetail[] newArray(int size) {
            return new MediaDetail[size];
        }
    };

    /**
     * Getters return the stored values directly; a null Integer returned here reflects a field
     * that was absent when parcelled or set.
     */
    public Integer getBoothId() {
        return boothId;
    }

    public String getBoothName() {
        return boothName;
    }

    public Integer getDownloads() {
        return downloads;
    }

    public String getEventDateTime() {
        return eventDateTime;
    }

    public Integer getFeedId() {
        return feedId;
    }

    public Integer getId() {
        return id;
    }

    public Integer getInfoId() {
        return infoId;
    }

    public String getMediaDetail() {
        return mediaDetail;
    }

    public String getMediaLocation() {
        return mediaLocation;
    }

    public String getMediaType() {
        return mediaType;
    }

    public Integer getQuestionId() {
        return questionId;
    }

    public Integer getSize() {
        return size;
    }

    public String getType() {
        return type;
    }

    public Integer getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * Setters accept null for the Integer fields, and writeToParcel encodes such a null with its
     * presence byte.
     */
    public void setBoothId(Integer boothId) {
        this.boothId = boothId;
    }

    public void setBoothName(String boothName) {
        this.boothName = boothName;
    }

    public void setDownloads(Integer downloads) {
        this.downloads = downloads;
    }

    public void setEventDateTime(String eventDateTime) {
        this.eventDateTime = eventDateTime;
    }

    public void setFeedId(Integer feedId) {
        this.feedId = feedId;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setInfoId(Integer infoId) {
        this.infoId = infoId;
    }

    public void setMediaDetail(String mediaDetail) {
        this.mediaDetail = mediaDetail;
    }

    public void setMediaLocation(String mediaLocation) {
        this.mediaLocation = mediaLocation;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public void setQuestionId(Integer questionId) {
        this.questionId = questionId;
    }

    public void setSize(Integer size) {
        this.size = size;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
