/*
 * Four lowercase constants whose name() strings match these exact spellings.
 */
package com.privatra.collpoll.assetmanagement.dto

enum class AssetFromFieldType {
    company,
    category,
    subcategory,
    uom
}
