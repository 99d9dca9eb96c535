/*
 * A mutable holder describing one uploaded media item and where it sits. It carries ids for the
 * document, media, response and turnitinId; storage and streaming locations; a name, type, status
 * text, message and thumbnail; and group and selected positions. There is no logic: each getter
 * returns its field as stored and each setter overwrites it.
 */
package com.privatra.collpoll.classroom.dto;

public class UploadDetails {

    /**
     * Every id is a boxed Integer and stays null until set, so code that unboxes one must handle
     * null.
     */
    private Integer       documentId;
    private String        driveStatus;
    /**
     * Integer rather than int, so a position can be absent; unboxing an unset position throws a
     * NullPointerException.
     */
    private Integer       groupPosition;
    private Integer       mediaId;
    /**
     * Locations and the thumbnail are kept as plain strings, and nothing here checks their format.
     */
    private String        mediaLocation;
    private String        mediaName;
    private String        mediaType;
    private String        message;
    private Integer       responseId;
    private Integer       selectedPosition;
    private String        streamingLocation;
    private Integer       turnitinId;
    private String        videoThumbnail;

    public Integer getDocumentId() {
        return documentId;
    }

    public String getDriveStatus() {
        return driveStatus;
    }

    public Integer getGroupPosition() {
        return groupPosition;
    }

    public Integer getMediaId() {
        return mediaId;
    }

    public String getMediaLocation() {
        return mediaLocation;
    }

    public String getMediaName() {
        return mediaName;
    }

    public String getMediaType() {
        return mediaType;
    }

    public String getMessage() {
        return message;
    }

    public Integer getResponseId() {
        return responseId;
    }

    public Integer getSelectedPosition() {
        return selectedPosition;
    }

    public String getStreamingLocation() {
        return streamingLocation;
    }

    public Integer getTurnitinId() {
        return turnitinId;
    }

    public String getVideoThumbnail() {
        return videoThumbnail;
    }

    public void setDocumentId(Integer documentId) {
        this.documentId = documentId;
    }

    public void setDriveStatus(String driveStatus) {
        this.driveStatus = driveStatus;
    }

    public void setGroupPosition(Integer groupPosition) {
        this.groupPosition = groupPosition;
    }

    public void setMediaId(Integer mediaId) {
        this.mediaId = mediaId;
    }

    public void setMediaLocation(String mediaLocation) {
        this.mediaLocation = mediaLocation;
    }

    public void setMediaName(String mediaName) {
        this.mediaName = mediaName;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResponseId(Integer responseId) {
        this.responseId = responseId;
    }

    public void setSelectedPosition(Integer selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public void setStreamingLocation(String streamingLocation) {
        this.streamingLocation = streamingLocation;
    }

    public void setTurnitinId(Integer turnitinId) {
        this.turnitinId = turnitinId;
    }

    public void setVideoThumbnail(String videoThumbnail) {
        this.videoThumbnail = videoThumbnail;
    }
}
