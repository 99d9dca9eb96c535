package com.privatra.collpoll.offlinemode;

/***
 * This Enum defines the offline modes, which the user will be in
 */
public enum OfflineModeStatus {

    /**
     * Declaration order fixes each constant's ordinal.
     */
    ONLINE,

    OFFLINE_TO_RETRIEVE_FROM_CACHE,

    OFFLINE_RETRIEVED_FROM_CACHE

}
