/*
 * Wraps one nullable instruction string in a data class.
 */
package com.privatra.collpoll.marketplace.dto

data class VendorInstructionItem(var instruction:String?)
