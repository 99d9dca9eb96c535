package com.privatra.collpoll.classroom.dto;

/**
 * Extra data sent with an upload request (UploadItem.metaData): the id the attachment view was
 * given with its attachment.
 */
public class UploadMetaData {

    private Integer id;

    public UploadMetaData(Integer id) {
        this.id = id;
    }

    public Integer getId() {
        return id;
    }
}
