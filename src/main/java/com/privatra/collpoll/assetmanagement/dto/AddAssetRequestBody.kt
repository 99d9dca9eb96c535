/*
 * Request payload for adding an asset, covering product, vendor, quantity, details, media ids,
 * condition and code-generation flags, all nullable.
 */
package com.privatra.collpoll.assetmanagement.dto

class AddAssetRequestBody {
    var productId: String? = null
    var vendorId: Int? = null
    var purchaseQuantity: Int? = null
    var assetDetails : AssetDetailDTO? = null
    var generateQRCode: Boolean? = null
    var mediaIds: ArrayList<Int>? = null
    var condition: Int? = null
    var isAutogenerateCode:Boolean? = null
}
