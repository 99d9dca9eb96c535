/*
 * Vaccination states a User carries; they are parcelled via writeSerializable.
 */
package com.privatra.collpoll.common.dto;

public enum VaccinationStatus {
    NOT_VERIFIED,
    PARTIAL_VACCINATED,
    FULLY_VACCINATED,
    REJECT
}
