/*
 * Mutable holder for one room allotment: hostel, floor and room identifiers, plus allotment dates
 * and status kept as plain strings.
 */
package com.privatra.collpoll.marketplace.dto

class MarketplaceHostelDetail {
    var allotmentEndDate: String? = null
    var allotmentId: Int? = null
    var allotmentStartDate: String? = null
    var floorName: String? = null
    var hostelId: Int? = null
    var hostelName: String? = null
    var roomId: Int? = null
    var roomNum: String? = null
    var status: String? = null
    var ukid: Int? = null
}
