package com.privatra.collpoll.auth.login.dto;

/**
 * Order of constants matters only if ordinal() is used elsewhere; the names are matched as they
 * stand.
 */
public enum UserVerificationStatus {

    NV, //Not verified
    EV, //Email verified
    MV, //Mobile verified
    BV //Both email and mobile verified
}
