/*
 * Kinds of input a FormItem element can be, parcelled with it.
 */
package com.privatra.collpoll.campushelpcenter.dto;

public enum FormTypes {
    textField, number,
    dateTime, date, time,
    email, phone,
    textArea,
    checkbox, dropdown, radioButton,
}
