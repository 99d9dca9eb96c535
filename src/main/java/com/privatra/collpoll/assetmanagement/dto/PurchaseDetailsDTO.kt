/*
 * Carries receipt, vendor, order, amount and quantity details, each nullable and null until set,
 * with the date kept as a string.
 */
package com.privatra.collpoll.assetmanagement.dto

class PurchaseDetailsDTO {
    var receiptNo:String?=null
    var vendorId: Int?=null
    var date:String?=null
    var amount:Double?=null
    var orderId:String?=null
    var receiptId:Int?=null
    var purchaseQuanity:Int?=null
}
