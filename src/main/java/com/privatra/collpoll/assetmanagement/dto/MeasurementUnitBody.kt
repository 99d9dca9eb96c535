/*
 * Pairs a measurement unit with its description, both nullable and mutable.
 */
package com.privatra.collpoll.assetmanagement.dto

data class MeasurementUnitBody(var unit:String?,var description:String?)
