/*
 * Bundles one form entry's FormField kind, name, content, hint, flags, uploaded media and
 * payment-detail list.
 */
package com.privatra.collpoll.offlinepaymentproof.dto

import com.privatra.collpoll.classroom.dto.UploadDetails
import com.privatra.collpoll.payments.dto.ExternalPaymentDetail

import java.util.ArrayList

/**
 * Every property is nullable and mutable.
 */
data class FormEntry(
    var type: FormField?,
    var mandatory: Boolean?,
    var name: String?,
    var content: String?,
    var number: Boolean?,
    var media: UploadDetails?,
    var list: ArrayList<ExternalPaymentDetail>?,
    var hint: String?
)
