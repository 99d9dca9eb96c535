/*
 * Orders feeds by one field chosen at construction, and entries whose field equals priorityValue
 * sort before all others. Among non-priority entries, category, booth name and poster name compare
 * as case-sensitive strings, and posted time compares as dates parsed with
 * CURRENT_TIME_DATE_FORMATTER. Every getter used must return non-null, or equals or compareTo
 * throws.
 */
package com.privatra.collpoll.util;

import com.privatra.collpoll.common.Constants;
import com.privatra.collpoll.feedmanagement.dto.Feed;

import java.util.Comparator;

import org.joda.time.DateTime;

public class FeedListComparator implements Comparator<Feed> {
    /**
     * Codes for sortField; any other value makes every pair compare equal.
     */
    public static final byte CATEGORY = 0;
    public static final byte POSTED_BY_NAME = 1;
    public static final byte BOOTH_NAME = 2;
    public static final byte POSTED_TIME = 3;
    private byte sortField;
    /**
     * Raw field value to float to the front; a null value never matches, so plain field order
     * applies.
     */
    private String priorityValue;

    public FeedListComparator(byte sortField, String priorityValue) {
        this.sortField = sortField;
        this.priorityValue = priorityValue;
    }

    @Override
    public int compare(Feed lhs, Feed rhs) {
        switch (sortField) {
            case CATEGORY:
                // If both items match priorityValue, they compare equal, so priority items keep
                // their original order.
                if (lhs.getCategory().equals(priorityValue)) {
                    return rhs.getCategory().equals(priorityValue) ? 0 : -1;
                } else if (rhs.getCategory().equals(priorityValue)) {
                    return 1;
                } else {
                    return lhs.getCategory().compareTo(rhs.getCategory());
                }

            case BOOTH_NAME:
                // With priority "Main": ("Main", "Art") gives -1, ("Art", "Main") gives 1, and
                // ("Art", "Lab") falls to compareTo and is negative.
                if (lhs.getBoothName().equals(priorityValue)) {
                    return rhs.getBoothName().equals(priorityValue) ? 0 : -1;
                } else if (rhs.getBoothName().equals(priorityValue)) {
                    return 1;
                } else {
                    return lhs.getBoothName().compareTo(rhs.getBoothName());
                }

            case POSTED_BY_NAME:
                if (lhs.getPostedByName().equals(priorityValue)) {
                    return rhs.getPostedByName().equals(priorityValue) ? 0 : -1;
                } else if (rhs.getPostedByName().equals(priorityValue)) {
                    return 1;
                } else {
                    return lhs.getPostedByName().compareTo(rhs.getPostedByName());
                }
            case POSTED_TIME:
                // The priority match uses the raw time string, before any parsing, so it must
                // match the stored text exactly.
                if (lhs.getPostedTime().equals(priorityValue)) {
                    return rhs.getPostedTime().equals(priorityValue) ? 0 : -1;
                } else if (rhs.getPostedTime().equals(priorityValue)) {
                    return 1;
                } else {
                    // Parsing throws IllegalArgumentException for text the formatter cannot read,
                    // which ends the sort.
                    DateTime leftPostedTime = Constants.CURRENT_TIME_DATE_FORMATTER.parseDateTime(lhs.getPostedTime());
                    DateTime rightPostedTime = Constants.CURRENT_TIME_DATE_FORMATTER.parseDateTime(rhs.getPostedTime());
                    if (leftPostedTime != null && rightPostedTime != null) {
                        return leftPostedTime.compareTo(rightPostedTime);
                    } else {
                        return 0;
                    }
                }
            // Unknown sort codes return 0, leaving the list order as the sort found it.
            default:
                return 0;
        }
    }
}
