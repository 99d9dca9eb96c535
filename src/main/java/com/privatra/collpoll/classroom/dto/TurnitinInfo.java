/*
 * A plain holder that pairs a nullable media id with the nullable id kept in turnitinId, with
 * getters and setters and no other logic.
 */
package com.privatra.collpoll.classroom.dto;

public class TurnitinInfo {

    private Integer mediaId;
    private Integer turnitinId;

    public Integer getMediaId() {
        return mediaId;
    }

    public Integer getTurnitinId() {
        return turnitinId;
    }

    public void setMediaId(Integer mediaId) {
        this.mediaId = mediaId;
    }

    public void setTurnitinId(Integer turnitinId) {
        this.turnitinId = turnitinId;
    }
}
