/*
 * Holds one scholarship allocation against a fee type, with its amount and identifiers.
 */
package com.privatra.collpoll.paymentsv2.dto

class StudentScholarshipDetails {
    var amount:Double?=null
    var feeType:String?=null
    var feeTypeId:String?=null
    var id:Int?=null
    var scholarshipId:Int?=null
}
