/*
 * Holds the entity, type, value and ElementOption list for a fixed field response. It matches
 * FixedFieldItem without fieldId and fieldType, so nothing in this object itself ties it to a
 * specific field.
 */
package com.privatra.collpoll.campushelpcenterv2.dto;

import java.util.ArrayList;

public final class FixedFieldResponse {
    /**
     * The list and the strings are stored as given; each is null until set, and nothing checks
     * them.
     */
    private ArrayList<com.privatra.collpoll.campushelpcenter.dto.ElementOption> elementOptions;
    private String entity;
    private String type;
    private String value;

    public final ArrayList<com.privatra.collpoll.campushelpcenter.dto.ElementOption> getElementOptions() {
        return elementOptions;
    }

    public final String getEntity() {
        return entity;
    }

    public final String getType() {
        return type;
    }

    public final String getValue() {
        return value;
    }

    public final void setElementOptions(ArrayList<com.privatra.collpoll.campushelpcenter.dto.ElementOption> elementOptions) {
        this.elementOptions = elementOptions;
    }

    public final void setEntity(String entity) {
        this.entity = entity;
    }

    public final void setType(String type) {
        this.type = type;
    }

    public final void setValue(String value) {
        this.value = value;
    }
}
