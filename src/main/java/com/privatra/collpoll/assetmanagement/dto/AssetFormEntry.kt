package com.privatra.collpoll.assetmanagement.dto

/**
 * Every field is nullable, so any of them may be absent.
 */
class AssetFormEntry(
    var title : String?,
    var type : String?,
    var isMandatory : Boolean?,
    var hint : String?,
    var info : String?,
    var value : String?,
    var list : AssetDropdownEntry?,
    var mediaInfo : ArrayList<AssetMedia>?,
    var autoGenerate: Boolean?
)
