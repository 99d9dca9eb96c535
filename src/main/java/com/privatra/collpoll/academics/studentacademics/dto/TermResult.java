package com.privatra.collpoll.academics.studentacademics.dto;

import java.io.Serializable;

public class TermResult implements Serializable {

    private String maximum;
    private String name;
    /**
     * The accessors isPrimary and setPrimary expose a bean property named primary, while the field
     * itself is isPrimary; field-based mappers use the field's name.
     */
    private boolean isPrimary;
    private AssessmentTypes type;
    private String value;

    public String getMaximum() {
        return maximum;
    }

    public String getName() {
        return name;
    }

    public AssessmentTypes getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public boolean isPrimary() {
        return isPrimary;
    }

    public void setMaximum(String maximum) {
        this.maximum = maximum;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrimary(boolean primary) {
        isPrimary = primary;
    }

    public void setType(AssessmentTypes type) {
        this.type = type;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
