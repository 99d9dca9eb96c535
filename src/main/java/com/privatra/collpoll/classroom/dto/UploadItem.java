/*
 * A holder for a request to upload one file: its name, content type and size, a feature string,
 * nested UploadMetaData, and two flags for synchronous handling and streaming.
 */
package com.privatra.collpoll.classroom.dto;

public class UploadItem {

    /**
     * The size is a boxed Double, so it is null until set and can hold non-integral values.
     */
    private Double         contentLength;
    private String         contentType;
    private String         feature;
    private String         fileName;
    /**
     * The field keeps its is prefix while the accessors are isSynchronous and setSynchronous. Both
     * boolean flags default to false when never set.
     */
    private boolean        isSynchronous;
    private UploadMetaData metaData;
    private boolean shouldStream;

    public Double getContentLength() {
        return contentLength;
    }

    public String getContentType() {
        return contentType;
    }

    public String getFeature() {
        return feature;
    }

    public String getFileName() {
        return fileName;
    }

    public UploadMetaData getMetaData() {
        return metaData;
    }

    public boolean isShouldStream() {
        return shouldStream;
    }

    public boolean isSynchronous() {
        return isSynchronous;
    }

    public void setContentLength(Double contentLength) {
        this.contentLength = contentLength;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setFeature(String feature) {
        this.feature = feature;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setMetaData(UploadMetaData metaData) {
        this.metaData = metaData;
    }

    public void setShouldStream(boolean shouldStream) {
        this.shouldStream = shouldStream;
    }

    public void setSynchronous(boolean synchronous) {
        isSynchronous = synchronous;
    }
}
