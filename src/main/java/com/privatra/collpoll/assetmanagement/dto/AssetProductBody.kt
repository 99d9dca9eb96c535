package com.privatra.collpoll.assetmanagement.dto

/**
 * Request payload for adding one asset product; every field is nullable, so unset values stay
 * null.
 */
class AssetProductBody {
    var name: String? = null
    var code: String? = null
    var description: String? = null
    var companyName: String? = null
    var subCategoryName: String? = null
    var subCategoryCode: String? = null
    var unitName: String? = null
    var mediaIds: ArrayList<Int>? = null
}
