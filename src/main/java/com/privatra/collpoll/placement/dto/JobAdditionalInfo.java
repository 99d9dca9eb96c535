package com.privatra.collpoll.placement.dto;

/**
 * One extra detail of a job, shown as a "field: value" row.
 */
public class JobAdditionalInfo {
    private String field;
    private String value;

    public String getField() {
        return field;
    }

    public String getValue() {
        return value;
    }

    public void setField(String field) {
        this.field = field;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
