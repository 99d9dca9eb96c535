/*
 * Holds a key with page and perPage values, each null until assigned.
 */
package com.privatra.collpoll.assetmanagement.dto

class ProductAssetBody {
    var key: String?=null
    var page:Int?=null
    var perPage:Int?=null
}
