package com.privatra.collpoll.postmanagement.share.event.eventManagement.dto;

/**
 * One labelled value of a detail list, such as "Payment Mode" and "OFFLINE".
 */
public class FieldValueDto {

  private String fieldName;
  private String fieldValue;

  public FieldValueDto(String fieldName, String fieldValue) {
    this.fieldName = fieldName;
    this.fieldValue = fieldValue;
  }

  public String getFieldName() {
    return fieldName;
  }

  public String getFieldValue() {
    return fieldValue;
  }
}
