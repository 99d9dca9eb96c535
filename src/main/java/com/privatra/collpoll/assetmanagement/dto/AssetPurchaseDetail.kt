/*
 * Holds one asset purchase record as a data class, so equality, hashing, copy and toString come
 * from all eleven nullable constructor properties.
 */
package com.privatra.collpoll.assetmanagement.dto

data class AssetPurchaseDetail(var id: Int?, var vendorId: Int?,
                               var vendorName: String?, var date: String?,
                               var orderId: String?, var amount: Double?,
                               var currencyType: String?, var orderCollectorName: String?,
                               var orderVerifierName: String?, var receiptNo: String?,
                               var receiptId: Int?)
