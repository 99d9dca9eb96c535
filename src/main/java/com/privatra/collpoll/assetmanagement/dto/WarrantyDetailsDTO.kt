/*
 * Holds warranty details as mutable nullable fields, each null until set, with coverage as a
 * Double and dates as strings.
 */
package com.privatra.collpoll.assetmanagement.dto

class WarrantyDetailsDTO {
    var warrantyNumber:String?=null
    var warrantyProviderId:Int?=null
    var startDate:String?=null
    var endDate:String?=null
    var coverage:Double?=null
    var type: String?=null
    var status:String?=null
    var warrantyMediaId:Int?=null
}
