/*
 * Facility kinds an Infrastructure can take; the constant names are lowercase.
 */
package com.privatra.collpoll.cards.dto;

public enum  InfrastructureTypes {
    mess,
    hostel,
}
