package com.privatra.collpoll.placement.dto;

/**
 * A file the student must attach to apply; its id is sent back as the fieldId of the uploaded
 * attachment.
 */
public class RequiredAttachment {
    private Integer id;
    private String name;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
