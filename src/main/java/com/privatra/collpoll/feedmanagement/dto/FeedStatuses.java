/*
 * Lists the three status values a Feed's status field can take.
 */
package com.privatra.collpoll.feedmanagement.dto;

public enum FeedStatuses {
    DELM,
    DELO,
    ACTY;

}
