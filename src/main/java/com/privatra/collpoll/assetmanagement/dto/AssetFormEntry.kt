/*
 * Mutable field description with title, type and mandatory flag; all other properties default to
 * null.
 */
package com.privatra.collpoll.assetmanagement.dto

class AssetFormEntry(
    var title : String?,
    var type : String?,
    var isMandatory : Boolean?,
    var hint : String? = null,
    var info : String? = null,
    var value : String? = null,
    var list : AssetDropdownEntry? = null,
    var mediaInfo : ArrayList<AssetMedia>? = null,
    var autoGenerate: Boolean? = null
)
