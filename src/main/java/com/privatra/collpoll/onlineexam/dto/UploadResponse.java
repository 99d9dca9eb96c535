/*
 * Carries one nullable integer response id, which stays null until a caller sets it.
 */
package com.privatra.collpoll.onlineexam.dto;

public class UploadResponse {

    private Integer responseId = null;


    public Integer getResponseId() {
        return responseId;
    }

    public void setResponseId(Integer responseId) {
        this.responseId = responseId;
    }
}
