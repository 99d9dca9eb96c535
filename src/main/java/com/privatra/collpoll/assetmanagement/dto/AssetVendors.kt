/*
 * Groups vendor details by role into four lists (insurance, seller, service, warranty), each null
 * until assigned.
 */
package com.privatra.collpoll.assetmanagement.dto

import java.util.ArrayList

class AssetVendors {
    var insuranceProvider: ArrayList<AssetVendorDetail>? = null
    var seller: ArrayList<AssetVendorDetail>? = null
    var serviceProvider: ArrayList<AssetVendorDetail>? = null
    var warrantyProvider: ArrayList<AssetVendorDetail>? = null
}
