/*
 * Serializable group of cost items listed under one cost-center name.
 */
package com.privatra.collpoll.payments.dto

import java.io.Serializable

class CostCenterItem : Serializable {
    var costCenterName: String? = null
    var costItems: List<CostCenterItemDetails>? = null
}
