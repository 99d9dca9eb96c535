/*
 * Holds a signed URL string together with the media record it belongs to; fields start null and
 * are filled only through the setters.
 */
package com.privatra.collpoll.classroom.dto;

import com.privatra.collpoll.common.dto.MediaDto;

public class SignedUrlResponse {
    private String signedUrl;
    private MediaDto media;

    public MediaDto getMedia() {
        return media;
    }

    public String getSignedUrl() {
        return signedUrl;
    }

    public void setMedia(MediaDto media) {
        this.media = media;
    }

    public void setSignedUrl(String signedUrl) {
        this.signedUrl = signedUrl;
    }
}
