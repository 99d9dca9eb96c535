/*
 * Stores one student's value for one field, with its own id and ukid, as a mutable bean.
 */
package com.privatra.collpoll.placement.dto;

public class PlacementStudentDetail {
    private Integer id;
    private Integer ukid;
    private Integer fieldId;
    private String value;

    /**
     * Declaring this constructor removes the implicit no-argument one, so every instance starts
     * with a fieldId and a value, while id and ukid stay null until their setters run.
     */
    public PlacementStudentDetail(Integer fieldId, String value){
        this.fieldId = fieldId;
        this.value = value;
    }

    public Integer getFieldId() {
        return fieldId;
    }

    public Integer getId() {
        return id;
    }

    public Integer getUkid() {
        return ukid;
    }

    public String getValue() {
        return value;
    }

    public void setFieldId(Integer fieldId) {
        this.fieldId = fieldId;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setUkid(Integer ukid) {
        this.ukid = ukid;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
