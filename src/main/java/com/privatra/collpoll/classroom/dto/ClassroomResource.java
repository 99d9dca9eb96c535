/*
 * Carries one classroom resource record and makes it Parcelable: eight nullable Integer ids, text
 * fields for media details, names, two timestamps and a web link, and a streaming flag. The ids go
 * through writeSerializable and readSerializable, which carry null as well as a value, so unlike
 * ClassroomGroup no presence byte is needed. The Parcel constructor and writeToParcel share one
 * fixed order, so a new field must be added at the same position in both. That order is eight ids,
 * four media strings, the flag, then names, timestamps and the web link last.
 */
package com.privatra.collpoll.classroom.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class ClassroomResource implements Parcelable {

    /**
     * Leaves every id and string null and canStream false, for callers that fill the object
     * through setters.
     */
    public ClassroomResource() {
    }

    /**
     * Reads back a resource written by writeToParcel. Each read must sit at the same position as
     * its write, because a parcel stores values in sequence with no field names.
     */
    protected ClassroomResource(Parcel in) {
        // Each cast to Integer assumes the matching slot was written by writeSerializable from an
        // Integer or from null. A null id comes back as null.
        id = (Integer) in.readSerializable();
        lessonId = (Integer) in.readSerializable();
        sessionId = (Integer) in.readSerializable();
        documentId = (Integer) in.readSerializable();
        assignmentId = (Integer) in.readSerializable();
        mediaId = (Integer) in.readSerializable();
        questionId = (Integer) in.readSerializable();
        urlId = (Integer) in.readSerializable();
        mediaUrl = in.readString();
        mediaDetail = in.readString();
        mediaLocation = in.readString();
        streamingLocation = in.readString();
        // canStream travels as a single byte, and any nonzero byte reads as true.
        canStream = in.readByte() != 0;
        mediaName = in.readString();
        mediaType = in.readString();
        urlName = in.readString();
        createdTimestamp = in.readString();
        modifiedTimestamp = in.readString();
        weblink = in.readString();
    }

    /**
     * Lets ClassroomGroup and Android rebuild resources, singly or inside typed lists, from a
     * parcel.
     */
    public static final Creator<ClassroomResource> CREATOR = new Creator<ClassroomResource>() {
        @Override
        public ClassroomResource createFromParcel(Parcel in) {
            return new ClassroomResource(in);
        }

        @Override
        public ClassroomResource[] newArray(int size) {
            return new ClassroomResource[size];
        }
    };

    public Integer getAssignmentId() {
        return assignmentId;
    }


    public void setAssignmentId(Integer assignmentId) {
        this.assignmentId = assignmentId;
    }

    /**
     * Declared apart from the other fields, but parcelled fifth among the ids, between documentId
     * and mediaId.
     */
    private Integer assignmentId;

    /**
     * A primitive, so unlike the ids it is never null and defaults to false.
     */
    private boolean canStream;
    private String createdTimestamp;
    private Integer documentId;
    private Integer id;
    private Integer lessonId;
    private String mediaDetail;
    private Integer mediaId;
    private String mediaLocation;
    private String mediaName;
    private String mediaType;
    private String mediaUrl;
    private String modifiedTimestamp;
    private Integer questionId;
    private Integer sessionId;
    private String streamingLocation;
    private Integer urlId;
    private String urlName;
    private String weblink;

    public String getWeblink() {
        return weblink;
    }

    public void setWeblink(String weblink) {
        this.weblink = weblink;
    }

    public boolean isCanStream() {
        return canStream;
    }

    public void setCanStream(boolean canStream) {
        this.canStream = canStream;
    }

    public String getCreatedTimestamp() {
        return createdTimestamp;
    }

    public void setCreatedTimestamp(String createdTimestamp) {
        this.createdTimestamp = createdTimestamp;
    }

    public Integer getDocumentId() {
        return documentId;
    }

    public void setDocumentId(Integer documentId) {
        this.documentId = documentId;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getLessonId() {
        return lessonId;
    }

    public void setLessonId(Integer lessonId) {
        this.lessonId = lessonId;
    }

    public String getMediaDetail() {
        return mediaDetail;
    }

    public void setMediaDetail(String mediaDetail) {
        this.mediaDetail = mediaDetail;
    }

    public Integer getMediaId() {
        return mediaId;
    }

    public void setMediaId(Integer mediaId) {
        this.mediaId = mediaId;
    }

    public String getMediaLocation() {
        return mediaLocation;
    }

    public void setMediaLocation(String mediaLocation) {
        this.mediaLocation = mediaLocation;
    }

    public String getMediaName() {
        return mediaName;
    }

    public void setMediaName(String mediaName) {
        this.mediaName = mediaName;
    }

    public String getMediaType() {
        return mediaType;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public String getModifiedTimestamp() {
        return modifiedTimestamp;
    }

    public void setModifiedTimestamp(String modifiedTimestamp) {
        this.modifiedTimestamp = modifiedTimestamp;
    }

    public Integer getQuestionId() {
        return questionId;
    }

    public void setQuestionId(Integer questionId) {
        this.questionId = questionId;
    }

    public Integer getSessionId() {
        return sessionId;
    }

    public void setSessionId(Integer sessionId) {
        this.sessionId = sessionId;
    }

    public String getStreamingLocation() {
        return streamingLocation;
    }

    public void setStreamingLocation(String streamingLocation) {
        this.streamingLocation = streamingLocation;
    }

    public Integer getUrlId() {
        return urlId;
    }

    public void setUrlId(Integer urlId) {
        this.urlId = urlId;
    }

    public String getUrlName() {
        return urlName;
    }

    public void setUrlName(String urlName) {
        this.urlName = urlName;
    }

    /**
     * Writes each field in the order the Parcel constructor reads it. For example, a resource with
     * only id 3 set writes 3, then seven serialized nulls, four null strings, byte 0 for
     * canStream, and six null strings.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeSerializable(id);
        parcel.writeSerializable(lessonId);
        parcel.writeSerializable(sessionId);
        parcel.writeSerializable(documentId);
        parcel.writeSerializable(assignmentId);
        parcel.writeSerializable(mediaId);
        parcel.writeSerializable(questionId);
        parcel.writeSerializable(urlId);
        parcel.writeString(mediaUrl);
        parcel.writeString(mediaDetail);
        parcel.writeString(mediaLocation);
        parcel.writeString(streamingLocation);
        // true becomes 1 and false becomes 0.
        parcel.writeByte((byte) (canStream ? 1 : 0));
        parcel.writeString(mediaName);
        parcel.writeString(mediaType);
        parcel.writeString(urlName);
        parcel.writeString(createdTimestamp);
        parcel.writeString(modifiedTimestamp);

        parcel.writeString(weblink);
    }

    /**
     * Returns 0, declaring no special contents such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
