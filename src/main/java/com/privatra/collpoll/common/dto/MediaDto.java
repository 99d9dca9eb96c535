/*
 * Serializable description of one media attachment. It holds three location strings (location,
 * mediaLocation, streamingLocation), a video thumbnail, a type, name, size, download count, ids,
 * and upload state. ImagePreviewAdapter reads type to choose between the thumbnail and location,
 * and it uses streamingLocation for playback.
 */
package com.privatra.collpoll.common.dto;

import java.io.Serializable;

public class MediaDto implements Serializable {
    /**
     * Codes stored in uploadSuccess: UPLOAD_SUCCESS_FALSE is 1 and UPLOAD_SUCCESS_TRUE is 2.
     * uploadSuccess is a boxed Integer that is null until set, so compare it with equals against
     * these constants.
     */
    public static final Integer UPLOAD_SUCCESS_FALSE = 1;
    public static final Integer UPLOAD_SUCCESS_TRUE = 2;
    private Integer id;
    private String location;
    private String mediaLocation;
    private Integer documentId;
    private String name;
    private String videoThumbnail;
    private String type;
    private Integer downloads;
    /**
     * Boxed Double with no unit fixed in this class; it reads null when never set.
     */
    private Double size;
    private Integer uploadSuccess;
    private Integer turnitinId;
    /**
     * Primitive flags that default to false, unlike the boxed fields, which default to null.
     */
    private boolean uploading;
    private boolean drive;
    private String streamingLocation;

    public Integer getDocumentId() {
        return documentId;
    }

    public Integer getDownloads() {
        return downloads;
    }

    public Integer getId() {
        return id;
    }

    public String getLocation() {
        return location;
    }

    public String getMediaLocation() {
        return mediaLocation;
    }

    public String getName() {
        return name;
    }

    public Double getSize() {
        return size;
    }

    public String getStreamingLocation() {
        return streamingLocation;
    }

    public Integer getTurnitinId() {
        return turnitinId;
    }

    public String getType() {
        return type;
    }

    public Integer getUploadSuccess() {
        return uploadSuccess;
    }

    public String getVideoThumbnail() {
        return videoThumbnail;
    }

    public boolean isDrive() {
        return drive;
    }

    public boolean isUploading() {
        return uploading;
    }

    public void setDocumentId(Integer documentId) {
        this.documentId = documentId;
    }

    public void setDownloads(Integer downloads) {
        this.downloads = downloads;
    }

    public void setDrive(boolean drive) {
        this.drive = drive;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setMediaLocation(String mediaLocation) {
        this.mediaLocation = mediaLocation;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSize(Double size) {
        this.size = size;
    }

    public void setStreamingLocation(String streamingLocation) {
        this.streamingLocation = streamingLocation;
    }

    public void setTurnitinId(Integer turnitinId) {
        this.turnitinId = turnitinId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUploadSuccess(Integer uploadSuccess) {
        this.uploadSuccess = uploadSuccess;
    }

    public void setUploading(boolean uploading) {
        this.uploading = uploading;
    }

    public void setVideoThumbnail(String videoThumbnail) {
        this.videoThumbnail = videoThumbnail;
    }

}
