/*
 * Records one upload's URI string, a boolean status and a media id. All three are set by the
 * constructor and can be changed later through setters.
 */
package com.privatra.collpoll.campushelpcenter.dto;

public class UploadInfo {
    private String uri;
    private boolean status;
    private Integer mediaId;
    /**
     * mediaId is boxed and may be passed as null, while status is a primitive boolean.
     */
    public UploadInfo(String uri, boolean status, Integer mediaId){
        this.uri = uri;
        this.status = status;
        this.mediaId = mediaId;
    }

    public Integer getMediaId() {
        return mediaId;
    }

    public String getUri() {
        return uri;
    }

    public boolean isStatus() {
        return status;
    }

    public void setMediaId(Integer mediaId) {
        this.mediaId = mediaId;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }
}
