/*
 * Request payload for allotting assets, with the asset ids, approver, department, infrastructure,
 * purpose, status, notes and attached media. Dates are plain strings.
 */
package com.privatra.collpoll.assetmanagement.dto

class AllotmentRequestBody {
    var assetId: ArrayList<Int>? = null
    var approvedBy: Int? = null
    var allotmentDate: String? = null
    var returnDate: String? = null
    var departmentId: Int? = null
    var dueDate: String? = null
    var purpose: String? = null
    var infrastructureId: Int? = null
    var ukid: Int? = null
    var status: String? = null
    var allotmentNotes: String? = null
    var assetMedia: ArrayList<AllotmentMediaBody>? = null
}
