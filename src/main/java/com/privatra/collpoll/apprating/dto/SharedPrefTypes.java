/*
 * Names three value kinds, string, integer and boolean, as plain enum constants.
 */
package com.privatra.collpoll.apprating.dto;

public enum SharedPrefTypes {
    STRING,
    INTEGER,
    BOOLEAN
}
