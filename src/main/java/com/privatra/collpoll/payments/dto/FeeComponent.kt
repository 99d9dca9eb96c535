/*
 * Holds one fee component's amounts within an instalment, with every field nullable.
 */
package com.privatra.collpoll.payments.dto

data class FeeComponent (var id:Int?,var studentFeeInstalmentId:Int?,var studentFeeComponentId:Int?,
var initialAmount:Double?,var scholarship:Double?,var waiver:Double?,var paidAmount:Double?,var dueAmount:Double?,
var deleted:Boolean?)
