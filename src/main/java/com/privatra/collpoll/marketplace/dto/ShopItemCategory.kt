/*
 * Holds an item's category id, name and parent id, all nullable.
 */
package com.privatra.collpoll.marketplace.dto

class ShopItemCategory{
    var categoryId:Int? = null
    var itemId:Int? = null
    var name:String? = null
    var parentId:Int? = null
}
