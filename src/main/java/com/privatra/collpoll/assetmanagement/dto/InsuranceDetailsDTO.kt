/*
 * Carries insurance policy details as mutable nullable fields, each null until set, with dates
 * kept as strings.
 */
package com.privatra.collpoll.assetmanagement.dto

class InsuranceDetailsDTO {
    var insurerId: Int?=null
    var policyNumber:String?=null
    var insuredValue:Double?=null
    var startDate:String?=null
    var endDate:String?=null
    var status:String?=null
    var insuranceMediaId:Int?=null
}
