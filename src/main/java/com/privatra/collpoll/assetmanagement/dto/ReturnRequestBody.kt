/*
 * Holds asset return data: nullable ids, string dates, notes and an optional list of media ids,
 * all null until set.
 */
package com.privatra.collpoll.assetmanagement.dto

import java.util.ArrayList

class ReturnRequestBody {
    var assetAllotmentId:Int?=null
    var assetId:Int?=null
    var returnDate: String?=null
    var returnNotes:String?=null
    var returnApprovedBy:Int?=null
    var allotmentDate:String?=null
    var mediaIds:ArrayList<Int>?=null
}
