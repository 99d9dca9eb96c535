/*
 * Holds one asset service record as a data class with value equality over its seven nullable
 * properties.
 */
package com.privatra.collpoll.assetmanagement.dto

data class AssetServiceDetail(var id: Int?, var serviceType: String?,
                              var serviceDate: String?, var description: String?,
                              var servicerName:String?, var receiptId: Int?,
                              var status: String?)
