/*
 * Holds a named property entry for one item; every id is nullable.
 */
package com.privatra.collpoll.marketplace.dto

class ShopItemProperty {
    var id:Int? = null
    var itemId:Int? = null
    var itemPropertyId:Int? = null
    var name:String? = null
}
