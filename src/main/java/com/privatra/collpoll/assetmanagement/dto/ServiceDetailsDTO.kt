/*
 * Holds one service record as nullable fields, with the date as a string and servicedBy and
 * serviceMediaId as Ints.
 */
package com.privatra.collpoll.assetmanagement.dto

class ServiceDetailsDTO {
    var serviceType:String?=null
    var serviceDate: String?=null
    var status: String?= null
    var invoiceNo: String?=null
    var servicedBy:Int?=null
    var description: String?=null
    var serviceMediaId:Int?=null
}
