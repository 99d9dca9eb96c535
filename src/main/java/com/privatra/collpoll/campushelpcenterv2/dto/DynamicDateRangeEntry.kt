/*
 * Mutable wrapper around a nullable list of DateRangeInfo objects.
 */
package com.privatra.collpoll.campushelpcenterv2.dto

import com.privatra.collpoll.campushelpcenter.dto.DateRangeInfo

class DynamicDateRangeEntry {
    var dateRangeItems: ArrayList<DateRangeInfo>? = null
}
