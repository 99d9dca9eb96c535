/*
 * Carries one fixed field as plain mutable data: an integer id, the strings entity, fieldType,
 * type and value, and a list of ElementOption objects taken from the older campushelpcenter
 * package. Unlike FixedField it has no relation list, no prefilled flag and no Parcelable support.
 */
package com.privatra.collpoll.campushelpcenterv2.dto;

import java.util.ArrayList;

public final class FixedFieldItem {
    /**
     * The ElementOption type is shared with the older dto package instead of being defined again
     * in this one.
     */
    private ArrayList<com.privatra.collpoll.campushelpcenter.dto.ElementOption> elementOptions;
    private String entity;
    private Integer fieldId;
    private String fieldType;
    private String type;
    /**
     * The value is always held as a String; nothing here parses or checks it against fieldType or
     * type.
     */
    private String value;

    /**
     * The option list is returned by reference and stays null until it is set.
     */
    public final ArrayList<com.privatra.collpoll.campushelpcenter.dto.ElementOption> getElementOptions() {
        return elementOptions;
    }

    public final String getEntity() {
        return entity;
    }

    public final Integer getFieldId() {
        return fieldId;
    }

    public final String getFieldType() {
        return fieldType;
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

    public final void setFieldId(Integer fieldId) {
        this.fieldId = fieldId;
    }

    public final void setFieldType(String fieldType) {
        this.fieldType = fieldType;
    }

    public final void setType(String type) {
        this.type = type;
    }

    public final void setValue(String value) {
        this.value = value;
    }
}
