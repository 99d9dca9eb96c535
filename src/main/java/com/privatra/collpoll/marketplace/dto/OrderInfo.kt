/*
 * Carries one order's shop and order ids, time text, status fields and approval flag; every field
 * is nullable.
 */
package com.privatra.collpoll.marketplace.dto

data class OrderInfo(
    var name: String?,
    var shopId: Int?,
    var orderId: Int?,
    var dateTime: String?,
    var status: String?,
    var statusLabel: String?,
    var autoApprovalStatus: Boolean?,
    var qrCodeScanStatus: String?,
    var orderStatus: String?
)
